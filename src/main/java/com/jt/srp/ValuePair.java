package com.jt.srp;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/**
 * Two numbers, as computed and checked by SrpProtocol; a seal's bytes are
 * the length of first, then first and second in two's complement.
 */
public class ValuePair {

	public static boolean flag = false;

	public BigInteger first;
	public BigInteger second;

	public byte[] toBytes() {
		byte[] a = first.toByteArray();
		byte[] b = second.toByteArray();
		return ByteBuffer.allocate(4 + a.length + b.length).putInt(a.length).put(a).put(b).array();
	}

	public void fromBytes(byte[] bytes) {
		ByteBuffer buf = ByteBuffer.wrap(bytes);
		byte[] a = new byte[buf.getInt()];
		buf.get(a);
		byte[] b = new byte[buf.remaining()];
		buf.get(b);
		first = new BigInteger(a);
		second = new BigInteger(b);
	}
}
