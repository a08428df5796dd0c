/*
 * Immutable pair of a name and a document string, rendered as the two joined by a space between
 * newlines.
 */
package com.ws.mrp;

public class TermDefinitionDocument {
	private final String mDoc;
	private final String mName;

	public TermDefinitionDocument(String name, String doc) {
		mName = name;
		mDoc = doc;
	}

	public String getName() {
		return mName;
	}

	public String getDoc() {
		return mDoc;
	}

	@Override
	public String toString() {
		// For name "N" and doc "D" the result is "\nN D\n".
		StringBuffer buffer = new StringBuffer();
		buffer.append("\n");
		buffer.append(mName);
		buffer.append(" ");
		buffer.append(mDoc);
		buffer.append("\n");
		return buffer.toString();
	}
}
