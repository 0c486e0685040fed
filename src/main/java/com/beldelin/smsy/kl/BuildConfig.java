package com.beldelin.smsy.kl;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.arkgames.ggplay.rodna";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google_na";
  public static final int VERSION_CODE = 1749689261;
  public static final String VERSION_NAME = "1.120.061201";
  public static final boolean multiDex = false;
}
