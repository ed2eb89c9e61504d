package com.jt.srp;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Generates key pairs: a random base point G, a random 64-bit private key k and
 * the public value k * G, both points in compressed encoding.
 */
public class KeyGenerator {

	public static KeyPair generateKeyPair() {
		return buildKeyPair();
	}

	/**
	 * Builds one key pair.
	 * 
	 * @return The base point, the private key and the public value.
	 */
	private static KeyPair buildKeyPair() {
		Random random = new SecureRandom();
		CurvePoint point = new CurvePoint();
		point.randomize(random);
		SrpProtocol srp = new SrpProtocol(point);
		BigInteger seed = new BigInteger(64, random);
		BigInteger result = srp.scalarMultiplyX(seed);
		return new KeyPair(point.toEncoded(), seed, result);
	}
}
