/*
 * Holds an ID, a message name and a string-to-string map, giving single-value lookup and a
 * tab-indented text dump of all entries.
 */
package com.ws.mrp;

import java.util.HashMap;

public class TextReference {
	private final String mID;
	private final String mMessageName;
	private final HashMap<String, String> mMap;

	public TextReference(String id, String messageName,
			HashMap<String, String> map) {
		mID = id;
		mMessageName = messageName;
		// The caller's map is stored as is, so later changes to it show through getValue and
		// toString.
		mMap = map;
	}

	public String getID() {
		return mID;
	}

	public String getMessageName() {
		return mMessageName;
	}

	public String getValue(String key) {
		// Returns null for an absent key, as HashMap.get does.
		return mMap.get(key);
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("	Registry ID: ");
		buffer.append(mID);
		buffer.append("\n	Message Name: ");
		buffer.append(mMessageName);
		buffer.append("\n");
		// Entries print in HashMap iteration order, which need not match the order they were put
		// in.
		for (String key : mMap.keySet()) {
			buffer.append("		");
			buffer.append(key);
			buffer.append("=");
			buffer.append(mMap.get(key));
			buffer.append("\n");
		}
		buffer.append("\n");
		return buffer.toString();
	}
}
