package com.module.aop;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.module.aop";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 6;

  public static final String VERSION_NAME = "1.0.5";

  public static final boolean IS_BUILD_MODULE = false;

  public static final boolean IS_BUILD_TEST = true;

  public static final boolean LOG_DEBUG = true;

}
