/*
 * The requirement levels used by features, operations and related profiles.
 */
package com.ws.mrp;

public enum RequirementLevelEnum
{
	Mandatory,
	Conditional,
	ConditionalExclusive,
	Optional,
	Prohibited;
}
