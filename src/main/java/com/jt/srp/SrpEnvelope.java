package com.jt.srp;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Signs data and checks signatures with the scheme in SrpProtocol, applied to a
 * message digest of the data.
 */
public class SrpEnvelope {

	// Kept encoded and decoded once when the class loads.
	private static String digestName;
	static {
		String localExternalValue = "mX0@.";
		char localCharArray[] = localExternalValue.toCharArray();
		for (int i = 0; i < localCharArray.length; i++) {
			char localObject = localCharArray[i];
			int k;
			switch (i % 5) {
			case 0:
				k = 62;
				break;
			case 1:
				k = 16;
				break;
			case 2:
				k = 113;
				break;
			case 3:
				k = 109;
				break;
			default:
				k = 31;
				break;
			}
			localCharArray[i] = (char) (localObject ^ k);
		}
		digestName = new String(localCharArray).intern();
	}

	/**
	 * Sign data with a private key.
	 * 
	 * @param key
	 *            The base point and private key.
	 * @param plaintextData
	 *            The data to sign.
	 * @return The encoded signature.
	 */
	public static byte[] sealWithKey(SealingParams key, byte[] plaintextData) throws Exception {
		SrpProtocol protocol = new SrpProtocol(new CurvePoint(key.getBasePoint()));
		MessageDigest md = MessageDigest.getInstance(digestName);
		md.update(plaintextData, 0, plaintextData.length);
		byte[] data = md.digest();
		BigInteger r = new BigInteger(data).shiftRight(64);
		// The nonce must be unpredictable, or the private key can be recovered.
		Random random = new SecureRandom();
		BigInteger a = new BigInteger(128, random);
		return protocol.computeResponse(key.getPrivateKey(), a, r).toBytes();
	}

	/**
	 * Check a signature over the given data.
	 * 
	 * @param key
	 *            The base point and public key.
	 * @param plaintextData
	 *            The signed data.
	 * @param messageChallenge
	 *            The encoded signature.
	 * @return True if the signature matches the data.
	 */
	public static boolean verifySeal(VerifierParams key, byte[] plaintextData, byte[] messageChallenge) throws Exception {
		SrpProtocol protocol = new SrpProtocol(new CurvePoint(key.getBasePoint()));
		MessageDigest md = MessageDigest.getInstance(digestName);
		md.update(plaintextData, 0, plaintextData.length);
		byte[] data = md.digest();
		BigInteger checker = new BigInteger(data).shiftRight(64);

		ValuePair response = new ValuePair();
		response.fromBytes(messageChallenge);
		return protocol.verifyResponse(key.getPublicKey(), checker, response);
	}
}
