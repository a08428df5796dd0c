/*
 * Aggregates everything known about a management profile: its identifying reference, synopsis,
 * description and attributes. It also keeps lists of related profiles, use cases, features,
 * message and metric registries, actors and class adaptations. Name, organization and version are
 * fixed in the constructor and read back through the reference. Each list starts empty and can be
 * grown with add methods, trimmed with remove methods, or replaced by setters that store the
 * caller's list without copying. toString walks all parts in a fixed order to produce a readable
 * dump.
 */
package com.ws.mrp;

import java.util.ArrayList;

public class ManagementProfile {
	/**
	 * Built from the constructor's arguments; getName, getOrganization and getVersion delegate to
	 * it, so these three values cannot change after construction.
	 */
	private final ManagementProfileReference mProfileName;
	private ArrayList<RelatedProfile> mRelatedProfileList;
	private String mSynopsis;
	private String mDescription;
	private ArrayList<UseCaseType> mUseCases;
	/**
	 * Feature and registry lists are initialized here at declaration and the other four lists in
	 * the constructor; either way every list starts non-null and empty.
	 */
	private ArrayList<ManagementProfileFeature> mFeatureList = 
			new ArrayList<ManagementProfileFeature>();
	private ManagementProfileAttributes mProfileAttributes;
	private ArrayList<RegistryReference> mMessageRegistries = 
			new ArrayList<RegistryReference>();
	private ArrayList<RegistryReference> mMetricRegistries = 
			new ArrayList<RegistryReference>();
	private ArrayList<Actor> mActors;
	private ArrayList<ClassAdaptation> mElements;
	
	/**
	 * Arguments arrive as name, organization, version, but they are passed to
	 * ManagementProfileReference as organization, name, version.
	 */
	public ManagementProfile(String name, String organization, 
			String version) {
		mProfileName = new ManagementProfileReference(organization, name, version);
		mRelatedProfileList = new ArrayList<RelatedProfile>();
		mUseCases = new ArrayList<UseCaseType>();
		mActors = new ArrayList<Actor>();
		mElements = new ArrayList<ClassAdaptation>();
	}
	
	public boolean addActor(Actor actor) {
		return mActors.add(actor);
	}
	
	/**
	 * Each add method returns the list's add result, which for ArrayList is always true;
	 * duplicates and null are accepted.
	 */
	public boolean addClassAdaptation(ClassAdaptation classAdapt) {
		return mElements.add(classAdapt);
	}
	
	public boolean addFeature(ManagementProfileFeature feature) {
		return mFeatureList.add(feature);
	}
	
	public boolean addMessageRegistry(RegistryReference reference) {
		return mMessageRegistries.add(reference);
	}
	public boolean addMetricRegistry(RegistryReference reference) {
		return mMetricRegistries.add(reference);
	}
	
	public boolean addRelatedProfile(RelatedProfile profile) {
		return mRelatedProfileList.add(profile);
	}

	public boolean addUseCase(UseCaseType useCase) {
		return mUseCases.add(useCase);
	}
	
	public String getDescription() {
		return mDescription;
	}
	public ArrayList<Actor> getActorList() {
		return mActors;
	}
	public ArrayList<ClassAdaptation> getElements() {
		return mElements;
	}
	
