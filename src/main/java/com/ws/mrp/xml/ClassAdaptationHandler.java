/*
 * Builds a list of ClassAdaptation objects from a SAX stream, one per ClassAdaptation element,
 * taking name, className, isAssociation and implementationType from attributes. Nested XHTML,
 * Requirement and Operation elements are handed to an XHTMLHandler, RequirementLevelHandler or
 * OperationHandler, each created with this handler as its parent. Their results are read later,
 * when Description, ModelDescription, InstanceRequirements or ClassAdaptation closes. Per-element
 * state is reset after each ClassAdaptation, and the reader returns to mParent when the mTag
 * element ends.
 */
package com.ws.mrp.xml;

import com.ws.mrp.ClassAdaptation;
import com.ws.mrp.ImplementationTypeEnum;
import com.ws.mrp.Operation;
import com.ws.mrp.RequirementLevelEnum;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class ClassAdaptationHandler extends DefaultHandler {
	private final XMLReader mReader;
	private final DefaultHandler mParent;
	private final String mTag;

	private final ArrayList<ClassAdaptation> mElements;
	protected ArrayList<ClassAdaptation> getValue() {
		return mElements;
	}

	private String mName,mClassName,mDescription,mModelDescription,mInstanceRequirements;
	private boolean mIsAssociation;
	private ImplementationTypeEnum mImplementationType;
	private RequirementLevelHandler mRequirementLevelHandler;
	private OperationHandler mOperationHandler;
	private final ArrayList<Operation> mOperationList;
	private XHTMLHandler mXHTMLHandler;

	public ClassAdaptationHandler(XMLReader reader, DefaultHandler parent, String tag) {
		mReader = reader;
		mParent = parent;
		mTag = tag;
		// Defaults that hold whenever the attributes are absent or unparseable; endElement
		// restores the same values after each ClassAdaptation.
		mIsAssociation = false;
		mImplementationType = ImplementationTypeEnum.Instantiated;
		mElements = new ArrayList<ClassAdaptation>();
		mOperationList = new ArrayList<Operation>();
	}

	private StringBuilder mBuilder = new StringBuilder();

	public void startElement(String uri, String name, String qName, Attributes atts) throws SAXException { 
		mBuilder = new StringBuilder();
		if (name.equalsIgnoreCase("XHTMLWithLinks") || name.equalsIgnoreCase("XHTML")) {
			mXHTMLHandler = new XHTMLHandler(mReader,this);
			mReader.setContentHandler(mXHTMLHandler);
		}
		if (name.equalsIgnoreCase("ClassAdaptation")) {
			mName = atts.getValue("name");
			mClassName = atts.getValue("className");
			String assoc = atts.getValue("isAssociation");
					
			// A missing attribute keeps the default; Boolean.parseBoolean gives false for any text
			// other than a case-insensitive "true", so "yes" becomes false.
			if (null != assoc) {
				try { mIsAssociation = Boolean.parseBoolean(assoc); } catch (Exception e) { }			
			}
			
			String implementationType = atts.getValue("implementationType");
			
			// valueOf needs the exact constant name; an unknown value throws
			// IllegalArgumentException, which is swallowed so that Instantiated stays.
			if (null != implementationType) {
				try { mImplementationType = ImplementationTypeEnum.valueOf(implementationType); } catch (Exception e) { }			
			}
			
		}
		if (name.equalsIgnoreCase("Requirement")) {
			// The level attribute goes straight to valueOf, so a missing level
			// (NullPointerException) or an unknown one (IllegalArgumentException) propagates out
			// of startElement.
			mRequirementLevelHandler = new RequirementLevelHandler(mReader,this,name,RequirementLevelEnum.valueOf(atts.getValue("level")));
			mReader.setContentHandler(mRequirementLevelHandler);
		}
		if (name.equalsIgnoreCase("Operation")) {
			// Operations are stored one step behind: the previous operation's value is added when
			// the next Operation begins, and the last one is added when ClassAdaptation ends.
			if (null != mOperationHandler)
				mOperationList.add(mOperationHandler.getValue());
			mOperationHandler = new OperationHandler(mReader,this,name,atts.getValue("name"));
			mReader.setContentHandler(mOperationHandler);
		}
	}

	public void endElement(String uri, String name, String qName) throws SAXException { 
		if (name.equalsIgnoreCase(mTag)) {
			mReader.setContentHandler(mParent);
		}
		if (name.equalsIgnoreCase("ClassAdaptation")) {
			// The requirement level is null when no Requirement element appeared inside this
			// ClassAdaptation.
			ClassAdaptation classAdaptation = new ClassAdaptation(mName,mClassName,mIsAssociation,mImplementationType,mRequirementLevelHandler == null ? null : mRequirementLevelHandler.getValue());
			classAdaptation.setDescription(mDescription); mDescription = null;
			classAdaptation.setModelDescription(mModelDescription); mModelDescription = null;
			classAdaptation.setInstanceRequirements(mInstanceRequirements); mInstanceRequirements = null;
			if (null != mOperationHandler) {
				mOperationList.add(mOperationHandler.getValue());
				classAdaptation.setOperationList(mOperationList);
				mOperationList.clear();
			}
			mElements.add(classAdaptation);
			mName = null;
			mClassName = null;
			mIsAssociation = false;
			mImplementationType = ImplementationTypeEnum.Instantiated;
			mDescription = null;
			mModelDescription = null;
			mInstanceRequirements = null;
			mRequirementLevelHandler = null;
			mOperationHandler = null;
		}
		if (name.equalsIgnoreCase("Description")) {
			mDescription = mXHTMLHandler.getValue();
		}
		if (name.equalsIgnoreCase("ModelDescription")) {
			mModelDescription = mXHTMLHandler.getValue();
		}
		if (name.equalsIgnoreCase("InstanceRequirements")) {
			mInstanceRequirements = mXHTMLHandler.getValue();
		}
	}

	/**
	 * Called to get tag characters
	 */
	public void characters(char ch[], int start, int length) throws SAXException {
		mBuilder.append(ch, start, length);
	}

}
