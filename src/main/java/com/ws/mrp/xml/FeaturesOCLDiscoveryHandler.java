/*
 * Captures one feature discovery entry: the plain text of a Body element and the XHTML of a
 * Description, combined with the two flags fixed at construction. XHTMLWithLinks content is parsed
 * by an XHTMLHandler installed with this handler as its parent. The reader is returned to mParent
 * when the mTag element ends.
 */
package com.ws.mrp.xml;

import com.ws.mrp.FeatureDiscovery;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class FeaturesOCLDiscoveryHandler extends DefaultHandler {
	/** the parent reader */
	private final XMLReader mReader;
	/** the parent handler */
	private final DefaultHandler mParent;
	/** Current tag */
	private final String mTag;
	/** the tag character */
	private StringBuilder mBuilder = new StringBuilder();

	private String mBody, mDescription;
	private final boolean mDiscoveryPreferred;
	private final boolean mDiscoveryReverse;
	
	private XHTMLHandler mXHTMLHandler;

	protected FeaturesOCLDiscoveryHandler(XMLReader reader, DefaultHandler parent, String tag, boolean discoveryPreferred, boolean discoveryReverse) {
		mReader = reader;
		mParent = parent;
		mTag = tag;
		mDiscoveryPreferred = discoveryPreferred;
		mDiscoveryReverse = discoveryReverse;
	}

	public void characters(char ch[], int start, int length) throws SAXException {
		mBuilder.append(ch, start, length);
	}

	public void endElement(String uri, String name, String qName) throws SAXException { 
		if (name.equalsIgnoreCase(mTag)) {
			mReader.setContentHandler(mParent);
		}
		if (name.equalsIgnoreCase("Description")) {
			mDescription = mXHTMLHandler.getValue();
		}
		if (name.equalsIgnoreCase("Body")) {
			// mBuilder is reset at every startElement, so Body keeps only the text gathered since
			// the last start tag this handler saw; for a Body with no child elements, that is all
			// of its text.
			mBody = mBuilder.toString();
		}
	}

	protected FeatureDiscovery getValue() {
		// Builds a new FeatureDiscovery on each call; a Description or Body not yet seen is passed
		// as null.
		return new FeatureDiscovery(mDescription,mBody,mDiscoveryPreferred,mDiscoveryReverse);
	}

	public void startElement(String uri, String name, String qName, Attributes atts) throws SAXException { 
		mBuilder = new StringBuilder();
		if (name.equalsIgnoreCase("XHTMLWithLinks")) {
			mXHTMLHandler = new XHTMLHandler(mReader,this);
			mReader.setContentHandler(mXHTMLHandler);
		}
	}
}
