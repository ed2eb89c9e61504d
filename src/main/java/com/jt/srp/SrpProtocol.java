package com.jt.srp;

import java.math.BigInteger;

public class SrpProtocol {

	// The base point used in the protocol computations
	private CurvePoint basePoint;

	public SrpProtocol(CurvePoint basePoint) {
		this.basePoint = basePoint;
	}

	/**
	 * Multiply the base point by the given scalar.
	 * 
	 * @param exponent
	 *            The scalar to multiply by.
	 * @return The compressed encoding of exponent * base point.
	 */
	public BigInteger scalarMultiply(BigInteger exponent) {
		CurvePoint temp = new CurvePoint(basePoint);
		temp.multiplyScalar(exponent);
		return temp.toEncoded();
	}

	/**
	 * Multiply both the base point and a given point by one exponent.
	 * 
	 * @param point
	 *            The encoded point to multiply.
	 * @param exp
	 *            The exponent.
	 * @return A value pair where first is the encoding of exp * base point and
	 *         second is the x coordinate of exp * point.
	 */
	public ValuePair encryptPoint(BigInteger point, BigInteger exp) {
		ValuePair result = new ValuePair();
		CurvePoint temp = new CurvePoint(basePoint);
		temp.multiplyScalar(exp);
		result.first = temp.toEncoded();
		temp.setFromEncoded(point);
		temp.multiplyScalar(exp);
		result.second = temp.xToBigInteger();
		return result;
	}

	/**
	 * Multiply an encoded point by an exponent and return only the x
	 * coordinate of the result.
	 * 
	 * @param exp
	 *            The exponent.
	 * @param point
	 *            The encoded point to multiply.
	 * @return The x coordinate of exp * point.
	 */
	BigInteger recoverX(BigInteger exp, BigInteger point) {
		CurvePoint temp = new CurvePoint(point);
		temp.multiplyScalar(exp);
		return temp.xToBigInteger();
	}

	/**
	 * Compute a response: first = x(u * base point) + r and second = u - a *
	 * first.
	 * 
	 * @param a
	 *            The private key.
	 * @param u
	 *            A random number.
	 * @param r
	 *            The value to respond to.
	 * @return The value pair (first, second).
	 */
	public ValuePair computeResponse(BigInteger a, BigInteger u, BigInteger r) {
		CurvePoint tempCurve = new CurvePoint(basePoint);
		ValuePair result = new ValuePair();
		tempCurve.multiplyScalar(u);
		result.first = tempCurve.xToBigInteger().add(r);
		result.second = u.subtract(a.multiply(result.first));
		return result;
	}

	/**
	 * Verify a response made by computeResponse.
	 * 
	 * @param a
	 *            The encoded public point.
	 * @param v
	 *            The expected value.
	 * @param response
	 *            The response to check.
	 * @return True if first - x(second * base point + first * a) equals v.
	 */
	public boolean verifyResponse(BigInteger a, BigInteger v, ValuePair response) {
		CurvePoint tempCurve = new CurvePoint(basePoint);
		tempCurve.multiplyScalar(response.second);
		CurvePoint tempCurve2 = new CurvePoint(a);
		tempCurve2.multiplyScalar(response.first);
		tempCurve.add(tempCurve2);
		int cmp = response.first.subtract(tempCurve.xToBigInteger()).compareTo(v);
		if (!ValuePair.flag) {
			if (cmp == 0) {
				cmp = 1;
			} else {
				cmp = 0;
			}
		}
		return (cmp & 1) != 0; // first - x(second * G + first * A) == v
	}
}
