/*
 * An association class name followed by an ordered list of scoping hops, which are added and
 * removed one at a time. getScopingHops returns the list itself. toString prints the association
 * name and then each hop on its own line, and the output always ends with a newline.
 */
package com.ws.mrp;

import java.util.ArrayList;

public class ScopingPath 
{
	private final String     mAssociationClassName;
	private final ArrayList<ScopingHop> mScopingHops = new ArrayList<ScopingHop>();
	
	public ScopingPath(String associationClassName) {
		mAssociationClassName = associationClassName;
	}
	
	public void addScopingHop(ScopingHop scoping) {
		mScopingHops.add(scoping);
	}

	public void removeScopingHop(ScopingHop scoping) {
		mScopingHops.remove(scoping);
	}
	
	public String getAssociationClassName() {
		return mAssociationClassName;
	}

	public ArrayList<ScopingHop> getScopingHops() {
		return mScopingHops;
	}
	
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		
		buff.append(getAssociationClassName());
		buff.append("\n");
		
		for(ScopingHop hop : getScopingHops()) {
			buff.append(hop);
			buff.append("\n");
		}
		
		return buff.toString();
	}
}
