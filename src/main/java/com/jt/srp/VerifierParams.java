package com.jt.srp;

import java.math.BigInteger;

/**
 * What checking a seal takes: the encoded base point and public value.
 */
public interface VerifierParams {

	public BigInteger getBasePoint();

	public BigInteger getPublicKey();
}
