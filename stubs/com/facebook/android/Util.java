/*
 * Stand-in for the Facebook Android SDK's Util class, not the real library: only parseJson, which
 * parses a request's answer with org.json and throws a FacebookError when it holds an error.
 */
package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {

	/**
	 * Parses response as a JSON object. An object with an "error" member is not returned: its
	 * message is thrown as a FacebookError.
	 */
	public static JSONObject parseJson(String response) throws JSONException, FacebookError {
		JSONObject json = new JSONObject(response);
		// Only "error" is checked here, unlike the SDK, which also checks error_code.
		if (json.has("error")) {
			JSONObject error = json.getJSONObject("error");
			throw new FacebookError(error.getString("message"));
		}
		return json;
	}
}
