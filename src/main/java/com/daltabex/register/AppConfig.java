/*
 * Holds compile-time constants for this build: the debug and test-mode switches, application id,
 * build type, flavor, version code and name, the app and web service base addresses, and the
 * crash-report switch. All of them are static final constants, so the compiler copies their values
 * into the code that reads them.
 */
package com.daltabex.register;

/**
 * 配置信息
 */
public final class AppConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.daltabex.rqt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 58;
  public static final String VERSION_NAME = "3.6.0.1";
  
  // app网络接口基本地址
  public static final String APP_BASE_URL = "http://www.service.example/app/";
  // 网页接口基本地址
  public static final String WEB_BASE_URL = "http://www.service.example/web";
  // 是否启用崩溃报告
  public static final boolean ENABLE_CRASH_REPORT = true;

  public static final boolean ENABLE_TEST_MODE = false;

}
