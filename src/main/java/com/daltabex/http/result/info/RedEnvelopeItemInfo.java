/*
 * Holds a single String that is readable through its getter only. Nothing in the class assigns it.
 */
package com.daltabex.http.result.info;

public class RedEnvelopeItemInfo {

	private String redEnvelope;

	public String getRedEnvelope() {
		return redEnvelope;
	}

}
