package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Stand-in for Firebase instance id's store: the app's token, made once and kept in preferences. */
public class TokenStore {
	private final SharedPreferences prefs;

	public TokenStore(Context context) {
		prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
	}

	/** the stored token, made on first use */
	public synchronized String getToken() {
		String token = prefs.getString("token", null);
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("token", token).commit();
		}
		return token;
	}
}
