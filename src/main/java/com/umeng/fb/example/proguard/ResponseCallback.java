/*
 * Callbacks for an HTTP request: start, success with the JSON text, and failure with its error.
 */
package com.umeng.fb.example.proguard;

public interface ResponseCallback {
	 void onSuccess(String json);

	 void onFailure(Throwable t, String errorResponse);

	 void onStart();
}
