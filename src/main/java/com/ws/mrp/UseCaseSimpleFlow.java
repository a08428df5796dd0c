/*
 * Mutable flow made of an actor, a precondition, a postcondition and an ordered list of steps; it
 * always reports the simple flow kind. The step list starts null and is filled only through
 * setSteps, which stores the caller's list itself. toString prints the header fields and then
 * numbers and prints each step, and each step prints its own substeps in turn.
 */
package com.ws.mrp;

import java.util.ArrayList;

public class UseCaseSimpleFlow implements UseCaseFlow {
	private String mActor;
	private String mPreCondition;
	private String mPostCondition;
	/**
	 * Left null by the constructor until setSteps is called, so getSteps may return null.
	 */
	private ArrayList<UseCaseStep> mSteps;

	public UseCaseSimpleFlow(String actor, String preCondition,
			String postCondition) {
		mActor = actor;
		mPreCondition = preCondition;
		mPostCondition = postCondition;
	}

	@Override
	public String getActorName() {
		return mActor;
	}

	@Override
	public String getPostCondition() {
		return mPostCondition;

	}

	@Override
	public String getPreCondition() {
		return mPreCondition;

	}

	public ArrayList<UseCaseStep> getSteps() {
		return mSteps;
	}

	public void setActorName(String actor) {
		mActor = actor;
	}

	/**
	 * Sets the post condition
	 * @param postCondition The post condition
	 */
	public void setPostCondition(String postCondition) {
		mPostCondition = postCondition;
	}

	/**
	 * Sets the precondition
	 * @param preCondition The precondition
	 */
	public void setPreCondition(String preCondition) {
		mPreCondition = preCondition;
	}

	/**
	 * Sets the steps.
	 * @param steps The steps
	 */
	public void setSteps(ArrayList<UseCaseStep> steps) {
		mSteps = steps;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Use Case Type: ");
		buffer.append(getType());
		buffer.append("\nActor Name: ");
		buffer.append(mActor);
		buffer.append("\nPreCondition: ");
		buffer.append(mPreCondition);
		buffer.append("\nPostCondition: ");
		buffer.append(mPostCondition);
		// The counter starts at zero, so two steps are labelled Step 0 and Step 1.
		int i = 0;
		// The Steps heading and list are both skipped when the list is null or empty.
		if (null != mSteps && !mSteps.isEmpty()) {
			buffer.append("\nSteps:\n");
			
			for (UseCaseStep step : mSteps) {
				buffer.append("Step " + (i++));
				buffer.append("\n");
				buffer.append(step);
				buffer.append("\n");
			}
			
		}
		return buffer.toString();
	}

	@Override
	public UseCaseFlowType getType() {
		return UseCaseFlowType.SIMPLEFLOW;
	}
}
