/*
 * Builds the ManagementProfileAttributes of one profile from the children of its attributes
 * element. Start tags fill in the central class, the scoping class, the schema list and the
 * scoping path. The end tag of mTag combines these with the profile type and abstract flag fixed
 * in the constructor, then returns the reader to mParent. getValue stays null until that end tag.
 */
package com.ws.mrp.xml;

import com.ws.mrp.ManagementProfileAttributes;
import com.ws.mrp.ProfileTypeEnum;
import com.ws.mrp.SchemaEntry;
import com.ws.mrp.ScopingHop;
import com.ws.mrp.ScopingPath;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler for Profile Attributes
 *
 */
public class ProfileAttributesHandler extends DefaultHandler {

	private final XMLReader 				mReader;
	private final DefaultHandler 			mParent;
	private XHTMLHandler 					mXHTMLHandler;
	private StringBuilder 					mBuilder 		= new StringBuilder ( );
	private final String					mTag;
	
	// Fields parsed
	private ManagementProfileAttributes 	mAttributes;
    private final boolean					mIsAbstract;
	private final ProfileTypeEnum 			mType;
	private String 							mCentralClass;
	private String							mScopingClass;
	private final ArrayList<SchemaEntry> 	mSchemas 		= new ArrayList<SchemaEntry>();
	private String 							mClass;
	private ScopingPath						mScopingPath;
	
	protected ProfileAttributesHandler( final XMLReader reader, final DefaultHandler parent, String tag, String profileType, boolean isAbstract ) {
		mReader 										= reader;
		mParent 										= parent;
		mTag                                            = tag;
		mIsAbstract                                     = isAbstract;
		// The profile type is resolved while the handler is built. A missing profileType attribute
		// throws NullPointerException, and a value naming no constant throws
		// IllegalArgumentException.
		mType                                           = ProfileTypeEnum.valueOf( profileType );		
	}
	
	protected ManagementProfileAttributes getValue() {
		return mAttributes;
	}
	
	public void startElement (String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		mBuilder = new StringBuilder ( );		
		if ( localName.equalsIgnoreCase ( "XHTMLWithLinks" ) ) {
            mXHTMLHandler 							= new XHTMLHandler ( mReader,this  );
            mReader.setContentHandler(mXHTMLHandler);
		}

		if ( localName.equalsIgnoreCase ( "CentralClassAdaptation" ) ) {
			mCentralClass 							= attributes.getValue( "name" );
		}
		
		// Association and class adaptations alternate. The first association starts the path, and
		// each later one pairs with the class seen just before it. For A1, C1, A2 the path is A1
		// plus the hop (C1, A2). A ClassAdaptation before any association leaves mScopingPath
		// null, so the next association throws NullPointerException.
		if ( localName.equalsIgnoreCase ( "AssociationClassAdaptation" ) ) {
			if ( null == mClass ) {
				mScopingPath						= new ScopingPath ( attributes.getValue( "name" ) );
			}
			else {
				mScopingPath.addScopingHop( new ScopingHop( mClass, attributes.getValue( "name" ) ) );
				// With the pending class cleared, an association that follows with no
				// ClassAdaptation in between starts a fresh path in place of the current one.
				mClass								= null;
			}
		}		
		
		if ( localName.equalsIgnoreCase ( "ClassAdaptation" ) ) {
			mClass									= attributes.getValue( "name" );
		}		
		
		if ( localName.equalsIgnoreCase ( "ScopingClassAdaptation" ) ) {
			mScopingClass 							= attributes.getValue( "name" );
		}
		
		if ( localName.equalsIgnoreCase ( "SchemaReference" ) ) {
			// Boolean.parseBoolean maps a missing experimental attribute, or any value other than
			// a case-insensitive "true", to false.
			mSchemas.add( new SchemaEntry ( attributes.getValue( "organization"), attributes.getValue( "name" ), attributes.getValue( "version"), Boolean.parseBoolean( attributes.getValue( "experimental" ) ) ) );
		}
		
	}
	
	public void endElement (String uri, String localName, String qName)
			throws SAXException {
		if ( localName.equalsIgnoreCase ( mTag ) ) {
			mAttributes								= new ManagementProfileAttributes ( mType, mCentralClass, mScopingClass, mIsAbstract );
			// The list object itself is handed over, so schemas appear in document order.
			mAttributes.setSchemas( mSchemas );
			mAttributes.setScopingAlgo( mScopingPath );
			mReader.setContentHandler ( mParent );
		}

		
	}
	
	public void characters (char[] ch, int start, int length)
			throws SAXException {
		mBuilder.append ( ch, start, length );
	}


}
