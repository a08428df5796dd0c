/*
 * An immutable identifier of a management profile by organization, name and version. Its
 * constructor is package-private, so code outside the package cannot create one directly and uses
 * subclasses such as RelatedProfile instead.
 */
package com.ws.mrp;

public class ManagementProfileReference
{
	private final String mOrg;
	private final String mName;
	private final String mVersion;
	
	ManagementProfileReference(String org, String name, String version) {
		mName = name;
		mOrg = org;
		mVersion = version;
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
