/*
 * A named state with a description, which supplies UseCaseType through getDescription. The
 * constructor takes the description first and then the name. toString prints the name after a
 * label and the description on the next line.
 */
package com.ws.mrp;

/**
 * Class for describing a named state.
 * 
 *
 */
public class StateDescription implements UseCaseType
{
	private final String mDescription;
	private final String mName;
	
	public StateDescription(String description, String name) {
		mDescription = description;
		mName = name;
	}
	
	@Override
	public String getDescription() {
		return mDescription;
	}

	public String getName() {
		return mName;
	}
	
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("State Description: ");
		buff.append(mName);
		buff.append("\n");
		buff.append(mDescription);
		buff.append("\n");
		
		return buff.toString();
	}
}
