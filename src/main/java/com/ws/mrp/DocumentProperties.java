/*
 * Holds the descriptive properties of a document. Identity, title, version, contact details, type,
 * status and date are fixed at construction. Confidentiality and the work-in-progress and
 * in-development details are set later and stay null until then. setWIPInfo and
 * setInDevelopmentInfo each update a date and a version together. toString produces a labelled
 * listing with one field per line for display.
 */
package com.ws.mrp;

import java.util.ArrayList;

public class DocumentProperties {
	private final String mID;
	private final String mTitle;
	private final String mVersion;
	private final String mContactName;
	private final ArrayList<String> mContactEmailList;
	private final DMTFDocumentTypeEnum mType;
	private final DMTFDocumentStatusEnum mStatus;
	private final String mDate;
	private String mConfidentiality;
	private String mWIPExpirationDate;
	private String mWIPTargetVersion;
	private String mInDevelopmentDate;
	private String mInDevelopmentVersion;
	
	
	
	public DocumentProperties(String id,String title,String version, String contactName,
			ArrayList<String> contactEmail,
			DMTFDocumentTypeEnum type, DMTFDocumentStatusEnum status, String date) {
		mID = id;
		mTitle = title;
		mContactName = contactName;
		// The caller's email list is stored as is, not copied, and getContactEmailList returns
		// that same list, so edits through either reference are shared.
		mContactEmailList = contactEmail;
		
		mVersion = version;
		mType = type;
		mStatus = status;
		mDate = date;
	}
	
	public String getConfidentiality() {
		return mConfidentiality;
	}
	public ArrayList<String> getContactEmailList() {
		return mContactEmailList;
	}
	public String getContactName() {
		return mContactName;
	}	
	public String getDate() {
		return mDate;
	}	
	
	public String getID() {
		return mID;
	}
	
	public String getInDevelopmentDate() {
		return mInDevelopmentDate;
	}
	public String getInDevelopmentVersion() {
		return mInDevelopmentVersion;
	}
	public DMTFDocumentStatusEnum getStatus() {
		return mStatus;
	}

	public String getTitle() {
		return mTitle;
	}
	
	public DMTFDocumentTypeEnum getType() {
		return mType;
	}
	public String getVersion() {
		return mVersion;
	}

	public String getWIPExpirationDate() {
		return mWIPExpirationDate;
	}
	public String getWIPTargetVersion() {
		return mWIPTargetVersion;
	}

	public void setConfidentiality(String confidentiality) {
		this.mConfidentiality = confidentiality;
	}

	public void setInDevelopmentInfo(String inDevelopmentDate,
			String inDevelopmentVersion) {
		mInDevelopmentDate = inDevelopmentDate;
		mInDevelopmentVersion = inDevelopmentVersion;
	}

	public void setWIPInfo(String wipExpirationDate, String wipTargetVersion) {
		mWIPExpirationDate = wipExpirationDate;
		mWIPTargetVersion = wipTargetVersion;
	}
	
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("ID           " + mID);buf.append("\n");
		buf.append("Title        " + mTitle);buf.append("\n");
		buf.append("Version      " + mVersion);buf.append("\n");
		// Confidentiality is the only line left out when its value is null; every other unset
		// field prints the word null.
		if (null != mConfidentiality) 	
			{buf.append("Confidentiality" +mConfidentiality);buf.append("\n");}
		buf.append("Contact Name " + mContactName);buf.append("\n");
		// The email list prints in ArrayList's bracketed, comma-separated form.
		buf.append("Contact Email" + mContactEmailList);buf.append("\n");
		buf.append("Type         " + mType);buf.append("\n");
		// Status prints its display name, for example "Work in Progress", and an empty string
		// rather than "null" when it is unset.
		buf.append("Status       " + (null != mStatus ? mStatus.getName() : ""));buf.append("\n");
		buf.append("Date         " + mDate);buf.append("\n");
		buf.append("WIP Date     " + mWIPExpirationDate);buf.append("\n");
		buf.append("WIP Version  " + mWIPTargetVersion);buf.append("\n");
		buf.append("Dev Date     " + mInDevelopmentDate);buf.append("\n");
		buf.append("Dev Version  " + mInDevelopmentVersion);buf.append("\n");
		
		
		return buf.toString();
	}
	
}
