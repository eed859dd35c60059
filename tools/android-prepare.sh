#!/bin/bash
# Unpacks every AAR onto the class path (<build>/classes) and runs one aapt over the app's and the
# AARs' resources, writing every R class (<build>/generated-sources/r) and the resource package
# that Robolectric reads (<build>/resources.ap_). Argument: the build directory (default target).
set -euo pipefail
T=$(realpath -m "${1:-target}")
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=(com.quarinex.diandian com.module.base com.module.common live.com.zego)
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" --extra-packages "$extra"
