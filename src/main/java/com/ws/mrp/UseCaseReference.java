/*
 * Names a use case and, optionally, the profile it belongs to.
 */
package com.ws.mrp;

public class UseCaseReference {
	private final String mProfileName;
	private final String mUseCaseName;

	public UseCaseReference(String useCaseName) {
		// The one-argument form leaves the profile name null.
		this(useCaseName, null);
	}

	public UseCaseReference(String useCaseName, String profile) {
		mUseCaseName = useCaseName;
		mProfileName = profile;
	}

	public String getProfileName() {
		return mProfileName;
	}

	public String getUseCaseName() {
		return mUseCaseName;
	}
}
