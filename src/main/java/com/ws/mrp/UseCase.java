/*
 * Named use case that pairs a description with a flow, rendering the name, the description and the
 * flow's own text on successive lines.
 */
package com.ws.mrp;

public class UseCase extends StateDescription implements UseCaseType {
	private final UseCaseFlow mFlow;

	public UseCase(String name, String description, UseCaseFlow flow) {
		// Passes description first and name second, the reverse of this constructor's own
		// parameter order.
		super(description, name);
		mFlow = flow;
	}

	public UseCaseFlow getUseCaseFlow() {
		return mFlow;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Use Case: " + getName());
		buffer.append("\n");
		buffer.append(getDescription());
		buffer.append("\n");
		buffer.append(getUseCaseFlow());
		return buffer.toString();
	}
}
