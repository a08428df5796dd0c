/*
 * Immutable reference to an external document by name, owning entity, ID, title, version and
 * location, with an optional author and date. The six-argument constructor delegates to the full
 * one with null author and date. toString starts with a newline and prints the six main fields
 * separated by spaces, leaving author and date out.
 */
package com.ws.mrp;

public class DocumentReference {
	private final String mAuthor;
	private final String mDate;
	private final String mID;
	private final String mLocation;
	private final String mName;
	private final String mOwningEntity;
	private final String mTitle;
	private final String mVersion;

	public DocumentReference(String name, String owningEntity, 
			String id, String title, String version,
			String location) {
		this(name, owningEntity, id, title, version, location, null, null);
	}
	
	public DocumentReference(String name, String owningEntity, 
			String id, String title, String version,
			String location, String author, String date) {
		mName = name;
		mOwningEntity = owningEntity;
		mID = id;
		mTitle = title;
		mVersion = version;
		mLocation = location;
		mAuthor = author;
		mDate = date;
	}
	
	public String getAuthor() {
		return mAuthor;
	}
	
	public String getDate() {
		return mDate;
	}
	
	public String getID() {
		return mID;
	}

	public String getLocation() {
		return mLocation;
	}
	
	public String getName() {
		return mName;
	}
	
	public String getOwningEntity() {
		return mOwningEntity;
	}

	public String getTitle() {
		return mTitle;
	}
	
	public String getVersion() {
		return mVersion;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		// The newline comes first rather than last, so references appended one after another each
		// start on a new line and the text ends without one.
		buf.append("\n");
		buf.append(mName);
		buf.append(" ");
		buf.append(mOwningEntity);
		buf.append(" ");
		buf.append(mID);
		buf.append(" ");
		buf.append(mTitle);
		buf.append(" ");
		buf.append(mVersion);
		buf.append(" ");
		buf.append(mLocation);	
		
		return buf.toString();
	}

}
