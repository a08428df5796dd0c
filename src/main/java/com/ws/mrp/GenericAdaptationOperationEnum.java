/*
 * Names generic operations: get, delete, modify and create for single instances, and Get and Open
 * variants for class, associated and referencing instances, each in a WithPath form and a Paths
 * form.
 */
package com.ws.mrp;

public enum GenericAdaptationOperationEnum {
	GetInstance,
	DeleteInstance,
	ModifyInstance,
	CreateInstance,
	GetClassInstancesWithPath,
	GetClassInstancePaths,
	GetAssociatedInstancesWithPath,
	GetAssociatedInstancePaths,
	GetReferencingInstancesWithPath,
	GetReferencingInstancePaths,
	OpenClassInstancesWithPath,
	OpenClassInstancePaths,
	OpenAssociatedInstancesWithPath,
	OpenAssociatedInstancePaths,
	OpenReferencingInstancesWithPath,
	OpenReferencingInstancePaths;
}
