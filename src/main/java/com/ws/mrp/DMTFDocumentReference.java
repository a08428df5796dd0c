/*
 * Immutable reference to a document by organization, name, version and DSP number. The constructor
 * takes organization first, so callers must follow the parameter order, not the field order.
 */
package com.ws.mrp;

public class DMTFDocumentReference {
	private final String mDSPNumber;
	private final String mName;
	private final String mOrg;
	private final String mVersion;

	public DMTFDocumentReference(String org, String name, String version, String dspNumber) {
		mName = name;
		mOrg = org;
		mVersion = version;
		mDSPNumber = dspNumber;
	}
	public String getDSPNumber() {
		return mDSPNumber;
	}

	public String getName() {
		return mName;
	}
	
	public String getOrganization() {
		return mOrg;
	}
	
	public String getVersion() {
		return mVersion;
	}
	
}
