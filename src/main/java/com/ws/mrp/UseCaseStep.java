/*
 * A step description with an ordered list of substeps, which are steps themselves, forming a tree
 * that toString prints recursively.
 */
package com.ws.mrp;

import java.util.ArrayList;

public class UseCaseStep {
	private final String mDescription;
	private ArrayList<UseCaseStep> mSteps;

	public UseCaseStep(String description) {
		mDescription = description;
		// Starts as an empty list so addStep works at once; setSteps may later replace it with the
		// caller's own list.
		mSteps = new ArrayList<UseCaseStep>();
	}

	public boolean addStep(UseCaseStep step) {
		return mSteps.add(step);
	}

	public String getDescription() {
		return mDescription;
	}

	public ArrayList<UseCaseStep> getSteps() {
		return mSteps;
	}

	public boolean removeStep(UseCaseStep step) {
		return mSteps.remove(step);
	}

	public void setSteps(ArrayList<UseCaseStep> steps) {
		mSteps = steps;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(mDescription);
		buffer.append('\n');
		// Substeps are numbered from zero and each prints through its own toString, so deeper
		// levels repeat the SubSteps heading without extra indentation.
		int i =0;
		if (null != mSteps && !mSteps.isEmpty()) {
			buffer.append("\nSubSteps:\n");
			
			for (UseCaseStep step : mSteps) {
				buffer.append("SubStep " + (i++));
				buffer.append("\n");
				buffer.append(step);
				buffer.append("\n");
			}
			
		}
		return buffer.toString();
	}
}
