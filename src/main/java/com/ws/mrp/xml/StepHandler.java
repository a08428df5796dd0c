/*
 * Parses one step element into a UseCaseStep that holds its XHTML description and any nested
 * steps. It recurses by creating another StepHandler for each Step child. Every handler is
 * installed on the shared reader at a start tag and restores its parent at its own close, so a
 * child's closing tag never reaches the parent. That is why a finished child's step is collected
 * later, either when the next Step starts or when this handler's own tag closes.
 */
package com.ws.mrp.xml;

import com.ws.mrp.UseCaseStep;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class StepHandler extends DefaultHandler {
    
    public StepHandler(final XMLReader aReader,
            final DefaultHandler aParent,
            final String aTag) {
        mReader = aReader;
        mParent = aParent;
        mTag = aTag;
        mUseCaseSteps = new ArrayList<UseCaseStep>();

    }
    
    /**
     * Null until this handler's own closing tag has been handled.
     */
    public UseCaseStep getValue() {
        return mUseCaseStep;
    }
    
    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(final String aURI, final String aLocalName, final String aQName, final Attributes aAttributes)
            throws SAXException {
        mBuilder = new StringBuilder();
        
        if (aLocalName.equalsIgnoreCase("XHTMLWithLinks") || aLocalName.equalsIgnoreCase("XHTML")) {
            mXHTMLHandler = new XHTMLHandler(mReader, this);
            mReader.setContentHandler(mXHTMLHandler);
        }
        
        if (aLocalName.equalsIgnoreCase("Step")) {
            // Adds the previous sibling, which is complete because this new Step could only start
            // after it closed. Example: with children A then B, A is added when B starts and B
            // when the parent closes.
            if (null != mStepHandler) {
                mUseCaseSteps.add(mStepHandler.getValue());
            }
            mStepHandler = new StepHandler(mReader, this, aLocalName);
            mReader.setContentHandler(mStepHandler);
        }
    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(final String aURI, final String aLocalName, final String aQName)
            throws SAXException {
        if (aLocalName.equalsIgnoreCase(mTag)) {
            // Picks up the last nested step; with no Step children the list stays empty.
            if (null != mStepHandler) {
                mUseCaseSteps.add(mStepHandler.getValue());
            }
            mUseCaseStep = new UseCaseStep(mDescription);
            mUseCaseStep.setSteps(mUseCaseSteps);
            mReader.setContentHandler(mParent);
        }
        
        if (aLocalName.equalsIgnoreCase("Description")) {
            mDescription = mXHTMLHandler.getValue();
        }
    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
     */
    @Override
    public void characters(final char[] aCh, final int aStart, final int aLength)
            throws SAXException {
        mBuilder.append(aCh, aStart, aLength);
    }
    
    private final XMLReader mReader;
    private final DefaultHandler mParent;
    private XHTMLHandler mXHTMLHandler;
    private StepHandler mStepHandler;
    private StringBuilder mBuilder = new StringBuilder();
    private final String mTag;
    private String mDescription;
    private UseCaseStep mUseCaseStep;
    /**
     * Filled with nested steps in document order.
     */
    private final ArrayList<UseCaseStep> mUseCaseSteps;
}
