/*
 * Builds a SymbolsAndAbbreviations from a symbols section. The section holds an XHTML
 * introduction, XHTML references, links to symbol documents and individual symbol definitions.
 * Plain text comes from mBuilder, which is reset at every start tag and so holds only the text
 * since the latest one; rich text comes from an XHTMLHandler that owns the reader inside each
 * XHTML child. The fields refName, term and definition hold values from child elements until the
 * enclosing entry closes.
 */
package com.ws.mrp.xml;

import com.ws.mrp.SymbolsAndAbbreviations;
import com.ws.mrp.TermDefinition;
import com.ws.mrp.TermDefinitionDocument;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class SymbolsHandler extends DefaultHandler {
    
    public SymbolsHandler(final XMLReader aReader, final DefaultHandler aParent, final String aTag) {
        mReader = aReader;
        mParent = aParent;
        mTag = aTag;

    }
    
    protected SymbolsAndAbbreviations getValue() {
        return mSymbolsAndAbbreviations;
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
        
        if (aLocalName.equalsIgnoreCase("SymbolDefinitionDocument")) {
            // The refName attribute names the document entry that is added when this element
            // closes.
            refName = aAttributes.getValue("refName");
        }
        
        if (aLocalName.equalsIgnoreCase("SymbolDefinition")) {
            // The same refName field holds a single symbol's name attribute until its
            // SymbolDefinition closes.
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
            // The result object is first created here with no references; mSymbolsAndAbbreviations
            // must exist before any symbol or document is added.
            mSymbolsAndAbbreviations = new SymbolsAndAbbreviations(intro, null);
        }
        
        if (aLocalName.equalsIgnoreCase("SymbolReferences")) {
            // This creates a new object with the kept intro, so entries added before
            // SymbolReferences are not carried into it.
            mSymbolsAndAbbreviations = new SymbolsAndAbbreviations(intro, mXHTMLHandler.getValue());
        }
        
        if (aLocalName.equalsIgnoreCase("SymbolDefinitionDocument")) {
            // mBuilder holds only the text after the latest start tag, which is the element's own
            // text while it has no child elements.
            mSymbolsAndAbbreviations.addSymbolDocument(
                    new TermDefinitionDocument(refName, mBuilder.toString()));
            refName = null;
        }
        
        if (aLocalName.equalsIgnoreCase("SymbolDefinition")) {
            // The name, Symbol text and Definition markup were collected by the branches below;
            // clearing them keeps one entry's values out of the next.
            mSymbolsAndAbbreviations.addSymbol(new TermDefinition(refName, term, definition));
            refName = null;
            term = null;
            definition = null;
        }
        
        if (aLocalName.equalsIgnoreCase("Symbol")) {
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
    private SymbolsAndAbbreviations mSymbolsAndAbbreviations; 
    private String intro;
    private String term;
    private String refName;
    private String definition;
}
