package com.jt.dog.protocol;

/**
 * Switches read by the protocol classes; they start off.
 */
public class ProtocolFlags {
	public static boolean loginFlag = false;
}
