package com.jt.srp;

import java.math.BigInteger;

/**
 * A base point G, a private key k and the public value k * G, the points in
 * compressed encoding.
 */
public class KeyPair implements SealingParams, VerifierParams {

	private final BigInteger basePoint;
	private final BigInteger privateKey;
	private final BigInteger publicKey;

	public KeyPair(BigInteger basePoint, BigInteger privateKey, BigInteger publicKey) {
		this.basePoint = basePoint;
		this.privateKey = privateKey;
		this.publicKey = publicKey;
	}

	public BigInteger getBasePoint() {
		return basePoint;
	}

	public BigInteger getPrivateKey() {
		return privateKey;
	}

	public BigInteger getPublicKey() {
		return publicKey;
	}
}
