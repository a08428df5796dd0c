/*
 * Holds introduction and references text plus two growable lists, one of term documents and one of
 * term definitions, and renders them all as one text block. Add and remove calls change the lists
 * in place. The getters hand out the live lists and the setters replace them outright, so callers
 * can change or swap this state directly.
 */
package com.ws.mrp;

import java.util.ArrayList;

public class SymbolsAndAbbreviations {
	private ArrayList<TermDefinition> mTerms;
	private ArrayList<TermDefinitionDocument> mTermDocuments;
	private final String mIntroduction;
	private final String mReferences;

	public SymbolsAndAbbreviations(String introduction, String references) {
		mTerms = new ArrayList<TermDefinition>();
		mTermDocuments = new ArrayList<TermDefinitionDocument>();
		mIntroduction = introduction;
		mReferences = references;
	}

	public void addSymbolDocument(TermDefinitionDocument document) {
		mTermDocuments.add(document);
	}

	public void addSymbol(TermDefinition term) {
		mTerms.add(term);
	}

	public String getIntroduction() {
		return mIntroduction;
	}

	public String getReferences() {
		return mReferences;
	}

	public ArrayList<TermDefinition> getSymbols() {
		return mTerms;
	}

	public ArrayList<TermDefinitionDocument> getSymbolDocuments() {
		return mTermDocuments;
	}

	public void removeSymbol(TermDefinition term) {
		// Removes only the first element equal to the argument; TermDefinition does not override
		// equals, so this matches only the very same instance.
		mTerms.remove(term);
	}

	public void removeSymbolDocument(TermDefinitionDocument document) {
		mTermDocuments.remove(document);
	}

	public void setSymbols(ArrayList<TermDefinition> terms) {
		mTerms = terms;
	}

	public void setSymbolDocuments(ArrayList<TermDefinitionDocument> documents) {
		mTermDocuments = documents;
	}

	@Override
	public String toString() {
		// Output starts with a newline, then the introduction and references each followed by a
		// newline, then every document and then every term in list order; a null string field is
		// appended as the text null.
		StringBuffer buffer = new StringBuffer();
		buffer.append("\n");
		buffer.append(mIntroduction);
		buffer.append("\n");
		buffer.append(mReferences);
		buffer.append("\n");
		for (TermDefinitionDocument document : mTermDocuments) {
			buffer.append(document);
		}
		for (TermDefinition term : mTerms) {
			buffer.append(term);
		}
		return buffer.toString();
	}
}
