package com.jt.srp;

import java.math.BigInteger;

/**
 * What sealing takes: the encoded base point and the private key.
 */
public interface PublicParams {

	public BigInteger getBasePoint();

	public BigInteger getPrivateKey();
}
