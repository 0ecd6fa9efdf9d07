package com.garlero.gama;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garlero.gama";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "1.1.42";
  
  public static final String BASE_URL = "https://backend.example";

  public static final String SUB_PATH = "/index.php/API/customerAPIService";
  public static final String SUB_PATH2 = "/index.php/API/driverAPIService";
  public static final String BASE_URL_GOOGLE_INJECTION = "https://203.0.113.10:8086/google-injection/";
  public static final String BASE_URL_GOOGLE_INJECTION_VERSION = "/v2";
  public static final String U_INJECTION = "demo.user";
  public static final String P_INJECTION = "YOUR_PASSWORD";

}
