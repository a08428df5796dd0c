/*
 * Immutable name, organization and optional role of a person. toString prints them separated by
 * spaces on one line and leaves out the role when it is null.
 */
package com.ws.mrp;

public class Person
{
	private final String mName;
	private final String mOrg;
	private final String mRole;
	
	/**
	 * This two-argument form leaves the role null.
	 */
	public Person(String name, String org) {
		mName = name;
		mOrg = org;
		mRole = null;
	}
	
	public Person(String name, String org, String role) {
		mName = name;
		mOrg = org;
		mRole = role;
	}

	public String getName() {
		return mName;
	}

	public String getOrg() {
		return mOrg;
	}

	public String getRole() {
		return mRole;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append(mName);
		buff.append(" ");
		buff.append(mOrg);
		
		if (null != mRole) {
			buff.append(" ");
			buff.append(mRole);	
		}
		
		buff.append("\n");
		
		return buff.toString();
	}
}
