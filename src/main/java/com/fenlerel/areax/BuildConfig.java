package com.fenlerel.areax;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.valnonix.exampledev.area_x";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 119;

  public static final String VERSION_NAME = "5.3.0";

  public static final String BASE_URL = "https://backend.example/api/";
}
