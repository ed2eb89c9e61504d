package com.jt.srp;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Random;

/**
 * Arithmetic in GF(2 ** 63), built as GF((2 ** 9) ** 7): the base field
 * GF(2 ** baseDegree) reduced by x ** baseDegree + baseLowTerms, the
 * extension reduced by z ** extensionDegree + z ** middleExponent + 1. An
 * element is a char array: [0] the count of coefficients in use (0 for zero),
 * [1..] the coefficients from the constant one up.
 */
class FieldOps implements FieldParams {

	/**
	 * @return A zero element, large enough for a product before reduction.
	 */
	static char[] newElement() {
		return new char[2 * extensionDegree];
	}

	static void copy(char[] d, char[] a) {
		System.arraycopy(a, 0, d, 0, a[0] + 1);
	}

	static void setSmall(char[] p, char c) {
		p[1] = c;
		p[0] = (char) (c == 0 ? 0 : 1);
	}

	static void plus(char[] d, char[] a, char[] b) {
		int n = Math.max(a[0], b[0]);
		for (int i = 1; i <= n; i++) {
			d[i] = (char) ((i <= a[0] ? a[i] : 0) ^ (i <= b[0] ? b[i] : 0));
		}
		setCount(d, n);
	}

	static void multiply(char[] d, char[] a, char[] b) {
		char[] c = newElement();
		for (int i = 1; i <= a[0]; i++) {
			for (int j = 1; j <= b[0]; j++) {
				c[i + j - 1] ^= mulBase(a[i], b[j]);
			}
		}
		// z ** k = z ** (k - extensionDegree) * (z ** middleExponent + 1)
		for (int k = c.length - 1; k > extensionDegree; k--) {
			c[k - extensionDegree] ^= c[k];
			c[k - extensionDegree + middleExponent] ^= c[k];
		}
		System.arraycopy(c, 1, d, 1, extensionDegree);
		setCount(d, extensionDegree);
	}

	static void sqr(char[] d, char[] a) {
		multiply(d, a, a);
	}

	/**
	 * Divide p, in place, by the base field element c.
	 */
	static void mulSmall(char[] p, char c) {
		// c ** (2 ** baseDegree - 2) is the inverse of c
		char inverse = 1;
		for (int i = 1; i < baseDegree; i++) {
			c = mulBase(c, c);
			inverse = mulBase(inverse, c);
		}
		for (int i = 1; i <= p[0]; i++) {
			p[i] = mulBase(p[i], inverse);
		}
	}

	static void invert(char[] d, char[] a) {
		// a ** (2 ** 63 - 2) is the inverse of a
		char[] s = newElement();
		char[] r = newElement();
		copy(s, a);
		setSmall(r, (char) 1);
		for (int i = 1; i < degree; i++) {
			sqr(s, s);
			multiply(r, r, s);
		}
		copy(d, r);
	}

	/**
	 * @return True when the trace of a to GF(2) is 1.
	 */
	static boolean trace(char[] a) {
		char[] s = newElement();
		char[] t = newElement();
		copy(s, a);
		copy(t, a);
		for (int i = 1; i < degree; i++) {
			sqr(s, s);
			plus(t, t, s);
		}
		return t[0] != 0;
	}

	/**
	 * Set t to a root of t ** 2 + t = beta: the half trace of beta, as the degree
	 * is odd.
	 */
	static void solveQuadratic(char[] t, char[] beta) {
		char[] s = newElement();
		char[] h = newElement();
		copy(s, beta);
		copy(h, beta);
		for (int i = 1; i <= (degree - 1) / 2; i++) {
			sqr(s, s);
			sqr(s, s);
			plus(h, h, s);
		}
		copy(t, h);
	}

	static boolean lowBit(char[] a) {
		return a[0] != 0 && (a[1] & 1) != 0;
	}

	static void wipe(char[] a) {
		Arrays.fill(a, (char) 0);
	}

	static boolean isEqual(char[] a, char[] b) {
		if (a[0] != b[0]) {
			return false;
		}
		for (int i = 1; i <= a[0]; i++) {
			if (a[i] != b[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @return The element as a number, coefficient i at bit baseDegree * (i - 1).
	 */
	static BigInteger toBigInteger(char[] a) {
		BigInteger n = BigInteger.ZERO;
		for (int i = a[0]; i > 0; i--) {
			n = n.shiftLeft(baseDegree).or(BigInteger.valueOf(a[i]));
		}
		return n;
	}

	static void load(char[] a, BigInteger n) {
		for (int i = 1; i <= extensionDegree; i++) {
			a[i] = (char) (n.shiftRight(baseDegree * (i - 1)).intValue() & ((1 << baseDegree) - 1));
		}
		setCount(a, extensionDegree);
	}

	static String format(char[] a) {
		return toBigInteger(a).toString(16);
	}

	static void fillRandom(char[] p, Random random) {
		for (int i = 1; i <= extensionDegree; i++) {
			p[i] = (char) random.nextInt(1 << baseDegree);
		}
		setCount(p, extensionDegree);
	}

	private static void setCount(char[] a, int n) {
		while (n > 0 && a[n] == 0) {
			n--;
		}
		a[0] = (char) n;
	}

	/**
	 * Product in the base field GF(2 ** baseDegree).
	 */
	private static char mulBase(int a, int b) {
		int r = 0;
		for (int i = 0; i < baseDegree; i++) {
			if ((b >> i & 1) != 0) {
				r ^= a << i;
			}
		}
		for (int i = 2 * baseDegree - 2; i >= baseDegree; i--) {
			if ((r >> i & 1) != 0) {
				r ^= ((1 << baseDegree) | baseLowTerms) << (i - baseDegree);
			}
		}
		return (char) r;
	}
}
