// Stand-in for the longevitysoft PList parser's PListXMLParser (not the real library): written for
// the more-games library's calls; the platform's SAX parser reads the XML into the handler.
package com.longevitysoft.android.xml.plist;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PListXMLParser {

	private PListXMLHandler handler;

	public void setHandler(PListXMLHandler handler) {
		this.handler = handler;
	}

	public PListXMLHandler getHandler() {
		return handler;
	}

	// Parses a whole plist document; the handler then holds it.
	public void parse(String xml) {
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new IllegalStateException("plist not parsed", e);
		}
	}
}