	public ArrayList<ManagementProfileFeature> getFeaturesList() {
		return mFeatureList;
	}
	public ArrayList<RegistryReference> getMessageRegistries() {
		return mMessageRegistries;
	}
	public ArrayList<RegistryReference> getMetricRegistries() {
		return mMetricRegistries;
	}
	public String getName() {
		return mProfileName.getName();
	}
	public String getOrganization() {
		return mProfileName.getOrganization();
	}
	public ManagementProfileAttributes getProfileAttributes() {
		return mProfileAttributes;
	}
	public ArrayList<RelatedProfile> getRelatedProfileList() {
		return mRelatedProfileList;
	}
	public String getSynopsis() {
		return mSynopsis;
	}
	public ArrayList<UseCaseType> getUseCases() {
		return mUseCases;
	}
	public String getVersion() {
		return mProfileName.getVersion();
	}
	/**
	 * Each remove method drops the first element equal to its argument and returns false when none
	 * matches. The methods typed Object accept an argument of any type, which then simply fails to
	 * match.
	 */
	public boolean removeActor(Object actor) {
		return mActors.remove(actor);
	}	
	public boolean removeClassAdaptation(Object classAdapt) {
		return mElements.remove(classAdapt);
	}	
	public boolean removeFeature(Object feature) {
		return mFeatureList.remove(feature);
	}
	public boolean removeMessageRegistry(Object reference) {
		return mMessageRegistries.remove(reference);
	}
	public boolean removeMetricRegistry(Object reference) {
		return mMetricRegistries.remove(reference);
	}
	public boolean removeRelatedprofile(RelatedProfile profile) {
		return mRelatedProfileList.remove(profile);
	}
	public boolean removeUseCase(UseCaseType useCase) {
		return mUseCases.remove(useCase);
	}
	/**
	 * Each setter keeps a reference to the caller's list, so later changes on either side are
	 * shared. Passing null hides the matching section in toString, while add and remove on that
	 * list would throw NullPointerException.
	 */
	public void setActors(ArrayList<Actor> actorList) {
		mActors = actorList;
	}
	public void setDescription(String description) {
		mDescription = description;
	}
	public void setElements(ArrayList<ClassAdaptation> elementList) {
		mElements = elementList;
	}
	public void setFeatures(ArrayList<ManagementProfileFeature> featureList) {
		mFeatureList = featureList;
	}
	public void setMessageRegistries(ArrayList<RegistryReference> messageRegistries) {
		mMessageRegistries = messageRegistries;
	}
	
	public void setMetricRegistries(ArrayList<RegistryReference> metricRegistries) {
		mMetricRegistries = metricRegistries;
	}

	public void setProfileAttributes(ManagementProfileAttributes pa) {
		mProfileAttributes = pa;
	}
	
	public void setRelatedProfiles(ArrayList<RelatedProfile> list) {
		mRelatedProfileList = list;
	}
	
	public void setSynopsis(String synopsis) {
		mSynopsis = synopsis;
	}
	
	public void setUseCases(ArrayList<UseCaseType> list) {
		mUseCases = list;
	}
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("\n");
		buf.append("Profile: ");
		buf.append(getOrganization());
		buf.append(" ");
		buf.append(getName());
		buf.append(" ");
		buf.append(getVersion());
		buf.append("\n");
		// Synopsis and description are printed even when unset, appearing as null.
		buf.append(mSynopsis);buf.append("\n");
		buf.append(mDescription);buf.append("\n");
		// Attributes are printed right after the description with no separator.
		buf.append(mProfileAttributes);
		if (null != mRelatedProfileList) {
			buf.append("Related Profiles:\n");
			// Each related profile gets four tab-indented lines (its own text, description,
			// requirement level and document reference name), followed by a blank line.
			for (RelatedProfile rp : mRelatedProfileList) {
				buf.append("\t");buf.append(rp);buf.append("\n");
				buf.append("\t");buf.append(rp.getDescription());buf.append("\n");
				buf.append("\t");buf.append(rp.getRequirementLevel());buf.append("\n");
				buf.append("\t");buf.append(rp.getDocRefName());buf.append("\n");
				buf.append("\n");				
			}
		}
		if (null != mMessageRegistries) {
			buf.append("Message Registries:\n");
			// Registries, features and use cases are appended with no separator added, so each
			// element's own toString decides the line breaks.
			for (RegistryReference r : mMessageRegistries)
				buf.append(r);
		}
		if (null != mMetricRegistries) {
			buf.append("Metric Registries:\n");
			for (RegistryReference r : mMetricRegistries)
				buf.append(r);
		}
		if (null != mFeatureList) {
			buf.append("Features:\n");
			for (ManagementProfileFeature f : mFeatureList)
				buf.append(f);
		}
		if (null != mUseCases) {
			buf.append("Use Cases:\n");
			for (UseCaseType useCase : mUseCases)
				buf.append(useCase);
		}
		if (null != mActors) {
			buf.append("Actors:\n");
			for(Actor a : getActorList()) {
				buf.append(a);
			}
		}
		if (null != mElements) {
			buf.append("Elements:\n");
			for(ClassAdaptation ce : getElements()) {
				buf.append(ce);
			}
		}
		return buf.toString();
	}
	
	
}
