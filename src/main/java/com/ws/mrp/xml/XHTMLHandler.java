package com.ws.mrp.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class accumulates all XHTML content into one
 * long string, even though it is broken apart by the
 * SAX SDK.
 */
class XHTMLHandler extends DefaultHandler {
    /**
     * Holds markup rebuilt from parse events; reading it through getValue does not clear it.
     */
    StringBuffer buf = new StringBuffer();

    protected XHTMLHandler(final XMLReader aReader, final DefaultHandler aParent) {
        mReader = aReader;
        mParent = aParent;
    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
     */
    @Override
    public void characters(final char[] aCh, final int aStart, final int aLength)
            throws SAXException {
        // SAX delivers text already decoded and maybe in several chunks. Escaping each chunk
        // restores markup, e.g. "a<b" becomes "a&lt;b".
        buf.append(escape(new String(aCh, aStart, aLength)));
    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(final String aURI, final String aLocalName, final String aQName)
            throws SAXException {
        // The wrapper's start tag went to the parent and its end tag is not copied. Example:
        // <XHTML><p>x</p></XHTML> yields "<p>x</p>".
        if (aLocalName.equalsIgnoreCase("XHTMLWithLinks") || aLocalName.equalsIgnoreCase("XHTML")) {
            mReader.setContentHandler(mParent);
        }
        else {
            // Qualified names keep any prefix. An empty element such as <br/> comes back as
            // "<br></br>".
            buf.append("</" + aQName + ">");
        }
    }

    public String getValue() {
        return buf.toString();
    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(final String aURI, final String aLocalName, final String aQName, final Attributes aAttributes) throws SAXException {
        // A nested XHTMLWithLinks start discards everything collected before it.
        if (aLocalName.equalsIgnoreCase("XHTMLWithLinks")) {
            buf.delete(0, buf.length());
        }
        buf.append("<" + aQName);
        // Attribute values are escaped and wrapped in double quotes, which is why '"' is escaped.
        for (int index = 0; index < aAttributes.getLength(); index++) {
            buf.append(" ");
            buf.append(aAttributes.getQName(index));
            buf.append("=\"");
            buf.append(escape(aAttributes.getValue(index)));
            buf.append("\"");
        }
        buf.append(">");
    }

    // Re-escapes markup characters that the parser has already decoded
    private static String escape(final String aText) {
        // Null passes through unchanged. Apostrophes stay literal, since attribute values are
        // always double-quoted.
        if (aText == null) {
            return null;
        }
        final StringBuilder out = new StringBuilder(aText.length());
        for (int index = 0; index < aText.length(); index++) {
            final char c = aText.charAt(index);
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append("&quot;");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }

    private final XMLReader mReader;
    private final DefaultHandler mParent;
}
