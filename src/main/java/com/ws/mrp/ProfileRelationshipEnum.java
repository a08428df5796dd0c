/*
 * The kinds of relationship a RelatedProfile can have to another profile.
 */
package com.ws.mrp;

public enum ProfileRelationshipEnum
{
	Usage,
	Derivation
}
