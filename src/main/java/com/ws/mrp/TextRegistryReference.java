/*
 * Immutable description of a registry entry: owning organization, ID, title, version, location and
 * date. The constructor checks the required fields before storing anything. toString prints a
 * heading and then labelled, tab-indented lines.
 */
package com.ws.mrp;

public class TextRegistryReference {
	private final String mDate;
	private final String mID;
	private final String mLocation;
	private final String mOwningEntity;
	private final String mTitle;
	private final String mVersion;

	public TextRegistryReference(String organization, String id, String title,
			String version, String location, String date) {
		// Organization, ID and location are required: a null in any of them throws
		// IllegalArgumentException before any field is set, while title, version and date may be
		// null.
		if (null == location || null == id || null == organization) {
			throw new IllegalArgumentException(
					"The organization, id, or location paramter shall not be null.");
		}
		// The organization argument is kept as the owning entity that getOwningEntity returns.
		mOwningEntity = organization;
		mID = id;
		mTitle = title;
		mVersion = version;
		mLocation = location;
		mDate = date;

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
		// The date is stored and returned by getDate but is left out of this text; a null title or
		// version prints as null.
		StringBuffer buffer = new StringBuffer("	Text Registry: \n");
		buffer.append("	");
		buffer.append("Organization: ");
		buffer.append(mOwningEntity);
		buffer.append("\n");

		buffer.append("	");
		buffer.append("ID: ");
		buffer.append(mID);
		buffer.append("\n");

		buffer.append("	");
		buffer.append("Title: ");
		buffer.append(mTitle);
		buffer.append("\n");

		buffer.append("	");
		buffer.append("Version: ");
		buffer.append(mVersion);
		buffer.append("\n");

		buffer.append("	");
		buffer.append("Location: ");
		buffer.append(mLocation);
		buffer.append("\n");
		return buffer.toString();
	}
}
