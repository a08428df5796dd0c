/*
 * Builds a TermsAndDefinitions from a terms section. The section holds an introduction, term
 * references, linked definition documents and single term definitions. Short values come from
 * mBuilder, reset at each start tag, and XHTML values come from the newest XHTMLHandler, which
 * owns the shared reader between its own start and close. Pending values are held in refName, term
 * and definition until the enclosing definition element closes, and the parent regains control at
 * the close of mTag.
 */
package com.ws.mrp.xml;

import com.ws.mrp.TermDefinition;
import com.ws.mrp.TermDefinitionDocument;
import com.ws.mrp.TermsAndDefinitions;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class TermsHandler extends DefaultHandler {
    
    public TermsHandler(final XMLReader aReader, final DefaultHandler aParent, final String aTag) {
        mReader = aReader;
        mParent = aParent;
        mTag = aTag;

    }
    
    protected TermsAndDefinitions getValue() {
        return mTermsAndDefinitions;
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
        
        if (aLocalName.equalsIgnoreCase("TermDefinitionDocument")) {
            // The refName attribute becomes the reference of the document entry added at this
            // element's close.
            refName = aAttributes.getValue("refName");
        }
        
        if (aLocalName.equalsIgnoreCase("TermDefinition")) {
            // A term's name attribute reuses refName until its TermDefinition closes.
            refName = aAttributes.getValue("name");
        }

    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(final String aURI, final String aLocalName, final String aQName)
            throws SAXException {
        if (aLocalName.equalsIgnoreCase(mTag)) {
            mReader.setContentHandler(mParent);
        }
        
        if (aLocalName.equalsIgnoreCase("Introduction")) {
            intro = mXHTMLHandler.getValue();
            // The object first exists here with the introduction and no references, and later
            // branches add to it.
            mTermsAndDefinitions = new TermsAndDefinitions(intro, null);
        }
        
        if (aLocalName.equalsIgnoreCase("TermReferences")) {
            // A fresh object replaces the earlier one and keeps only intro, so terms added before
            // TermReferences would not be in it.
            mTermsAndDefinitions = new TermsAndDefinitions(intro, mXHTMLHandler.getValue());
        }
        
        if (aLocalName.equalsIgnoreCase("TermDefinitionDocument")) {
            // Uses the element's own text, valid while it has no child elements, because mBuilder
            // restarts at every start tag.
            mTermsAndDefinitions.addTermDocument(new TermDefinitionDocument(refName, mBuilder.toString()));
            refName = null;
        }
        
        if (aLocalName.equalsIgnoreCase("TermDefinition")) {
            // Combines the name attribute, Term text and Definition markup gathered earlier, then
            // clears them so a missing part of the next term stays null instead of repeating this
            // one.
            mTermsAndDefinitions.addTerm(new TermDefinition(refName, term, definition));
            refName = null;
            term = null;
            definition = null;
        }
        
        if (aLocalName.equalsIgnoreCase("Term")) {
            // Term's plain text is everything after its start tag.
            term = mBuilder.toString();
        }

        if (aLocalName.equalsIgnoreCase("Definition")) {
            definition = mXHTMLHandler.getValue();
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
    private TermsAndDefinitions mTermsAndDefinitions; 
    private String intro;
    private String term;
    private String refName;
    private String definition;
}
