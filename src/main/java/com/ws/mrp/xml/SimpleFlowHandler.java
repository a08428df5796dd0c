/*
 * Builds a UseCaseSimpleFlow from one flow element. The actor name comes from an Actor attribute,
 * the pre- and postconditions from XHTML children, and the steps from a FlowHandler. Child
 * elements with their own content go to child handlers on the shared reader, and each child hands
 * control back here at its own closing tag. When the tag this handler was created for closes, it
 * assembles the flow and restores the parent, which can then call getValue.
 */
package com.ws.mrp.xml;

import com.ws.mrp.UseCaseSimpleFlow;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class SimpleFlowHandler extends DefaultHandler {
    
    public SimpleFlowHandler(final XMLReader aReader, final DefaultHandler aParent, final String aTag) {
        mReader = aReader;
        mParent = aParent;
        mTag = aTag;
    }
    

    
    /**
     * Null until the closing tag of mTag has been handled.
     */
    public UseCaseSimpleFlow getValue() {
        return mSimpleFlow;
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
        
        if (aLocalName.equalsIgnoreCase("Actor")) {
            // Only the actorName attribute is kept, and a later Actor element overwrites it.
            mActorName = aAttributes.getValue("actorName");
        }
        
        if (aLocalName.equalsIgnoreCase("Flow")) {
            // The FlowHandler gets the local name as its tag, so it returns control at the
            // matching close of Flow.
            mFlowHandler = new FlowHandler(mReader, this, aLocalName);
            mReader.setContentHandler(mFlowHandler);
        }

    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(final String aURI, final String aLocalName, final String aQName)
            throws SAXException {
        if (aLocalName.equalsIgnoreCase(mTag)) {
            // Conditions are null when their elements were absent. The steps come from the last
            // FlowHandler, so a Flow child is expected before this close, because mFlowHandler is
            // dereferenced here.
            mSimpleFlow = new UseCaseSimpleFlow(mActorName, mPreCondition, mPostCondition);
            mSimpleFlow.setSteps(mFlowHandler.getValue());
           mReader.setContentHandler(mParent);
        }
        
        // Both conditions read the newest XHTML handler, which is the one for the XHTML child
        // inside that condition element.
        if (aLocalName.equalsIgnoreCase("PreCondition")) {
            mPreCondition = mXHTMLHandler.getValue();
        }
        
        if (aLocalName.equalsIgnoreCase("PostCondition")) {
            mPostCondition = mXHTMLHandler.getValue();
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
    private FlowHandler mFlowHandler;
    private StringBuilder mBuilder = new StringBuilder();
    private final String mTag;
    private String mActorName;
    private String mPreCondition;
    private String mPostCondition;
    private UseCaseSimpleFlow mSimpleFlow;
}
