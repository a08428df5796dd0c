/*
 * Lists the kinds of use case flow, of which the simple flow is the only one defined.
 */
package com.ws.mrp;

public enum UseCaseFlowType {
	SIMPLEFLOW
}
