package com.jt.srp;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

import org.junit.Test;

public class SrpTest {

	private final Random random = new SecureRandom();

	@Test
	public void generatedPublicValueIsPrivateKeyTimesBasePoint() {
		KeyPair pair = KeyGenerator.generateKeyPair();
		CurvePoint base = new CurvePoint(pair.getBasePoint());
		assertTrue(base.isOnCurve());
		assertTrue(pair.getPrivateKey().bitLength() <= 64);
		assertEquals(pair.getPublicKey(), new CurvePoint(base).multiplyScalar(pair.getPrivateKey()).toEncoded());
	}

	@Test
	public void sealChecksOnlyForItsDataAndKeyPair() throws Exception {
		KeyPair pair = KeyGenerator.generateKeyPair();
		byte[] data = "licence record".getBytes("UTF-8");
		byte[] seal = SrpEnvelope.sealWithKey(pair, data);
		assertTrue(SrpEnvelope.verifySeal(pair, data, seal));
		assertFalse(SrpEnvelope.verifySeal(pair, "licence recorD".getBytes("UTF-8"), seal));
		assertFalse(SrpEnvelope.verifySeal(KeyGenerator.generateKeyPair(), data, seal));
	}

	@Test
	public void privateKeyHolderRecoversTheSharedX() {
		KeyPair pair = KeyGenerator.generateKeyPair();
		SrpProtocol protocol = new SrpProtocol(new CurvePoint(pair.getBasePoint()));
		ValuePair shared = protocol.encryptPoint(pair.getPublicKey(), new BigInteger(64, random));
		assertEquals(shared.second, protocol.recoverX(pair.getPrivateKey(), shared.first));
	}

	@Test
	public void curvePointEncodingAndScalarRules() {
		CurvePoint g = new CurvePoint();
		g.randomize(random);
		assertTrue(g.isOnCurve());
		CurvePoint decoded = new CurvePoint(g.toEncoded());
		assertEquals(g, decoded);
		assertTrue(g.toString().matches("\\([0-9a-f]+, [0-9a-f]+\\)"));

		BigInteger a = new BigInteger(64, random);
		BigInteger b = new BigInteger(64, random).negate();
		CurvePoint sum = new CurvePoint(g).multiplyScalar(a);
		sum.add(new CurvePoint(g).multiplyScalar(b));
		assertTrue(sum.isOnCurve());
		assertEquals(new CurvePoint(g).multiplyScalar(a.add(b)), sum);

		CurvePoint doubled = new CurvePoint(g);
		doubled.add(g);
		assertEquals(new CurvePoint(g).multiplyScalar(BigInteger.valueOf(2)), doubled);
	}

	@Test
	public void fieldRules() {
		char[] a = FieldOps.newElement();
		char[] inverse = FieldOps.newElement();
		char[] product = FieldOps.newElement();
		char[] one = FieldOps.newElement();
		FieldOps.setSmall(one, (char) 1);
		FieldOps.fillRandom(a, random);
		FieldOps.invert(inverse, a);
		FieldOps.multiply(product, a, inverse);
		assertTrue(FieldOps.isEqual(one, product));

		char[] divided = FieldOps.newElement();
		FieldOps.copy(divided, a);
		FieldOps.mulSmall(divided, (char) 43);
		char[] c = FieldOps.newElement();
		FieldOps.setSmall(c, (char) 43);
		FieldOps.multiply(product, divided, c);
		assertTrue(FieldOps.isEqual(a, product));

		// beta = t ** 2 + t always has trace 0, and the root found solves it
		char[] beta = FieldOps.newElement();
		char[] root = FieldOps.newElement();
		FieldOps.sqr(beta, a);
		FieldOps.plus(beta, beta, a);
		assertFalse(FieldOps.trace(beta));
		assertTrue(FieldOps.trace(one));
		FieldOps.solveQuadratic(root, beta);
		FieldOps.sqr(product, root);
		FieldOps.plus(product, product, root);
		assertTrue(FieldOps.isEqual(beta, product));

		BigInteger n = new BigInteger(63, random);
		FieldOps.load(a, n);
		assertEquals(n, FieldOps.toBigInteger(a));
		FieldOps.load(a, BigInteger.ONE.shiftLeft(9));
		assertEquals(2, a[0]);
		assertEquals(1, a[2]);
	}
}
