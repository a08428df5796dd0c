/*
 * Collects the use cases and state descriptions of a section into one list of UseCaseType. For
 * each UseCase or StateDescription child it creates a child handler, passes it the list and the
 * child's name attribute, and installs it on the shared reader. The child appends its entry when
 * it closes and restores this handler, so the list holds entries in document order. The parent
 * reads the list through getValue after the close of mTag hands control back.
 */
package com.ws.mrp.xml;

import com.ws.mrp.UseCaseType;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class UseCasesHandler extends DefaultHandler {

    public UseCasesHandler(final XMLReader aReader, final DefaultHandler aParent, final String aTag) {
        mReader = aReader;
        mParent = aParent;
        mTag = aTag;
        mUseCases = new ArrayList<UseCaseType>();
    }

    /**
     * Returns the list itself rather than a copy; it is empty until a child has closed.
     */
    protected ArrayList<UseCaseType> getValue() {
        return mUseCases;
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

        if (aLocalName.equalsIgnoreCase("UseCase")) {
            // The child gets the local name as its tag so it recognises its own close; the name is
            // null when the attribute is missing, as SAX Attributes.getValue returns null for an
            // absent name.
            mUseCaseHandler = new UseCaseHandler(mReader, this, aLocalName, aAttributes.getValue("name"), mUseCases);
            mReader.setContentHandler(mUseCaseHandler);
        }

        if (aLocalName.equalsIgnoreCase("StateDescription")) {
            // Shares the same list, so state descriptions and use cases are interleaved as they
            // appear.
            mStateDescriptionHandler =
                    new StateDescriptionHandler(mReader, this, aLocalName, aAttributes.getValue("name"), mUseCases);
            mReader.setContentHandler(mStateDescriptionHandler);
        }
    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(final String aURI, final String aLocalName, final String aQName)
            throws SAXException {
        // Nothing is built at the close, because the children filled the list as each one ended.
        if (aLocalName.equalsIgnoreCase(mTag)) {
            mReader.setContentHandler(mParent);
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
    private final ArrayList<UseCaseType> mUseCases;
    private UseCaseHandler mUseCaseHandler;
    private StateDescriptionHandler mStateDescriptionHandler;
}
