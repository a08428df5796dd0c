/*
 * Immutable record of one change, holding a version, a date and a description as plain strings.
 * toString joins them with single spaces, trims the description, prints an empty string for a null
 * description and ends with a newline.
 */
package com.ws.mrp;

public class ChangeLogEntry {
	private final String mVersion;
	private final String mDate;
	private final String mDescription;
	
	public ChangeLogEntry(String version, String date, String description) {
		mVersion = version;
		mDate = date;
		mDescription = description;
	}
	
	public String getDate() {
		return mDate;
	}
	
	public String getDescription() {
		return mDescription;
	}
	
	public String getVersion() {
		return mVersion;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(mVersion);
		buf.append(" ");
		buf.append(mDate);
		buf.append(" ");
		buf.append(mDescription!=null?mDescription.trim():"");
		buf.append("\n");
		
		return buf.toString();
	}
	
	
	
}
