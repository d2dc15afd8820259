// Stand-in for the longevitysoft PList parser's Dict (not the real library): a plist dict.
package com.longevitysoft.android.xml.plist.domain;

import java.util.HashMap;

public class Dict {

	private final HashMap<java.lang.String, Object> entries = new HashMap<java.lang.String, Object>();

	public void put(java.lang.String key, Object value) {
		entries.put(key, value);
	}

	public String getConfiguration(java.lang.String key) {
		return (String) entries.get(key);
	}

	public Array getConfigurationArray(java.lang.String key) {
		return (Array) entries.get(key);
	}
}
