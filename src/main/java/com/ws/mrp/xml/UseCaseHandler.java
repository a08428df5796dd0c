/*
 * Parses one use case element into a UseCase and appends it to a list owned by the parent. The
 * UseCase is made of a name from the parent, an XHTML Description and a simple flow. A SimpleFlow
 * child goes to a SimpleFlowHandler and XHTML children to an XHTMLHandler. Each takes over the
 * shared reader at its start tag and restores this handler at its own close, and at the close of
 * mTag the use case is assembled and control returns to the parent.
 */
package com.ws.mrp.xml;

import com.ws.mrp.UseCase;
import com.ws.mrp.UseCaseType;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class UseCaseHandler extends DefaultHandler {

    public UseCaseHandler(final XMLReader aReader,
            final DefaultHandler aParent,
            final String aTag,
            final String aName,
            final ArrayList<UseCaseType> aUseCases) {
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

        if (aLocalName.equalsIgnoreCase("SimpleFlow")) {
            // Only the latest SimpleFlowHandler is kept, so with several SimpleFlow children only
            // the last flow goes into the use case.
            mFlowHandler = new SimpleFlowHandler(mReader, this, aLocalName);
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
            // mFlowHandler is dereferenced, so the element is expected to contain a SimpleFlow;
            // the description is null when no Description closed first.
            final UseCase uc = new UseCase(mName, mDescription, mFlowHandler.getValue());
            mUseCases.add(uc);
            mReader.setContentHandler(mParent);
        }

        if (aLocalName.equalsIgnoreCase("Description")) {
            // Reads the XHTML handler created for the child of this Description.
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
    private SimpleFlowHandler mFlowHandler;
    private StringBuilder mBuilder = new StringBuilder();
    private final String mTag;
    private final String mName;
    private String mDescription;
    private final ArrayList<UseCaseType> mUseCases;
}
