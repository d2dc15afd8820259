// Stand-in for the longevitysoft PList parser's String (not the real library): a plist string.
package com.longevitysoft.android.xml.plist.domain;

public class String {

	private final java.lang.String value;

	public String(java.lang.String value) {
		this.value = value;
	}

	public java.lang.String getValue() {
		return value;
	}
}
