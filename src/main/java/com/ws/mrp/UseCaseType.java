/*
 * Contract for a use case type: it supplies a description string.
 */
package com.ws.mrp;

public interface UseCaseType {
	public String getDescription();
}
