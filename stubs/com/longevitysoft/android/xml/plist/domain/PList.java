// Stand-in for the longevitysoft PList parser's PList (not the real library): a parsed document.
package com.longevitysoft.android.xml.plist.domain;

public class PList {

	private Object rootElement;

	public Object getRootElement() {
		return rootElement;
	}

	public void setRootElement(Object rootElement) {
		this.rootElement = rootElement;
	}
}
