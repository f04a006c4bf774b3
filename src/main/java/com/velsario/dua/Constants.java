/*
 * Holds a single public mutable static int, shared by every class in the process.
 */
package com.velsario.dua;

public class Constants 
{
	public static int constant;
}
