/*
 * Describes another management profile that this one relates to, identified by the inherited
 * organization, name and version, plus a relationship kind, a reference name and a requirement
 * level. The public constructor accepts any relationship together with a level. The
 * package-private constructor takes no level and rejects Usage, so on that path the level is null
 * only for Derivation. The document reference name and the description are the only mutable parts.
 */
package com.ws.mrp;

public class RelatedProfile extends ManagementProfileReference 
{
	private final ProfileRelationshipEnum mRelationship;
	private final String               mRefName;
	private final RequirementLevelEnum mCriteria;
	
	private String mDocRefName;
	private String mDescription;
	
	public RelatedProfile(String org, 
			              String name, 
			              String version, 
			              ProfileRelationshipEnum relationship, 
			              String refName, 
			              RequirementLevelEnum requirement) 
	{
		super(org, name, version);
		
		mRelationship = relationship;
		mRefName      = refName;
		mCriteria     = requirement;
	}
	
	/**
	 * Passing Usage throws IllegalArgumentException after the super call has run. A Derivation
	 * leaves mCriteria null.
	 */
	RelatedProfile(String org, 
	              String name, 
	              String version, 
	              ProfileRelationshipEnum relationship, 
	              String refName) 
	{
		super(org, name, version);
	
		if (ProfileRelationshipEnum.Usage == relationship)
			throw new IllegalArgumentException("If the " + 
		                                       " relationship is usage use the other constuctor and set the requirement Level");
			
		mRelationship = relationship;
		mRefName      = refName;
		mCriteria     = null;
	}	

	public String getDescription() {
		return mDescription;
	}

	public String getDocRefName() {
		return mDocRefName;
	}

	public String getRefName() {
		return mRefName;
	}

	public ProfileRelationshipEnum getRelationship() {
		return mRelationship;
	}
	
	public RequirementLevelEnum getRequirementLevel() {
		return mCriteria;
	}

	public void setDocRefName(String docRefName) {
		mDocRefName = docRefName;
	}

	public void setDescription(String description) {
		mDescription = description;
	}
	
	/**
	 * Prints identity, reference name and relationship on one line. The requirement level,
	 * document reference name and description are not included in this text.
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		
		buff.append(getOrganization());
		buff.append(" ");
		buff.append(getName());
		buff.append(" ");
		buff.append(getVersion());
		buff.append(" ");
		buff.append(getRefName());
		buff.append(" ");
		buff.append(getRelationship());
		
		return buff.toString();
	}
}
