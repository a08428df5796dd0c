/*
 * Parses one management profile element and acts as the hub for its sections. Each recognised
 * child start tag creates a dedicated handler with this object as its parent and makes it the
 * reader's content handler; that handler returns control when its section closes. Synopsis and
 * Description text come from the latest XHTMLHandler. At the profile's own end tag, the section
 * results are copied into the ManagementProfile made in the constructor, and the reader is handed
 * back to mParent.
 */
package com.ws.mrp.xml;

import com.ws.mrp.ManagementProfile;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * @class Main Profile Handler
 *
 */
public class ProfileHandler extends DefaultHandler {

	private final XMLReader						 	mReader;
	private final DefaultHandler 					mParent;
	private XHTMLHandler 							mXHTMLHandler;
	private StringBuilder 							mBuilder;
	private final String							mTag;
	
    // Handlers for Various Profile sub elements
	private ProfileAttributesHandler				mAttributesHandler;
	private ProfileRelatedProfilesHandler			mRelatedProfilesHandler;
	/**
	 * The profile is created up front from its name, organization and version. getValue therefore
	 * returns an object even before the end tag, but its sections are filled in only at that tag.
	 */
	private final ManagementProfile					mProfile;	
	private ProfileRegistryReferenceHandler			mMessageRegistryHandler;
	private ProfileRegistryReferenceHandler			mMetricRegistryHandler;
	private ProfileFeaturesHandler					mFeaturesHandler;
	private UseCasesHandler							mUseCasesHandler;
	private ActorsHandler							mActorsHandler;
	private ClassAdaptationHandler					mClassAdaptationHandler;

	protected ProfileHandler ( final XMLReader reader, final DefaultHandler parent, final String tag, final String name, final String organization, final String version ) {
		mProfile                                     = new ManagementProfile( name, organization, version );
		mBuilder 									 = new StringBuilder ( );
		mReader                                      = reader;
		mParent                                      = parent;
		mTag										 = tag;	
	}

	protected ManagementProfile getValue() {
		return mProfile;
	}
	
	public void startElement (String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		mBuilder = new StringBuilder ( );		
		if ( localName.equalsIgnoreCase ( "XHTMLWithLinks" ) ) {                           
            mXHTMLHandler 						        = new XHTMLHandler (mReader,this);
            mReader.setContentHandler(mXHTMLHandler);
		} 
		if ( localName.equalsIgnoreCase ( "ProfileAttributes" ) ) {
			final String isAbstract						= attributes.getValue( "abstract" );
			// A missing abstract attribute counts as false.
			final boolean isAbstractValue				= ( isAbstract == null ) ? false : Boolean.parseBoolean( isAbstract );
			// The tag is passed as a literal here, while later sections pass localName. Handlers
			// compare tags case-insensitively, so both give the same end-tag match.
			mAttributesHandler 							= new ProfileAttributesHandler ( mReader, this, "ProfileAttributes", attributes.getValue( "profileType" ), isAbstractValue );
			mReader.setContentHandler( mAttributesHandler );
		}
		
		if ( localName.equalsIgnoreCase ( "RelatedProfiles" ) ) {
			mRelatedProfilesHandler 					= new ProfileRelatedProfilesHandler ( mReader, this, "RelatedProfiles" );
			mReader.setContentHandler( mRelatedProfilesHandler );
		}
		
		if ( localName.equalsIgnoreCase ( "MessageRegistries" ) ) {
			// Message and metric registries share one handler class. The two differ only in the
			// end tag that returns control and the field that keeps the result.
			mMessageRegistryHandler 					= new ProfileRegistryReferenceHandler ( mReader, this, "MessageRegistries" );
			mReader.setContentHandler( mMessageRegistryHandler );
		}
		
		if ( localName.equalsIgnoreCase ( "MetricRegistries" ) ) {
			mMetricRegistryHandler 						= new ProfileRegistryReferenceHandler ( mReader, this, "MetricRegistries" );
			mReader.setContentHandler( mMetricRegistryHandler );
		}
		
		
		// A later element with the same name replaces the earlier handler, so only the last
		// section of each kind reaches the profile.
		if ( localName.equalsIgnoreCase ( "Features" ) ) {
			mFeaturesHandler 							= new ProfileFeaturesHandler ( mReader, this, "Features" );
			mReader.setContentHandler( mFeaturesHandler );
		}
		
		if ( localName.equalsIgnoreCase ( "Elements" ) ) {
			mClassAdaptationHandler						= new ClassAdaptationHandler ( mReader, this, localName );
			mReader.setContentHandler( mClassAdaptationHandler );
		}
		
		if ( localName.equalsIgnoreCase ( "UseCases" ) ) {
			mUseCasesHandler 							= new UseCasesHandler ( mReader, this, localName );
			mReader.setContentHandler( mUseCasesHandler );
		}
		
		if ( localName.equalsIgnoreCase ( "Actors" ) ) {
			mActorsHandler 								= new ActorsHandler ( mReader, this, localName );
			mReader.setContentHandler( mActorsHandler );
		}
	}
	
	public void endElement (String uri, String localName, String qName)
			throws SAXException {
		if ( localName.equalsIgnoreCase ( mTag ) ) {
			// ProfileAttributes and RelatedProfiles are read without a null check, so a profile
			// lacking either element throws NullPointerException here. The sections guarded below
			// are optional and stay unset when absent.
			mProfile.setProfileAttributes( mAttributesHandler.getValue() );
			mProfile.setRelatedProfiles( mRelatedProfilesHandler.getValue() );
			if ( null != mMessageRegistryHandler )
				mProfile.setMessageRegistries( mMessageRegistryHandler.getValue() );
			if ( null != mMetricRegistryHandler )
				mProfile.setMetricRegistries( mMetricRegistryHandler.getValue() );
			if ( null != mFeaturesHandler )
				mProfile.setFeatures( mFeaturesHandler.getValue() );
			if ( null != mUseCasesHandler )
				mProfile.setUseCases( mUseCasesHandler.getValue() );
			if ( null != mActorsHandler )
				mProfile.setActors( mActorsHandler.getValue() );
			if ( null != mClassAdaptationHandler )
				mProfile.setElements( mClassAdaptationHandler.getValue() );
			mReader.setContentHandler ( mParent );
		}
		
		
		// Synopsis and Description both read the single mXHTMLHandler, so each needs its own
		// XHTMLWithLinks block. Otherwise the earlier block's text is reused, or
		// NullPointerException is thrown if no block was seen at all.
		if ( localName.equalsIgnoreCase ( "Synopsis" ) )					mProfile.setSynopsis( mXHTMLHandler.getValue() );
		if ( localName.equalsIgnoreCase ( "Description" ) )					mProfile.setDescription( mXHTMLHandler.getValue() );
		
		
	}
	
	public void characters (char[] ch, int start, int length)
			throws SAXException {
		mBuilder 									.append ( ch, start, length );
	}	
}
