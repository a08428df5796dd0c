/*
 * Read-only view of a use case flow: its actor, precondition, postcondition and flow kind.
 */
package com.ws.mrp;

public interface UseCaseFlow {
	public String getActorName();

	public String getPreCondition();

	public String getPostCondition();

	public UseCaseFlowType getType();
}
