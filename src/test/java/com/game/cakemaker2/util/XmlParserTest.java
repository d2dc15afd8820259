/*
 * Runs XmlParser as the SAX content handler over small plist documents and reads the ads it
 * collects from getParsedData. Each dict with both a GameImage and a GameUrl becomes one GameAds.
 * Its ImageUrl is the image name appended to a fixed ads base URL, and its DownloadUrl is the
 * GameUrl as given.
 */
package com.game.cakemaker2.util;

import static org.junit.Assert.assertEquals;

import com.game.cakemaker2.data.GameAds;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {

	private static ArrayList<GameAds> parse(XmlParser handler, String dicts) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// Namespace awareness makes the reader pass local names to the handler, the form the
		// handler is tested with.
		factory.setNamespaceAware(true);
		XMLReader reader = factory.newSAXParser().getXMLReader();
		reader.setContentHandler(handler);
		// The dicts are wrapped in a plist array, the document shape XmlParser reads.
		reader.parse(new InputSource(new StringReader("<plist version=\"1.0\"><array>" + dicts + "</array></plist>")));
		return handler.getParsedData();
	}

	private static String ad(String image, String url) {
		// A null url leaves out the GameUrl key, which produces an image without a download link.
		return "<dict><key>GameImage</key><string>" + image + "</string>"
				+ (url == null ? "" : "<key>GameUrl</key><string>" + url + "</string>") + "</dict>";
	}

	@Test
	public void eachImageWithItsUrlBecomesOneAd() throws Exception {
		ArrayList<GameAds> ads = parse(new XmlParser(), ad("pizza.png", "market://pizza") + ad("hotdog.png", "market://hotdog"));

		assertEquals(2, ads.size());
		assertEquals("http://203.0.113.22:9080/ads/pizza.png", ads.get(0).ImageUrl);
		assertEquals("market://pizza", ads.get(0).DownloadUrl);
		assertEquals("http://203.0.113.22:9080/ads/hotdog.png", ads.get(1).ImageUrl);
		assertEquals("market://hotdog", ads.get(1).DownloadUrl);
	}

	@Test
	public void anEscapedAmpersandKeepsTheWholeUrl() throws Exception {
		// A SAX parser may deliver the text around an entity such as &amp; in several characters
		// callbacks. These checks pass only if the handler joins them into one string.
		ArrayList<GameAds> ads = parse(new XmlParser(), ad("fish&amp;chips.png", "market://details?id=fish&amp;ref=ads"));

		assertEquals(1, ads.size());
		assertEquals("http://203.0.113.22:9080/ads/fish&chips.png", ads.get(0).ImageUrl);
		assertEquals("market://details?id=fish&ref=ads", ads.get(0).DownloadUrl);
	}

	@Test
	public void anImageWithoutUrlIsDroppedAndANewDocumentStartsANewList() throws Exception {
		XmlParser handler = new XmlParser();
		// The same handler parses twice; the second result must hold only ads from the second
		// document.
		parse(handler, ad("pizza.png", "market://pizza"));

		ArrayList<GameAds> ads = parse(handler, ad("lonely.png", null) + ad("nachos.png", "market://nachos"));

		// The lone image is dropped rather than paired with the next dict's URL, so only nachos
		// remains.
		assertEquals(1, ads.size());
		assertEquals("http://203.0.113.22:9080/ads/nachos.png", ads.get(0).ImageUrl);
		assertEquals("market://nachos", ads.get(0).DownloadUrl);
	}
}
