/*
 * Parameter type with no fields; its constructor does nothing.
 */
package com.daltabex.http.params;

public class HttpParam {

	public HttpParam(){
		      
	}
}
