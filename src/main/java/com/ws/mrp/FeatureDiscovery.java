/*
 * Describes how a feature is discovered: a description, an optional OCL expression, and preferred
 * and reverse flags. The two-argument constructor sets both flags to false. toString prints
 * tab-indented lines, skips the OCL line when it is null, and prints each flag as true or false.
 */
package com.ws.mrp;

public class FeatureDiscovery {
	private final String mDescription;
	private final String mOCL;
	private final boolean mDiscoveryReverse;
	private final boolean mDiscoveryPreferred;
	
	public FeatureDiscovery(String description, String ocl) {
		this(description, ocl, false, false);
	}
	/**
	 * The parameter order is preferred then reverse, the opposite of the field declaration order.
	 */
	public FeatureDiscovery(String description, String ocl, 
			boolean preferred, boolean reverse) {
		mDescription = description;
		mOCL = ocl;
		mDiscoveryReverse = reverse;
		mDiscoveryPreferred = preferred;
	}
	public boolean isDiscoveryReverse() {
		return mDiscoveryReverse;	
	}
	public boolean isDiscoveryPreferred() {
		return mDiscoveryPreferred;
	}
	public String getDescription() {
		return mDescription;
	}
	public String getOCL() {
		return mOCL;
	}
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("\n");
		buf.append("\t");
		buf.append(mDescription);
		if (null != mOCL) {
			buf.append("\n");
			buf.append("\t");
			buf.append(mOCL);
		}
		buf.append("\n");
		buf.append("\t");
		buf.append("Preferred: ");
		buf.append(mDiscoveryPreferred);
		buf.append("\n");
		buf.append("\t");
		buf.append("Reverse: ");
		buf.append(mDiscoveryReverse);
		buf.append("\n");
		
		return buf.toString();
	}
	
	
}
