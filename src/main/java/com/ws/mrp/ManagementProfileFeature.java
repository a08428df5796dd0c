/*
 * Describes one named feature of a management profile: its description, requirement level,
 * granularity and, for Instance granularity, an instance adaptation name, plus a list of discovery
 * items. The constructor requires an instance name when the granularity is Instance. Every field
 * except the discovery list is fixed after construction. The discovery list is returned directly
 * and changes through the add and remove methods. toString prints a one-line header, the
 * description and any discovery entries.
 */
package com.ws.mrp;

import java.util.ArrayList;

public class ManagementProfileFeature 
{
	public enum GranularityType
	{
		Instance,
		Profile
	}
	
	private final String                   mName;
	private final String                   mDescription;
	private final RequirementLevelEnum     mRequirementLevel;
	private final GranularityType          mGranularity;
	private final String                   mGranularityInstanceName;
	/**
	 * The reference is final, so the list is never replaced, but callers of getDiscoveryList share
	 * it and can change it.
	 */
	private final ArrayList<FeatureDiscovery> mDiscoveryList = new ArrayList<FeatureDiscovery>();
	
	public ManagementProfileFeature(String name, 
			                        String description, 
			                        RequirementLevelEnum requirement, 
			                        GranularityType granuarity, 
			                        String granularityInstance) 
	{
		mName = name;
		mDescription = description;
		mRequirementLevel = requirement;
		mGranularity      = granuarity;
		// Only Instance granularity with a null name is rejected. A name passed with Profile
		// granularity is still stored, but toString does not print it.
		if (null == granularityInstance && GranularityType.Instance.equals(mGranularity))
			throw new IllegalArgumentException("The instance adaptation name must be specified when the Granularity Type is Instance");
		mGranularityInstanceName = granularityInstance;
	}
	
	public boolean addFeatureDiscovery(FeatureDiscovery item) {
	    return mDiscoveryList.add(item);
	}

	public String getDescription() {
		return mDescription;
	}

	public ArrayList<FeatureDiscovery> getDiscoveryList() {
		return mDiscoveryList;
	}

	public GranularityType getGranularity() {
		return mGranularity;
	}

	public String getGranularityInstanceName() {
		return mGranularityInstanceName;
	}

	public String getName() {
		return mName;
	}

	public RequirementLevelEnum getRequirementLevel() {
		return mRequirementLevel;
	}

	public boolean removeFeatureDiscovery(FeatureDiscovery discovery) {
		return mDiscoveryList.remove(discovery);
	}
	
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("Feature: ");
		buff.append(mName);
		buff.append(' ');
		buff.append(mRequirementLevel);
		buff.append(' ');
		buff.append(mGranularity);
		
		if (GranularityType.Instance == mGranularity) {
			buff.append("(");
			buff.append(mGranularityInstanceName);
			buff.append(")");
		}
		buff.append('\n');
		buff.append(mDescription);
		buff.append('\n');
		
		// The "Discovery:" label appears only when at least one item exists. Each item follows a
		// tab, and no newline is added between items here.
		if (null != mDiscoveryList && !mDiscoveryList.isEmpty()) {
			buff.append("Discovery: ");
			for(FeatureDiscovery discovery : mDiscoveryList) {
				buff.append('\t');
				buff.append(discovery);
			}
		}
		
		return buff.toString();
	}
}
