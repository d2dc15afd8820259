// Stand-in for the longevitysoft PList parser's PListXMLHandler (not the real library): a SAX
// handler that builds a PList of dict, array and string elements.
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;

import java.util.ArrayDeque;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class PListXMLHandler extends DefaultHandler {

	private PList plist;
	// the dicts and arrays still open, innermost first
	private ArrayDeque<Object> open;
	private String key;
	private StringBuilder text;

	public PList getPlist() {
		return plist;
	}

	@Override
	public void startDocument() {
		plist = new PList();
		open = new ArrayDeque<Object>();
		key = null;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text = new StringBuilder();
		if (qName.equals("dict")) {
			Dict dict = new Dict();
			add(dict);
			open.push(dict);
		} else if (qName.equals("array")) {
			Array array = new Array();
			add(array);
			open.push(array);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		// Integer, real, boolean and date elements are dropped here, unlike the library's handler,
		// which keeps them.
		if (qName.equals("key")) {
			key = text.toString();
		} else if (qName.equals("string")) {
			add(new com.longevitysoft.android.xml.plist.domain.String(text.toString()));
		} else if (qName.equals("dict") || qName.equals("array")) {
			open.pop();
		}
	}

	// puts a value into the innermost open dict (under the last key) or array, or makes it the root
	private void add(Object value) {
		Object parent = open.peek();
		if (parent == null) {
			plist.setRootElement(value);
		} else if (parent instanceof Dict) {
			((Dict) parent).put(key, value);
		} else {
			((Array) parent).add(value);
		}
	}
}
