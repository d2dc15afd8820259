/*
 * Parses a plist-style XML ad feed with SAX into a list of GameAds. startDocument makes a fresh
 * list, so getParsedData returns null before any parse. characters does the extraction: the text
 * GameImage starts a new item, GameUrl marks the next string as the download link, and string text
 * is appended to the current item.
 */
package com.game.cakemaker2.util;

import com.game.cakemaker2.data.GameAds;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParser extends DefaultHandler {
	
	// Metodo per estrarre il dato deserializzato
	public ArrayList<GameAds> getParsedData() {
		return this.GameAdsList;
	}
	
	@Override
	public void startDocument() throws SAXException {
		this.GameAdsList = new ArrayList<GameAds>();
	}
	
	@Override
	public void endDocument() throws SAXException {
		// Non fa nulla
	}
	
	private ArrayList<GameAds> GameAdsList = null;
	private GameAds gameAdsItem = null;
	private Boolean in_Dict = false;
	private Boolean in_Key = false;
	private Boolean in_String = false;
	private Boolean in_Array = false;
	private Boolean in_Plist = false;
	private Boolean nextIsImageUrl = false;
	private Boolean nextIsDownloadUrl = false;
	
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		if(localName.equals("plist")) {
			in_Plist = true;
		} else if(localName.equals("dict")) {
			in_Dict = true;
		} else if(localName.equals("key")) {
			in_Key = true;
		} else if(localName.equals("string")) {
			in_String = true;
		} else if(localName.equals("array")) {
			in_Array = true;
		}
	}
	
	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		if(localName.equals("plist")) {
			in_Plist = false;
		} else if(localName.equals("dict")) {
			in_Dict = false;
		} else if(localName.equals("key")) {
			in_Key = false;
		} else if(localName.equals("string")) {
			in_String = false;
			// Clearing both flags means only the first string after a GameImage or GameUrl key is
			// taken.
			nextIsImageUrl = false;
			nextIsDownloadUrl = false;
		} else if(localName.equals("array")) {
			in_Array = false;
		}
	}
	
	@Override
	public void characters(char ch[], int start, int length) { 
		String value = new String(ch, start, length);
		// Keys are matched on the text alone, so the word must arrive as one chunk. GameImage must
		// come before GameUrl in each entry, because only GameImage creates gameAdsItem.
		if(value.compareTo("GameImage") == 0) {
			gameAdsItem = new GameAds();
			nextIsImageUrl = true;
		} else if(value.compareTo("GameUrl") == 0) {
			nextIsDownloadUrl = true;
		} else if(in_String) {
			// A string may come in several chunks, for example split at an entity such as &amp;;
			// each chunk is appended, and the string's end clears both flags.
			if(nextIsImageUrl) {
				// The first chunk gets a fixed base URL prefix, so the feed string holds a path
				// relative to it.
				gameAdsItem.SetImageUrl((gameAdsItem.ImageUrl == null ? "http://203.0.113.22:9080/ads/" : gameAdsItem.ImageUrl) + value);
			} else if(nextIsDownloadUrl) {
				gameAdsItem.SetDownloadUrl((gameAdsItem.DownloadUrl == null ? "" : gameAdsItem.DownloadUrl) + value);
				// The item is added on the first download-URL chunk, and contains stops later
				// chunks of the same string from adding it again.
				if(!GameAdsList.contains(gameAdsItem))
					GameAdsList.add(gameAdsItem);
			}
		}
	}
	
}
