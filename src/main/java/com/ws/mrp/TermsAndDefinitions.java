/*
 * Holds introduction and references text plus a list of term documents and a list of term
 * definitions, and renders them as one text block. The add and remove methods change the lists in
 * place, while the getters return the live lists and the setters replace them, so outside code
 * shares this state.
 */
package com.ws.mrp;

import java.util.ArrayList;

public class TermsAndDefinitions {
	private ArrayList<TermDefinition> mTerms;
	private ArrayList<TermDefinitionDocument> mTermDocuments;
	private final String mIntroduction;
	private final String mReferences;

	public TermsAndDefinitions(String introduction, String references) {
		mTerms = new ArrayList<TermDefinition>();
		mTermDocuments = new ArrayList<TermDefinitionDocument>();
		mIntroduction = introduction;
		mReferences = references;
	}

	public void addTermDocument(TermDefinitionDocument document) {
		mTermDocuments.add(document);
	}

	public void addTerm(TermDefinition term) {
		mTerms.add(term);
	}

	public String getIntroduction() {
		return mIntroduction;
	}

	public String getReferences() {
		return mReferences;
	}

	public ArrayList<TermDefinition> getTerms() {
		return mTerms;
	}

	public ArrayList<TermDefinitionDocument> getTermDocuments() {
		return mTermDocuments;
	}

	public void removeTerm(TermDefinition term) {
		// Removes only the first matching entry, found by equals, which for TermDefinition means
		// the same instance.
		mTerms.remove(term);
	}

	public void removeTermDocument(TermDefinitionDocument document) {
		mTermDocuments.remove(document);
	}

	public void setTerms(ArrayList<TermDefinition> terms) {
		mTerms = terms;
	}

	public void setTermDocuments(ArrayList<TermDefinitionDocument> documents) {
		mTermDocuments = documents;
	}

	@Override
	public String toString() {
		// Unlike the introduction and references elsewhere, these two are appended with nothing
		// between them, so "Intro" and "Refs" give "\nIntroRefs\n" before the documents and then
		// the terms.
		StringBuffer buffer = new StringBuffer();
		buffer.append("\n");
		buffer.append(mIntroduction);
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
