/*
 * Lists implementation types; ClassAdaptation requires criteria only for Indication and
 * Instantiated.
 */
package com.ws.mrp;

public enum ImplementationTypeEnum {
	Instantiated,
	Embedded,
	Abstract,
	Indication,
	Exception	
}
