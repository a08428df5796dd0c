/*
 * Collects one operation from a SAX stream after a parent makes this object the reader's content
 * handler and passes in the operation name. Requirement and XHTML sub-elements are handed to child
 * handlers, each built with this object as its parent. When the end tag matching mTag arrives, the
 * reader goes back to mParent. The parent can then call getValue.
 */
package com.ws.mrp.xml;

import com.ws.mrp.Operation;
import com.ws.mrp.RequirementLevelEnum;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX Handler for Operation element 
 *
 */
class OperationHandler extends DefaultHandler {

	private final XMLReader			mReader;
	private final DefaultHandler mParent;
    private XHTMLHandler mXHTMLHandler;


	private StringBuilder 		mBuilder 	= new StringBuilder( );
	private final String		mTag;
	
	// Fields parsed
	private final String mName;
	private String mDescription;
	private String mModelDescription;
	
	private RequirementLevelEnum mLevel;
	private RequirementLevelHandler mRequirementLevelHandler;
	
	public OperationHandler ( final XMLReader reader, final DefaultHandler parent, final String tag, final String name ) {
		mReader 										= reader;
		mParent 										= parent;
		mTag											= tag;
		mName											= name;
	}

	/**
	 * A Requirement child must have been seen first. Otherwise mRequirementLevelHandler is null
	 * and this call throws NullPointerException.
	 */
	protected Operation getValue() {
		return new Operation ( mName, mRequirementLevelHandler.getValue() );
	}

	public void startElement (String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		mBuilder 							= new StringBuilder ( );
		
		// Both XHTML element names get the same child handler. The Description and
		// ModelDescription end tags then read whichever block came last.
		if ( localName.equalsIgnoreCase ( "XHTMLWithLinks" ) || localName.equalsIgnoreCase ( "XHTML" ) ) {
            mXHTMLHandler 				= new XHTMLHandler ( mReader, this);
            mReader.setContentHandler(mXHTMLHandler);
		}
		
		if ( localName.equalsIgnoreCase ( "Requirement" ) ) {
			// Enum.valueOf throws IllegalArgumentException for a level not spelled exactly like a
			// constant, and NullPointerException when the level attribute is missing.
			final RequirementLevelEnum level = RequirementLevelEnum.valueOf( attributes.getValue( "level" ) );
			mRequirementLevelHandler = new RequirementLevelHandler ( mReader, this, localName, level );
			mReader.setContentHandler( mRequirementLevelHandler );
		}
	}


	public void endElement (String uri, String localName, String qName)
			throws SAXException {
		// Matching uses localName, which SAX leaves empty unless the reader is namespace-aware, so
		// the reader must be.
		if ( localName.equalsIgnoreCase ( this.mTag ) )
			mReader.setContentHandler ( mParent );
		
		if ( localName.equalsIgnoreCase ( "Description" ) )  
			mDescription = mXHTMLHandler.getValue();
		
		if ( localName.equalsIgnoreCase ( "ModelDescription" ) ) 
			mModelDescription = mXHTMLHandler.getValue();
	}


	public void characters (char[] ch, int start, int length)
			throws SAXException {
		mBuilder.append ( ch, start, length );
	}


}
