/*
 * Groups an introduction text with an ordered list of document references. The list can be
 * replaced through setReferenceList or edited through getReferenceList. toString prints the
 * introduction and then one reference per line.
 */
package com.ws.mrp;

import java.util.ArrayList;

public class NormativeReferences 
{
	private String mIntroduction;
	private ArrayList<DocumentReference> mReferences = new ArrayList<DocumentReference>();
	
	public String getIntroduction() {
		return mIntroduction;
	}

	public void setIntroduction(String introduction) {
		mIntroduction = introduction;
	}

	public ArrayList<DocumentReference> getReferenceList() {
		return mReferences;
	}

	public void setReferenceList(ArrayList<DocumentReference> referenceList) {
		mReferences = referenceList;
	}

	public void addReference(DocumentReference item) {
		mReferences.add(item);
	}
	
	public void removeReference(DocumentReference item) {
		mReferences.remove(item);
	}
	
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		
		// The output starts with a blank line, and a null introduction prints as "null".
		buff.append("\n");
		buff.append(mIntroduction);
		buff.append("\n");
		
		for(DocumentReference ref : mReferences) {
			buff.append(ref);
			buff.append("\n");
		}
		
		return buff.toString();
	}
}
