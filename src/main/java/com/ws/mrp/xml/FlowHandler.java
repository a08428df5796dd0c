/*
 * Gathers the UseCaseStep list for one flow element. Each Step is parsed by a StepHandler
 * installed with this handler as its parent, and the reader goes back to mParent when the mTag
 * element closes.
 */
package com.ws.mrp.xml;

import com.ws.mrp.UseCaseStep;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class FlowHandler extends DefaultHandler {
	private final XMLReader mReader;
	private final DefaultHandler mParent;
	private final String mTag;
	private final ArrayList<UseCaseStep> mUseCaseSteps;
	public ArrayList<UseCaseStep> getValue() {
		return mUseCaseSteps;
	}
	
	private StepHandler mStepHandler;
	private XHTMLHandler mXHTMLHandler;

	public FlowHandler(XMLReader reader, DefaultHandler parent, String tag) {
		mReader = reader;
		mParent = parent;
		mTag = tag;
		mUseCaseSteps = new ArrayList<UseCaseStep>();
	}

	private StringBuilder mBuilder = new StringBuilder();

	public void startElement(String uri, String name, String qName, Attributes atts) throws SAXException { 
		mBuilder = new StringBuilder();
		if (name.equalsIgnoreCase("XHTMLWithLinks") || name.equalsIgnoreCase("XHTML")) {
			mXHTMLHandler = new XHTMLHandler(mReader,this);
			mReader.setContentHandler(mXHTMLHandler);
		}
		if (name.equalsIgnoreCase("Step")) {
			// Steps are stored one behind: a step's value is taken only when the next Step begins
			// or the flow ends. With three Steps, they are added at the second and third Step
			// start tags and at the flow's end tag.
			if (null != mStepHandler)
				mUseCaseSteps.add(mStepHandler.getValue());
			mStepHandler = new StepHandler(mReader,this,name);
			mReader.setContentHandler(mStepHandler);
		}
	}

	public void endElement(String uri, String name, String qName) throws SAXException { 
		if (name.equalsIgnoreCase(mTag)) {
			// Adds the last pending step before control returns to the parent handler.
			if (null != mStepHandler)
				mUseCaseSteps.add(mStepHandler.getValue());
			mReader.setContentHandler(mParent);
		}
	}

	/**
	 * Called to get tag characters
	 */
	public void characters(char ch[], int start, int length) throws SAXException {
		mBuilder.append(ch, start, length);
	}

}
