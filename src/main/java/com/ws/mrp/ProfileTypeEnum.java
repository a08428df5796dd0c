/*
 * Profile kinds; an Autonomous profile cannot be given a scoping path.
 */
package com.ws.mrp;

public enum ProfileTypeEnum
{
	Autonomous,
	Component,
	Pattern
}
