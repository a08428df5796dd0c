/*
 * Reads the entries of one RelatedProfiles section into a list of RelatedProfile. A RelatedProfile
 * start tag sets identity and relationship from attributes, and a nested Requirement sets the
 * level. A nested Description supplies text through a child XHTMLHandler. The entry's end tag
 * assembles and stores it, and the end tag of mTag hands the reader back to mParent.
 */
package com.ws.mrp.xml;

import com.ws.mrp.ProfileRelationshipEnum;
import com.ws.mrp.RelatedProfile;
import com.ws.mrp.RequirementLevelEnum;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler for RelatedProfiles
 *
 */
public class ProfileRelatedProfilesHandler extends DefaultHandler {

	private final XMLReader							mReader;
	private final DefaultHandler					mParent;
	private XHTMLHandler							mXHTMLHandler;

	private StringBuilder							mBuilder;
	private final String							mTag;
	
	/**
	 * getValue returns this list itself, holding the entries in document order.
	 */
	private final ArrayList<RelatedProfile> 		mRelatedProfiles = new ArrayList<RelatedProfile>();

	// Fields parsed per Related Profile
	private String 									mName;
	private String									mOrg;
	private String									mVersion;
	private String									mDocRefName;
	private String 									mRefName;
	private String									mDescription;
	private ProfileRelationshipEnum					mRelationship;
	private RequirementLevelEnum					mRequirementLevel;

	protected ProfileRelatedProfilesHandler( final XMLReader reader, final DefaultHandler parent, final String tag ) {
		mBuilder									= new StringBuilder ( );
		mReader                                     = reader;
		mParent                                     = parent;
		mTag										= tag;
	}
	
	protected ArrayList<RelatedProfile> getValue() {
		return mRelatedProfiles;
	}

	public void startElement (String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		mBuilder = new StringBuilder ( );		
		if ( localName.equalsIgnoreCase ( "XHTMLWithLinks" ) ) {                           
            mXHTMLHandler 							= new XHTMLHandler ( mReader, this );
            mReader.setContentHandler(mXHTMLHandler);
		}
		
		if ( localName.equalsIgnoreCase ( "RelatedProfile" ) ) {
			// Each entry start overwrites all six attribute-based values, with null for missing
			// ones, so none of them carries over from the previous entry.
			mOrg 									= attributes.getValue("organization");
			mName									= attributes.getValue("name");
			mVersion								= attributes.getValue("version");
			mRefName								= attributes.getValue("refName");
			mDocRefName								= attributes.getValue("docRefName");
			// relationship must match a ProfileRelationshipEnum constant exactly. A missing
			// attribute throws NullPointerException and an unknown value throws
			// IllegalArgumentException, either of which aborts the parse.
			mRelationship							= ProfileRelationshipEnum.valueOf(attributes.getValue( "relationship" ));
		}

		// The level is read only when the entry closes. Requirement may therefore appear anywhere
		// inside the entry before its end tag.
		if ( localName.equalsIgnoreCase ( "Requirement" ) ) 
			mRequirementLevel 						= RequirementLevelEnum.valueOf(attributes.getValue("level"));
		
		
	}

	
	public void endElement (String uri, String localName, String qName)
			throws SAXException {
		
		if ( localName.equalsIgnoreCase ( mTag ) )
			mReader.setContentHandler ( mParent );
		
		if ( localName.equalsIgnoreCase ( "Description" ) ) 
			mDescription 							= mXHTMLHandler.getValue ();
		
		if ( localName.equalsIgnoreCase ( "RelatedProfile" ) ) {
			// The requirement level and description are cleared after use, so a related profile
			// that omits them gets none.
			final RelatedProfile profile		= new RelatedProfile ( mOrg, mName, mVersion, mRelationship, mRefName, mRequirementLevel );
			// The doc reference name and description go through setters because the constructor
			// takes only the other six values.
			profile.setDocRefName( mDocRefName );
			profile.setDescription( mDescription );
			mRelatedProfiles.add( profile );
			mRequirementLevel					= null;
			mDescription						= null;
		}	
	}
	
	public void characters (char[] ch, int start, int length)
			throws SAXException {
		mBuilder.append ( ch, start, length );
	}
}
