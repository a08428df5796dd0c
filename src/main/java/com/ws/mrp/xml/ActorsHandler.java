/*
 * Collects Actor entries from a SAX stream while this handler is the reader's content handler,
 * making one Actor per Actor element from its name attribute and its Description text. XHTML
 * content goes to an XHTMLHandler that is installed with this handler as its parent. When the mTag
 * element closes, the reader goes back to mParent and getValue holds the list.
 */
package com.ws.mrp.xml;

import com.ws.mrp.Actor;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class ActorsHandler extends DefaultHandler {
	private final XMLReader mReader;
	private final DefaultHandler mParent;
	private final String mTag;
	private final ArrayList<Actor> mActors;
	protected ArrayList<Actor> getValue() {
		return mActors;
	}
	
	private String mName, mDescription;
	private XHTMLHandler mXHTMLHandler;

	public ActorsHandler(XMLReader reader, DefaultHandler parent, String tag) {
		mReader = reader;
		mParent = parent;
		mTag = tag;
		mActors = new ArrayList<Actor>();
	}

	private StringBuilder mBuilder = new StringBuilder();

	public void startElement(String uri, String name, String qName, Attributes atts) throws SAXException { 
		mBuilder = new StringBuilder();
		if (name.equalsIgnoreCase("XHTMLWithLinks") || name.equalsIgnoreCase("XHTML")) {
			mXHTMLHandler = new XHTMLHandler(mReader,this);
			mReader.setContentHandler(mXHTMLHandler);
		}
		if (name.equalsIgnoreCase("Actor")) {
			mName = atts.getValue("name");
		}
	}

	public void endElement(String uri, String name, String qName) throws SAXException { 
		if (name.equalsIgnoreCase(mTag)) {
			mReader.setContentHandler(mParent);
		}
		if (name.equalsIgnoreCase("Description")) {
			// Reads from the XHTMLHandler installed most recently, so a Description is expected to
			// wrap an XHTML or XHTMLWithLinks element.
			mDescription = mXHTMLHandler.getValue();
		}
		
		if (name.equalsIgnoreCase("Actor")) {
			mActors.add(new Actor(mName,mDescription));		
			// Cleared so that a later Actor without its own name or Description gets null instead
			// of the previous Actor's values.
			mName = null;
			mDescription = null;
		} 
	}

	/**
	 * Called to get tag characters
	 */
	public void characters(char ch[], int start, int length) throws SAXException {
		mBuilder.append(ch, start, length);
	}
}
