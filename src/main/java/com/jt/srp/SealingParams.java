package com.jt.srp;

import java.math.BigInteger;

/**
 * What sealing takes: the encoded base point and the private key.
 */
public interface SealingParams {

	public BigInteger getBasePoint();

	public BigInteger getPrivateKey();
}
