/*
 * Gives each document status a display name that is used both by toString and by getStatusByName.
 * The lookup scans the constants in declaration order and returns the first whose name equals the
 * given string exactly, or null when none matches.
 */
package com.ws.mrp;

public enum DMTFDocumentStatusEnum {
	DMTF_STANDARD("DMTF Standard"),
	DMTF_DRAFT_STANDARD("DMTF Draft Standard"),
	DMTF_INFORMATIONAL_STANDARD("DMTF Informational Standard"),
	INFORMATIONAL("Informational"),
	WORK_IN_PROGRESS("Work in Progress"),
	IN_DEVELOPMENT("In Development");	
	
	private final String mName;
	
	DMTFDocumentStatusEnum(String name) {
		mName = name;
	}
	
	public String getName() {
		return mName;
	}
	
	@Override
	public String toString() {
		return mName;
	}
	
	/**
	 * A null argument throws NullPointerException, because equals is called on it.
	 */
	public static DMTFDocumentStatusEnum getStatusByName(String name) {
		for (DMTFDocumentStatusEnum status : DMTFDocumentStatusEnum.values()) {
			if (name.equals(status.getName())) {
				return status;
			}
		}
		
		return null;
	}
}
