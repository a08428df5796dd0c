/*
 * Reads one state description element and appends a StateDescription to a list owned by the
 * parent, built from its XHTML Description and a name supplied by the parent. Nothing is returned.
 * The entry appears in the shared list when the closing tag of mTag is handled, so it keeps its
 * document position among the use cases that sibling handlers add. Each XHTML child goes to a
 * fresh XHTMLHandler, which restores this handler at its own close.
 */
package com.ws.mrp.xml;

import com.ws.mrp.StateDescription;
import com.ws.mrp.UseCaseType;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class StateDescriptionHandler extends DefaultHandler {
    
    public StateDescriptionHandler(final XMLReader aReader, final DefaultHandler aParent, final String aTag,
            final String aName, final ArrayList<UseCaseType> aUseCases) {
        mReader = aReader;
        mParent = aParent;
        mTag = aTag;
        mName = aName;
        mUseCases = aUseCases;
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

    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(final String aURI, final String aLocalName, final String aQName)
            throws SAXException {
        if (aLocalName.equalsIgnoreCase(mTag)) {
            // The description is null if no Description closed before this point, and control goes
            // back to the parent right after the append.
            mUseCases.add(new StateDescription(mDescription, mName));
            mReader.setContentHandler(mParent);
        }
        
        // Takes the text gathered by the XHTML handler created for the child of this Description.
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
    private final String mName;
    private String mDescription;
    /**
     * Shared with the parent and sibling handlers; this class only appends to it.
     */
    private final ArrayList<UseCaseType> mUseCases;
}
