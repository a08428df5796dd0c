/*
 * Builds a NormativeReferences object from a references section. It holds an optional introduction
 * from XHTML text and one DocumentReference per DocumentReference element. Most reference fields
 * are plain-text leaf elements whose text characters gathers into mBuilder. Each start tag empties
 * mBuilder, so at a leaf's end tag it holds only that leaf's text. Every finished reference clears
 * the fields for the next, and the end tag of mTag returns the reader to mParent.
 */
package com.ws.mrp.xml;

import com.ws.mrp.DocumentReference;
import com.ws.mrp.NormativeReferences;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX Handler that parses References section of file
 *
 */
class ReferencesHandler extends DefaultHandler {

	private final XMLReader 		mReader;
	private final DefaultHandler 	mParent;
	private XHTMLHandler 			mXHTMLHandler;
	private StringBuilder 			mBuilder 	= new StringBuilder ( );
	private final String			mTag;
	
	private final NormativeReferences 	mNormativeReferences;
	
	/**
	 * These are per-reference values. Only name comes from an attribute; the rest come from child
	 * elements that close before their DocumentReference does.
	 */
	private String name;
	private String org;
	private String id;
	private String version;
	private String title;
	private String location;
	private String author;
	private String date;
	
	protected ReferencesHandler( final XMLReader reader, final DefaultHandler parent, final String tag ) {
		mReader                              = reader;
		mParent                              = parent;
		mTag                                 = tag;
		mNormativeReferences                 = new NormativeReferences();
	}

	protected NormativeReferences getValue() {
		return mNormativeReferences;
	}

	public void startElement (String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		// Emptying the buffer at every start tag is what limits a leaf's value to its own text. A
		// leaf containing a child element keeps only the text after that child.
		mBuilder = new StringBuilder ( );		
		if ( localName.equalsIgnoreCase ( "XHTMLWithLinks" ) ) {                           
            mXHTMLHandler = new XHTMLHandler ( mReader,this  );
            mReader.setContentHandler(mXHTMLHandler);
		}
		
		if ( localName.equalsIgnoreCase ( "DocumentReference" ) ) {
			name								= attributes.getValue( "name" );
		}
		
	}	
	
	public void endElement (String uri, String localName, String qName)
			throws SAXException {
		if ( localName.equalsIgnoreCase ( mTag ) )
			mReader.setContentHandler ( mParent );
		
		// The introduction takes the text of the latest XHTML block.
		if ( localName.equalsIgnoreCase ( "Introduction" ) ) 
			mNormativeReferences.setIntroduction( mXHTMLHandler.getValue () );
		
		if ( localName.equalsIgnoreCase ( "DocumentReference" ) ) {
			// Constructor order is name, org, id, title, version, location, author, date. Title
			// comes before version here, unlike the field declarations.
			mNormativeReferences.addReference( new DocumentReference ( name, org, id, title, version, location, author, date ) );
			// Clearing every field means a reference that omits a child element gets null for it,
			// not the previous reference's value.
			name								= null;
			org									= null;
			id									= null;
			title								= null;
			location							= null;
			version								= null;
			date								= null;
			author								= null;
		}
		
		if ( localName.equalsIgnoreCase ( "OwningEntity" ) ) 
			org									= mBuilder.toString();

		if ( localName.equalsIgnoreCase ( "ID" ) ) 
			id									= mBuilder.toString();
		
		if ( localName.equalsIgnoreCase ( "Title" ) ) 
			title								= mBuilder.toString();
		
		if ( localName.equalsIgnoreCase ( "Version" ) )				
			version								= mBuilder.toString();
		
		if ( localName.equalsIgnoreCase ( "Date" ) )				
			date								= mBuilder.toString();
		
		if ( localName.equalsIgnoreCase ( "Author" ) )				
			author								= mBuilder.toString();
		
		if ( localName.equalsIgnoreCase ( "Location" ) )			
			location							= mBuilder.toString();
	}
	
	public void characters (char[] ch, int start, int length)
			throws SAXException {
		mBuilder.append ( ch, start, length );
	}

}
