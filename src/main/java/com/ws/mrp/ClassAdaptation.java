/*
 * Describes how a named class is adapted: its class name, whether it is an association, its
 * implementation type, and for some types a requirement used as criteria. It also carries optional
 * descriptive text and a list of operations. The constructor enforces the pairing between
 * implementation type and criteria, so every built object satisfies it. The descriptive strings
 * and operations are filled in afterwards through setters and addOperation. toString prints the
 * header fields, the criteria and each text block, showing "null" for any text never set, then
 * each operation.
 */
package com.ws.mrp;

import java.util.ArrayList;

public class ClassAdaptation {
	private final String mName;
	private final String mClassName;
	private final boolean mIsAssociation;
	private final ImplementationTypeEnum mImplementationType;
	private final Requirement mCriteria;
	private String mDescription;
	private String mModelDescription;
	private String mInstanceRequirements;
	/**
	 * Starts empty; setOperationList replaces it with a copy of the caller's list.
	 */
	private ArrayList<Operation> operationList = new ArrayList<Operation>();
	
	
	public ClassAdaptation(String name, String className, boolean isAssociation,
			ImplementationTypeEnum implementationType, Requirement criteria) {
		mName = name;
		mClassName = className;
		mIsAssociation = isAssociation;
		mImplementationType = implementationType;
		
		// Indication and Instantiated need a non-null criteria, and every other type, including a
		// null type, must pass null. For example, Embedded with a criteria object throws, and
		// Instantiated with null throws.
		if (ImplementationTypeEnum.Indication.equals(mImplementationType) 
				|| ImplementationTypeEnum.Instantiated.equals(mImplementationType)) {
			if (null == criteria) {
				String message = "If the implementation type is Indication or Instantiated, " +
						"critera is mandatory";
				throw new IllegalArgumentException(message);
			}
			
		} else if (null != criteria) {
			String message = "If the implementation type is not Indication or Instantiated, " +
					"critera is disallowed";
			throw new IllegalArgumentException(message);
		}
		
		mCriteria = criteria;
				
	}

	public boolean addOperation(Operation op) {
		return operationList.add(op);
	}
	
	public String getClassName() {
		return mClassName;
	}

	public Requirement getCriteria() {
		return mCriteria;
	}

	public String getDescription() {
		return mDescription;
	}
	
	public ImplementationTypeEnum getImplementationType() {
		return mImplementationType;
	}
	public String getInstanceRequirements() {
		return mInstanceRequirements;
	}
	public String getModelDescription() {
		return mModelDescription;
	}
	
	public String getName() {
		return mName;
	}
	
	public ArrayList<Operation> getOperationList() {
		// Returns the live internal list, so the caller's changes to it are seen here.
		return operationList;
	}
	
	public boolean isAssociation() {
		return mIsAssociation;
	}
	
	public void setDescription(String desc) {
		mDescription = desc;
	}
	public void setInstanceRequirements(String instanceRequirements) {
		this.mInstanceRequirements = instanceRequirements;
	}
	
	public void setModelDescription(String description) {
		mModelDescription = description;
	}
	
	public void setOperationList(ArrayList<Operation> operationList) {
		// The clone is shallow: later changes to the caller's list do not reach this one, but the
		// Operation objects are shared. A null argument throws NullPointerException.
		this.operationList = (ArrayList<Operation>) operationList.clone();
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(getName());
		buf.append(" ");
		buf.append(getClassName());
		buf.append(" ");
		buf.append(getImplementationType());
		buf.append(" ");
		buf.append(isAssociation());
		buf.append("\n");
		buf.append(mCriteria);
		buf.append("\n");
		buf.append("Description:\n");
		buf.append(getDescription());
		buf.append("\n");
		buf.append("Model Description:\n");
		buf.append(getModelDescription());
		buf.append("\n");
		buf.append("Instance Requirements:\n");
		buf.append(getInstanceRequirements());
		buf.append("\n");
		for (Operation op : getOperationList()) {
			buf.append(op);
		}
		
		return buf.toString();
	}
}
