/*
 * Holds one token string.
 */
package com.google.firebase.iid;

/** Stand-in for Firebase's InstanceIdResult. */
public class InstanceIdResult {
	private final String token;

	public InstanceIdResult(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
