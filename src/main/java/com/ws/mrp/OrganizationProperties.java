package com.ws.mrp;

import java.util.Hashtable;

/**
 * Organizational properties.
 * 
 *
 */
public class OrganizationProperties 
{
	private final String mOwningEntity;
	private final String mLogo;
	private final String mCopyright;
	private final String mLanguage;
	private final String mConventions;
	/**
	 * As a Hashtable, this table stores neither a null name nor a null registry, because put
	 * throws NullPointerException for either.
	 */
	private Hashtable<String,TextRegistryReference> mTextRegistries = new Hashtable<String,TextRegistryReference>();
	
	
	public Hashtable<String, TextRegistryReference> getmTextRegistries() {
		return mTextRegistries;
	}
	
	public void setTextRegistries(Hashtable<String, TextRegistryReference> textRegistries) {
        mTextRegistries = textRegistries;
    }
	
	public OrganizationProperties(String entity, String copyright, String logo, String lang, String conventions) {
		mOwningEntity = entity;
		mLogo         = logo;
		mCopyright    = copyright;
		mLanguage     = lang;
		mConventions  = conventions; 
	}

	public Hashtable<String, TextRegistryReference> getTextRegistries() {
		return mTextRegistries;
	}

	public String getCopyright() {
		return mCopyright;
	}

	public String getLogo() {
		return mLogo;
	}

	public String getOwningEntity() {
		return mOwningEntity;
	}

	public String getLanguage() {
		return mLanguage;
	}

	public String getConventions() {
		return mConventions;
	}

	public void addTextRegistry(String name, TextRegistryReference reg) 
	{
		// A null name throws NullPointerException here, before the prefix check. For example,
		// "TextReg_A" passes and "A" is rejected.
		if (!name.startsWith("TextReg_")) {
			throw new IllegalArgumentException("name shall start with \"TextReg_\"");
		}
		
		// Adding under a name that already exists replaces the earlier registry.
		mTextRegistries.put(name, reg);
	}
	
	/**
	 * Removes only the first entry whose value equals reg, so a registry stored under two names
	 * keeps one of them.
	 */
	public void removeTextRegistry(TextRegistryReference reg) 
	{
		// registries are keyed by name, so remove by value
		mTextRegistries.values().remove(reg);
	}
	
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("\n");
		buff.append(mOwningEntity);
		buff.append("\n");
		buff.append(mCopyright);
		buff.append("\n");
		buff.append(mLogo);
		buff.append("\n");
		buff.append(mLanguage);
		buff.append("\n");
		buff.append(mConventions);
		buff.append("\n");
		buff.append("Text Registries: \n");
		// A Hashtable does not define its key order, so registries may print in any order, and no
		// separator is added between them.
		for(String key : mTextRegistries.keySet()) {
			buff.append(mTextRegistries.get(key));
		}
		buff.append("\n");
		
		return buff.toString();
	}	
}
