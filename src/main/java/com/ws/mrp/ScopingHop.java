/*
 * One step of a scoping path, naming a class and an association class.
 */
package com.ws.mrp;

public class ScopingHop {

	private final String mClassName;
	private final String mAssociationClassName;
	
	public ScopingHop(String className, String associationName) {
		
		// Both names are checked before any field is set, so a constructed hop never holds null.
		// toString joins the two names with a single space.
		if (null == className || null == associationName) {
			throw new IllegalArgumentException("classname and associationName shall not be null");
		}
		
		mClassName = className;
		mAssociationClassName = associationName;
	}

	public String getClassName() {
		return mClassName;
	}

	public String getAssociationClassName() {
		return mAssociationClassName;
	}
	
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		
		buff.append(mClassName);
		buff.append(" ");
		buff.append(mAssociationClassName);
		
		return buff.toString();
	}
}
