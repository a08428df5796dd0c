/*
 * Gathers the features listed under one features element into a list of ManagementProfileFeature.
 * Start tags set per-feature state: name, requirement level, granularity and discovery flags. End
 * tags read the text of the latest child XHTMLHandler. Each Feature end tag assembles a feature
 * from that state plus its discovery list. OCL discoveries are parsed by a child handler whose
 * result is collected only when the next OCLDiscovery starts or the feature ends. The end tag of
 * mTag hands the reader back to mParent.
 */
package com.ws.mrp.xml;

import com.ws.mrp.FeatureDiscovery;
import com.ws.mrp.ManagementProfileFeature;
import com.ws.mrp.ManagementProfileFeature.GranularityType;
import com.ws.mrp.RequirementLevelEnum;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler for Features
 *
 */
public class ProfileFeaturesHandler extends DefaultHandler {

	private final XMLReader 									mReader;
	private final DefaultHandler								mParent;
	private XHTMLHandler											mXHTMLHandler;
	private StringBuilder										mBuilder;
	private final String										mTag;

	private final ArrayList<ManagementProfileFeature> 			mProfileFeatures 	= new ArrayList<ManagementProfileFeature>();

	// Fields parsed per ProfileFeature
	private String 												mName;
	private RequirementLevelEnum								mRequirementLevel;
	private String												mDescription;
	private GranularityType										mGranularityType;
	private String												mAdaptationName;
	/**
	 * The discovery flags are copied into each text discovery and OCL handler when it is made. A
	 * Discovery element must therefore start before the discoveries it governs.
	 */
	private boolean 											mDiscoveryReverse	= false;
	private boolean 											mDiscoveryPreferred	= false;
	private FeaturesOCLDiscoveryHandler							mOCLDiscoveryHandler;

	private ArrayList<FeatureDiscovery>							mDiscoveryList		= new ArrayList<FeatureDiscovery>();
	
	
	protected ProfileFeaturesHandler( final XMLReader reader, final DefaultHandler parent, final String tag ) {
		mBuilder 														= new StringBuilder ( );			
		mReader 														= reader;
		mParent 														= parent;
		mTag															= tag;
	}
	
	protected ArrayList<ManagementProfileFeature> getValue() {
		return mProfileFeatures;
	}
	
	public void startElement (String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		mBuilder 														= new StringBuilder ( );		
		if ( localName.equalsIgnoreCase ( "XHTMLWithLinks" ) ) {                           
            mXHTMLHandler 												= new XHTMLHandler ( mReader,this );
            mReader.setContentHandler(mXHTMLHandler);
		}
		
		if ( localName.equalsIgnoreCase ( "Feature" ) )					mName								= attributes.getValue("name");
		// Throws NullPointerException when the level attribute is missing and
		// IllegalArgumentException when it names no constant.
		if ( localName.equalsIgnoreCase ( "Requirement" ) ) 			mRequirementLevel 					= RequirementLevelEnum.valueOf(attributes.getValue("level"));
		if ( localName.equalsIgnoreCase ( "Instance" ) ) 				{
			mGranularityType											= GranularityType.Instance;
			// Only Instance granularity supplies an adaptation name. Under Profile granularity it
			// stays null, because it is reset after every feature.
			mAdaptationName												= attributes.getValue("adaptationName");
		}
		if ( localName.equalsIgnoreCase ( "Profile" ) )					mGranularityType					= GranularityType.Profile;
		if ( localName.equalsIgnoreCase ( "Discovery" ) ) {
			// Boolean.parseBoolean treats a missing preferred or noReverseImplication attribute as
			// false.
			mDiscoveryPreferred  						= Boolean.parseBoolean(attributes.getValue("preferred"));
			mDiscoveryReverse  							= Boolean.parseBoolean(attributes.getValue("noReverseImplication"));
		}
		if ( localName.equalsIgnoreCase ( "TextDiscovery" ) ) ;
		if ( localName.equalsIgnoreCase ( "OCLDiscovery" ) ) {
			// The handler from an earlier OCLDiscovery in the same feature is collected here
			// before it is replaced. Each OCL discovery is therefore added exactly once.
			if ( null != mOCLDiscoveryHandler )
				mDiscoveryList.add( mOCLDiscoveryHandler.getValue() );
			mOCLDiscoveryHandler				= new FeaturesOCLDiscoveryHandler( mReader, this, localName, mDiscoveryPreferred, mDiscoveryReverse );
			mReader.setContentHandler( mOCLDiscoveryHandler );
		}
	
	}
	
	public void endElement (String uri, String localName, String qName)
			throws SAXException {
		if ( localName.equalsIgnoreCase ( mTag ) )					mReader.setContentHandler ( mParent );
		
		if ( localName.equalsIgnoreCase ( "Description" ) ) {
			mDescription					= mXHTMLHandler.getValue();
		}
		
		if ( localName.equalsIgnoreCase ( "TextDiscovery" ) ) {
			// The text comes from the most recent XHTML block, so that block must lie inside this
			// TextDiscovery.
			mDiscoveryList.add( new FeatureDiscovery(mXHTMLHandler.getValue(), null, mDiscoveryPreferred, mDiscoveryReverse));
		}
		
		if ( localName.equalsIgnoreCase ( "Feature" ) ) {
			final ManagementProfileFeature profileFeature			= new ManagementProfileFeature ( mName, 
														mDescription,
														mRequirementLevel,
														mGranularityType,
														mAdaptationName );
			// OCL results join the list only when replaced or here, while text discoveries join at
			// their own end tag. An OCL discovery followed by a text discovery in the same feature
			// is therefore listed after it.
			if ( null != mOCLDiscoveryHandler )
				mDiscoveryList.add( mOCLDiscoveryHandler.getValue() );
			for ( FeatureDiscovery discovery : mDiscoveryList ) {
				profileFeature.addFeatureDiscovery( discovery );
			}
			// Finished with Feature; Add to array of Profile Features
			mProfileFeatures.add( profileFeature );
			mDiscoveryList							= new ArrayList<FeatureDiscovery>();

			// Clear fields for next time
			mDescription 							= null;
			// Name, requirement level, granularity and the discovery flags are not reset. A
			// feature that omits them keeps the previous feature's values.
			mAdaptationName							= null;
			mOCLDiscoveryHandler 					= null;
		}
		
	}
	
	public void characters (char[] ch, int start, int length)
			throws SAXException {
		mBuilder 									.append ( ch, start, length );
	}	
	
}
