/*
 * Holds the attributes of one management profile: its type, the central and scoping class
 * adaptation names, an abstract flag, an optional scoping path and a list of schema entries. The
 * type, the adaptation names and the flag are fixed at construction, while the schemas and the
 * scoping path can change later. setScopingAlgo refuses a non-null path on an Autonomous profile,
 * so that pairing cannot be set through this class. toString renders every part as labelled text
 * lines.
 */
package com.ws.mrp;

import java.util.ArrayList;

/**
 * Attributes of a management profile.
 * 
 */
public class ManagementProfileAttributes 
{
	/**
	 * getSchemas returns this list itself and setSchemas replaces it outright, so edits made
	 * through either reference show up here.
	 */
	private ArrayList<SchemaEntry>  mSchemas = new ArrayList<SchemaEntry>();
	private final String            mCentralClassAdaptation;
	private final ProfileTypeEnum   mType;
	private final String            mScopingClassAdaptation;
	/**
	 * Starts null and changes only through setScopingAlgo, which checks the profile type first.
	 */
	private ScopingPath             mScopingAlgo;
	private final boolean           mIsAbstract;
	
    /**
     * Package-private shortcut that always creates a non-abstract profile.
     */
    ManagementProfileAttributes(ProfileTypeEnum type, String centralClassAdaptation, String scopingClassAdaptation) {
        this(type, centralClassAdaptation, scopingClassAdaptation, false);
    }
    public ManagementProfileAttributes(ProfileTypeEnum type, 
			                           String central, 
			                           String scoping, 
			                           boolean isAbstract) 
	{
		mType       = type;
		mIsAbstract = isAbstract;
		mCentralClassAdaptation = central;
		mScopingClassAdaptation = scoping;
	}
	
	public boolean addSchema(SchemaEntry schema) 
	{
		return mSchemas.add(schema);
	}

	public String getCentralClassAdaptation() 
	{
		return mCentralClassAdaptation;
	}

	public String getScopingClassAdaptation() 
	{
		return mScopingClassAdaptation;
	}

	public ArrayList<SchemaEntry> getSchemas() 
	{
		return mSchemas;
	}

	public ScopingPath getScopingPath() 
	{
		return mScopingAlgo;
	}

	public ProfileTypeEnum getType() 
	{
		return mType;
	}

	public boolean isIsAbstract() 
	{
		return mIsAbstract;
	}

	public boolean removeSchema(Object o) 
	{
		return mSchemas.remove(o);
	}

	public void setSchemas(ArrayList<SchemaEntry> schemas) 
	{
		mSchemas = schemas;
	}

	public void setScopingAlgo(ScopingPath scopingAlgo) 
	{
		// The check uses mType, which is fixed in the constructor. Passing null is allowed for any
		// type, so an Autonomous profile can clear its path but never set one.
		if (ProfileTypeEnum.Autonomous.equals(mType) && null != scopingAlgo)
			throw new IllegalArgumentException("Scoping path does not exist for Autonomous profiles!");
		
		mScopingAlgo = scopingAlgo;
	}

	@Override
	public String toString() 
	{
		StringBuffer buff = new StringBuffer();
		buff.append("Central Class: ");
		buff.append(getCentralClassAdaptation());
		buff.append("\n");
		
		if (null != getScopingClassAdaptation()) {
			buff.append("Scoping Class: ");
			buff.append(getScopingClassAdaptation());
			buff.append("\n");
		}
		// A path is printed only when one is set. ScopingPath.toString ends with a newline, so the
		// "Abstract:" line that follows starts on a fresh line.
		if (null != getScopingPath()) {
			buff.append("Scoping Path:\n\t");
			buff.append(getScopingPath());
		}
		
		buff.append("Abstract: ");
		buff.append(mIsAbstract);
		buff.append("\n");
		
		buff.append("Profile Type: ");
		buff.append(mType);
		buff.append("\n");
		
		buff.append("Schemas:\n");
		// Each SchemaEntry prints as a tab-indented line that already ends in a newline, so no
		// separator is added here.
		for(SchemaEntry entry : mSchemas) {
			buff.append(entry);
		}
		
		return buff.toString();
	}
}
