/*
 * Compile-time build constants for a release build: debug off, application ID, version code 6 and
 * version name 1.0.5.
 */
package unnamed;

public final class AppBuildConfig {
  public static final boolean IS_DEBUG = false;
  public static final String APPLICATION_ID = "live.com.zego";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.5";
}
