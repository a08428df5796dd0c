/*
 * Turns one requirement element of a SAX stream into a Requirement with a fixed level and an XHTML
 * description. A parent handler installs it on the shared XMLReader once the element's start tag
 * has been seen. From then on it passes each XHTML or XHTMLWithLinks child to a fresh XHTMLHandler
 * and takes that handler's text when Description closes. At the closing tag matching the given tag
 * it puts the parent back, and the parent then reads the result through getValue.
 */
package com.ws.mrp.xml;

import com.ws.mrp.Requirement;
import com.ws.mrp.RequirementLevelEnum;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class RequirementLevelHandler extends DefaultHandler {
    
    public RequirementLevelHandler(final XMLReader aReader, 
            final DefaultHandler aParent,
            final String aTag,
            final RequirementLevelEnum aLevel) {
        mReader = aReader;
        mParent = aParent;
        mTag = aTag;
        mLevel = aLevel;
    }
    
    /**
     * Builds a new Requirement on each call from the level given at construction and the latest
     * Description text, which is null if no Description has closed yet.
     */
    protected Requirement getValue() {
        final Requirement req = new Requirement(mLevel);
        req.setDescription(mDescription);
        return req;
    }
    
    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(final String aURI, final String aLocalName, final String aQName, final Attributes aAttributes)
            throws SAXException {
        mBuilder = new StringBuilder();
        
        // Switching the reader sends the child's text and nested markup to the collector rather
        // than to this handler, and the collector switches back at the matching close.
        if (aLocalName.equalsIgnoreCase("XHTMLWithLinks") || aLocalName.equalsIgnoreCase("XHTML")) {
            mXHTMLHandler = new XHTMLHandler(mReader, this);
            mReader.setContentHandler(mXHTMLHandler);
        }

    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(final String aURI, final String aLocalName, final String aQName)
            throws SAXException {
        // The opening tag reached the parent before this handler was installed, so only the close
        // of mTag is seen here; names are compared ignoring case.
        if (aLocalName.equalsIgnoreCase(mTag)) {
            mReader.setContentHandler(mParent);
        }
        
        // Reads whatever the most recently created XHTML handler gathered, which is the one
        // started inside this Description.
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
    private StringBuilder mBuilder = new StringBuilder();
    private final String mTag;
    private final RequirementLevelEnum mLevel;
    private String mDescription;
    @SuppressWarnings("unused")
    private String mCondition;
}
