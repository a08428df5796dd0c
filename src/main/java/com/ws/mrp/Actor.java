/*
 * Holds an actor's name and description, both fixed at construction, and prints them as a labelled
 * line followed by the description.
 */
package com.ws.mrp;

/**
 * A named actor of a profile's use cases, with its description.
 */
public class Actor
{
	private final String mName;
	private final String mDescription;
	
	public Actor(String name, String description) {
		mName = name;
		mDescription = description;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getName() {
		return mName;
	}
	
	@Override
	public String toString() {
		// For example, name Client with description a client prints as Actor: Client, a newline, a
		// client, a newline; a null part prints as null.
		StringBuffer buff = new StringBuffer();
		buff.append("Actor: ");
		buff.append(mName);
		buff.append("\n");
		buff.append(mDescription);
		buff.append("\n");
		
		return buff.toString();
	}
}
