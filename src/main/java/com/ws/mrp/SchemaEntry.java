/*
 * Immutable identification of a schema by organization, name and version, with an experimental
 * flag that the three-argument constructor sets to false. toString prints a tab, the organization,
 * the name and the version, then a newline, but not the experimental flag.
 * ManagementProfileAttributes appends these lines directly, one after another.
 */
package com.ws.mrp;

/**
 * Realized profiles shall specify the schemas used.
 * 
 *
 */
public class SchemaEntry
{
	private final String  mOrg;
	private final String  mName;
	private final String  mVersion;
	private final boolean mIsExperimental;

	public SchemaEntry(String org, String name, String version) {
		this(org, name, version, false);
	}
	
	public SchemaEntry(String org, 
			           String name, 
			           String version, 
			           boolean isExperimental) 
	{
		mOrg = org;
		mName = name;
		mVersion = version;
		mIsExperimental = isExperimental;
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
	
	public boolean isExperimental() {
		return mIsExperimental;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("\t");
		buff.append(getOrganization());
		buff.append(" ");
		buff.append(getName());
		buff.append(" ");
		buff.append(getVersion());
		buff.append("\n");
		
		return buff.toString();
	}
}
