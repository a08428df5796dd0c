/*
 * Collects the registry references inside one registries section into a list returned by getValue.
 * Each Registry start tag supplies the identifying attributes, and a nested Description supplies
 * text through a child XHTMLHandler. The Registry end tag builds a RegistryReference from both.
 * The end tag of mTag hands the reader back to mParent.
 */
package com.ws.mrp.xml;

import com.ws.mrp.RegistryReference;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler for registry Reference
 *
 */
public class ProfileRegistryReferenceHandler extends DefaultHandler {
	private final XMLReader 							mReader;
	private final DefaultHandler						mParent;
	private XHTMLHandler								mXHTMLHandler;
	
	private StringBuilder								mBuilder;
	private final String								mTag;

	/**
	 * getValue returns this very list, so references keep document order and later additions show
	 * through the returned reference.
	 */
	private final ArrayList<RegistryReference> 			mRegistryReferences 	= new ArrayList<RegistryReference>();
	
	// Fields parsed for registry references
	private String										mID;
	private String										mOrg;
	private String										mVersion;
	private String										mDocRefName;
	private String										mRefName;
	private String										mDescription;

	
	protected ProfileRegistryReferenceHandler( final XMLReader reader, final DefaultHandler parent, final String tag ) {
		mBuilder 										= new StringBuilder ( );
		mReader                                         = reader;
		mParent                                         = parent;
		mTag											= tag;
	}
	
	protected ArrayList<RegistryReference> getValue() {
		return mRegistryReferences;
	}

	public void startElement (String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		mBuilder 										= new StringBuilder ( );		
		if ( localName.equalsIgnoreCase ( "XHTMLWithLinks" ) ) {                           
            mXHTMLHandler 								= new XHTMLHandler (  mReader,this );
            mReader.setContentHandler(mXHTMLHandler);
		}
		
		if ( localName.equalsIgnoreCase ( "Registry" ) ) {
			// All five attributes are overwritten at every Registry start, with null for any that
			// are missing. No value carries over from the previous registry.
			mOrg 										= attributes.getValue( "organization" );
			mID											= attributes.getValue( "id" );
			mVersion									= attributes.getValue( "version" );
			mRefName									= attributes.getValue( "refName" );
			mDocRefName									= attributes.getValue( "docRefName" );

		}
		
	}
	
	public void endElement (String uri, String localName, String qName)
			throws SAXException {
		
		if ( localName.equalsIgnoreCase ( mTag ) )		mReader.setContentHandler ( mParent );
		
		// The description is taken from the latest XHTML block, which must lie inside this
		// Description element.
		if ( localName.equalsIgnoreCase ( "Description" ) ) 		mDescription 	= mXHTMLHandler.getValue ( );
		
		// The description is cleared after use, so a registry without a Description gets none.
		if ( localName.equalsIgnoreCase ( "Registry" ) ) {
			final RegistryReference ref 				=
				new RegistryReference ( mOrg, mID, mVersion, mRefName, mDocRefName, mDescription );
			mRegistryReferences.add( ref );
			mDescription 								= null;
		}
	}
	
	public void characters (char[] ch, int start, int length)
			throws SAXException {
		mBuilder 										.append ( ch, start, length );
	}
	
}
