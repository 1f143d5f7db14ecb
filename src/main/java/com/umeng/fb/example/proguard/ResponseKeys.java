/*
 * Holds private constants naming response keys, an "ok" status value and a static lastValue field;
 * the class has no methods, so none of them are reachable from outside.
 */
package com.umeng.fb.example.proguard;

public class ResponseKeys {

    private static final String KEY_ERROR_CODE = "response_error_code";
    private static final String KEY_STATUS = "response_status";
    private static final String KEY_DATA = "response_data";
    private static final String VALUE_OK = "ok";
    private static final String KEY_ERROR_MESSAGE = "response_error_message";

    private static final String KEY_RESULT = "result";

    private static String lastValue;
    private static final String TAG = ResponseKeys.class.getName();

 }
