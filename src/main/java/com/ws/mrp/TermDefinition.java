/*
 * Immutable set of three strings (name, term and definition) that renders itself as one
 * space-separated line between newlines.
 */
package com.ws.mrp;

public class TermDefinition {
	private final String mDefinition;
	private final String mName;
	private final String mTerm;

	public TermDefinition(String name, String term, String definition) {
		mName = name;
		mTerm = term;
		mDefinition = definition;
	}

	public String getName() {
		return mName;
	}

	public String getTerm() {
		return mTerm;
	}

	public String getDefinition() {
		return mDefinition;
	}

	@Override
	public String toString() {
		// For name "A", term "B" and definition "C" the result is "\nA B C\n".
		StringBuffer buffer = new StringBuffer();
		buffer.append("\n");
		buffer.append(mName);
		buffer.append(" ");
		buffer.append(mTerm);
		buffer.append(" ");
		buffer.append(mDefinition);
		buffer.append("\n");
		return buffer.toString();
	}
}
