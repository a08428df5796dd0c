/*
 * Pairs an operation name with its Requirement, both fixed at construction. toString prints the
 * name line followed by the requirement's own multi-line text.
 */
package com.ws.mrp;

public class Operation 
{
	private final String      mName;
	private final Requirement mCriteria;
	
	public Operation(String name, Requirement critieria) {
		mName = name;
		mCriteria = critieria;
	}

	public Requirement getCriteria() {
		return mCriteria;
	}

	public String getName() {
		return mName;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("Operation: ");
		buff.append(getName());
		buff.append("\n");
		
		// Requirement.toString already ends with a newline, so this call leaves a blank line after
		// each operation.
		buff.append(mCriteria);
		buff.append("\n");
		
		return buff.toString();
	}
}
