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
		CurvePoint basePoint = new CurvePoint();
		basePoint.randomize(random);
		SrpProtocol srp = new SrpProtocol(basePoint);
		BigInteger privateKey = new BigInteger(64, random);
		BigInteger publicKey = srp.scalarMultiply(privateKey);
		return new KeyPair(basePoint.toEncoded(), privateKey, publicKey);
	}
}
