/*
 * Gives each document type a display name, used by toString and by getDocumentTypeEnumByName.
 * Lookup is exact and case-sensitive: "White Paper" finds WhitePaper, "WhitePaper" returns null,
 * and a null name throws NullPointerException.
 */
package com.ws.mrp;

public enum DMTFDocumentTypeEnum {
	Specification("Specification"),
	WhitePaper("White Paper"),
	Process("Process"),
	TechNote("Tech Note"),
	Presentation("Presentation");
	
	private String mName;
	DMTFDocumentTypeEnum(String name) {
		mName = name;
	}
	
	@Override
	public String toString() {
		return mName;
	}
	public String getName() {
		return mName;
	}
	
	public static DMTFDocumentTypeEnum getDocumentTypeEnumByName(String name) {
		for (DMTFDocumentTypeEnum type : DMTFDocumentTypeEnum.values()) {
			if (name.equals(type.getName())) {
				return type;
			}
		}
		
		return null;
	}
}
