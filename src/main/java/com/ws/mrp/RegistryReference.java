/*
 * A DMTF document reference that also carries a reference name, a document reference name and an
 * optional description. toString prints the identifying fields on one tab-indented line and the
 * description, when present, on the next line.
 */
package com.ws.mrp;

public class RegistryReference extends DMTFDocumentReference
{
	private final String mDocRefName;
	private final String mDescription;
	private final String mRefName;
	
	public RegistryReference(String org, 
			                 String dspNum, 
			                 String version,
			                 String refName,
			                 String docRefName,
			                 String description) 
	{
		// The arguments are passed as org, null, version and dspNum, so the DSP number moves to
		// last place and the second slot is always null.
		super(org, null, version, dspNum);
		
		mDocRefName = docRefName;
		mRefName = refName;
		mDescription = description;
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
	
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		
		buff.append('\t');
		buff.append(getOrganization());
		buff.append(' ');
		buff.append(getDSPNumber());
		buff.append(' ');
		buff.append(getVersion());
		buff.append(' ');
		buff.append(getRefName());
		buff.append(' ');
		buff.append(getDocRefName());
		buff.append('\n');
		
		if (null != getDescription()) {
			buff.append(getDescription());
			buff.append('\n');
		}
		
		return buff.toString();
	}
}
