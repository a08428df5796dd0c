/*
 * Enumerates constraint kinds: definitions, several invariants, property initialization and
 * derivation, method conditions and bodies, and a catch-all.
 */
package com.ws.mrp;

public enum ConstraintTypeEnum {
	Definition,
	InstanceExistanceInvariant,
	PropertyValueInvariant, 	
	OtherInvariant,
	PropertyValueInitialization,
	PropertyValueDerivation,
	MethodPrecondition,			
	MethodPostcondition,		
	MethodBody,
	FeatureConstraint,
	Other;	
}
