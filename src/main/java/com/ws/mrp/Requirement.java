/*
 * A requirement level fixed at construction plus a description that can be set later. toString
 * prints both under a "Requirement Level:" label, each on a tab-indented line, and an unset
 * description prints as "null".
 */
package com.ws.mrp;

public class Requirement
{
	private final RequirementLevelEnum mCriteria;
	private       String               mDescription;
	
	public Requirement(RequirementLevelEnum criteria) {
		mCriteria = criteria;
	}

	public RequirementLevelEnum getCriteria() {
		return mCriteria;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String description) {
		mDescription = description;
	}
	
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
	
		buff.append("Requirement Level:\n\t");
		buff.append(mCriteria);
		buff.append("\n\t");
		buff.append(mDescription);
		buff.append("\n");
		
		return buff.toString();
	}
}
