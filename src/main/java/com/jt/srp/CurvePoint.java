package com.jt.srp;

import com.ixnelix.registertoolkit.ui.UiFlags;

import java.math.BigInteger;
import java.util.Random;

/**
 * A point on the binary elliptic curve y ** 2 + xy = x ** 3 + b, where b is
 * curveConstant. The point at infinity has a zero first word in both
 * coordinates. Points are encoded in compressed form as 2x plus one bit taken
 * from y / x.
 */
public class CurvePoint extends FieldOps {

	private static final char curveConstant[] = { 1, 0x2b };

	private final char[] coordX = FieldOps.newElement();
	private final char[] coordY = FieldOps.newElement();

	private static final boolean strictChecks = false;

	public CurvePoint() {
	}

	public CurvePoint(CurvePoint other) {
		copyFrom(other);
	}

	public CurvePoint(BigInteger encodedCurvePoint) {
		setFromEncoded(encodedCurvePoint);
	}

	public void copyFrom(CurvePoint other) {
		FieldOps.copy(coordX, other.coordX);
		FieldOps.copy(coordY, other.coordY);
	}

	/**
	 * Copy only the x coordinate of the other point.
	 */
	void copyXFrom(CurvePoint other) {
		FieldOps.copy(coordX, other.coordX);
	}

	/**
	 * Solve for the y coordinate that belongs to the current x coordinate.
	 * 
	 * @param wantedBit
	 *            The wanted low bit of y / x.
	 * @return true if there is a solution, false if y cannot be solved.
	 */
	public boolean recoverY(boolean wantedBit) {
		boolean flag = ValuePair.flag;
		char[] temp = coordX;
		if (!flag) {
			if (temp[0] == 0) {
				FieldOps.setSmall(coordY, curveConstant[1]);
				return true;
			}
			temp = FieldOps.newElement();
		}
		char[] y = FieldOps.newElement();
		try {
			FieldOps.sqr(y, coordX);
			FieldOps.multiply(temp, y, coordX);
			FieldOps.plus(temp, temp, curveConstant);
			int dat = temp[0];
			if (!flag) {
				if (dat == 0) {
					coordY[0] = 0;
					return true;
				} else {
					FieldOps.mulSmall(y, curveConstant[1]);
					FieldOps.invert(temp, y);
					FieldOps.plus(temp, coordX, temp);
					dat = FieldOps.trace(temp) ? 1 : 0;
				}
			}
			if (!flag) {
				if (dat != 0) {
					return false;
				}
				FieldOps.solveQuadratic(y, temp);
				dat = FieldOps.lowBit(y) ? 1 : 0;
			}
			if (dat != (wantedBit ? 1 : 0)) {
				y[1] ^= 0x1;
			}
			FieldOps.multiply(coordY, coordX, y);
		} finally {
			FieldOps.wipe(temp);
			FieldOps.wipe(y);
		}
		return true;
	}

	/**
	 * Tell whether this is the point at infinity, i.e. both coordinates are
	 * zero.
	 * 
	 * @return True for the point at infinity.
	 */
	public final boolean isInfinity() {
		boolean flag = ValuePair.flag;
		int x = coordX[0];
		if (!flag) {
			if (x != 0) {
				return false;
			} else {
				x = coordY[0];
			}
		}
		if (flag) {
			return (x & 0x1) != 0;
		}
		if (x != 0) {
			x = 0;
		} else {
			x = 1;
		}
		return (x & 0x1) != 0;
	}

	/**
	 * Add, in place, the other curve point into this one.
	 * 
	 * @param other
	 *            Other CurvePoint to add in.
	 */
	public void add(CurvePoint other) {
		boolean flag = ValuePair.flag;
		boolean infinity = other.isInfinity();
		CurvePoint curvePointObj;
		if (!flag) {
			if (infinity) {
				return;
			}
			curvePointObj = this;
			if (flag) {
				curvePointObj.copyFrom(other);
				return;
			}
			infinity = curvePointObj.isInfinity();
		}
		if (!infinity) {
			char[] temp = this.coordX;
			if (!flag) {
				if (FieldOps.isEqual(temp, other.coordX)) {
					temp = this.coordY;
					if (!flag) {
						if (FieldOps.isEqual(temp, other.coordY)) {
							this.doublePoint();
							if (!flag) {
								return;
							}
						} else {
							temp = this.coordX;
						}
					}
					this.coordX[0] = 0;
					this.coordY[0] = 0;
					return;
				}
				temp = FieldOps.newElement();
			}
			char[] u = temp;
			char[] tempu = FieldOps.newElement();
			char[] v = FieldOps.newElement();
			char tempv[] = FieldOps.newElement();
			FieldOps.plus(u, this.coordY, other.coordY);
			FieldOps.plus(tempu, this.coordX, other.coordX);
			FieldOps.invert(v, tempu);
			FieldOps.multiply(tempv, u, v);
			char w[] = FieldOps.newElement();
			FieldOps.sqr(w, tempv);
			FieldOps.plus(w, w, tempv);
			FieldOps.plus(w, w, tempu);
			FieldOps.plus(tempu, this.coordX, w);
			FieldOps.multiply(v, tempv, tempu);
			FieldOps.plus(v, v, w);
			FieldOps.plus(this.coordY, v, this.coordY);
			FieldOps.copy(this.coordX, w);
			if (!flag) {
				return;
			}
		}
		curvePointObj = this;
		curvePointObj.copyFrom(other);
	}

	/**
	 * Add the negation (x, x + y) of the given point into this one.
	 * 
	 * @param other
	 *            The point whose negation is added in.
	 */
	public void subtract(CurvePoint other) {
		CurvePoint b = new CurvePoint();
		FieldOps.copy(b.coordX, other.coordX);
		FieldOps.plus(b.coordY, other.coordX, other.coordY);
		add(b);
	}

	/**
	 * Double this point in place.
	 */
	public void doublePoint() {
		boolean flag = ValuePair.flag;
		char a[] = FieldOps.newElement();
		char b[] = FieldOps.newElement();
		char c[] = FieldOps.newElement();
		FieldOps.invert(b, coordX);
		FieldOps.multiply(a, coordY, b);
		FieldOps.plus(a, a, coordX);
		FieldOps.sqr(b, a);
		FieldOps.plus(b, b, a);
		FieldOps.sqr(coordY, coordX);
		FieldOps.multiply(c, a, b);
		FieldOps.plus(coordY, coordY, c);
		FieldOps.plus(coordY, coordY, b);
		FieldOps.copy(coordX, b);
		if (UiFlags.switchFlag) {
			ValuePair.flag = !flag;
		}
	}

	/**
	 * Multiply this point in place by the given scalar, walking the
	 * non-adjacent form given by the bits of 3 * scalar and scalar.
	 * 
	 * @param scalar
	 *            The scalar to multiply by.
	 * 
	 * @return This object.
	 */
	public CurvePoint multiplyScalar(BigInteger scalar) {
		boolean flag = ValuePair.flag;
		CurvePoint cloneThis = new CurvePoint(this);
		coordX[0] = 0;
		CurvePoint curvePointObj = this;
		if (!flag) {
			curvePointObj.coordY[0] = 0;
			if (scalar.signum() != 0) {
				BigInteger scalar3 = scalar.multiply(BigInteger.valueOf(3));
				int n = scalar3.bitLength() - 1;
				int i = 1;
				do {
					boolean a = scalar3.testBit(i);
					boolean b = scalar.testBit(i);
					if (a != b) {
						if (!flag) {
							if (a) {
								add(cloneThis);
								if (flag) {
									subtract(cloneThis);
								}
							} else {
								subtract(cloneThis);
							}
						}
					}
					if (i == n) {
						break;
					}
					i++;
					cloneThis.doublePoint();
				} while (!flag);
			}
			curvePointObj = this;
		}
		return curvePointObj;
	}

	/**
	 * Return the low bit of y / x, the bit kept by the compressed encoding.
	 * 
	 * @return The low bit of y / x, or false when x is zero.
	 */
	public boolean lowBitOfYOverX() {
		char[] temp = coordX;
		if (!ValuePair.flag) {
			if (temp[0] == 0) {
				return false;
			}
			temp = FieldOps.newElement();
		}
		char a[] = temp;
		char b[] = FieldOps.newElement();
		FieldOps.invert(a, coordX);
		FieldOps.multiply(b, coordY, a);
		return FieldOps.lowBit(b);
	}

	/**
	 * Return the x coordinate as a BigInteger.
	 * 
	 * @return The x coordinate.
	 */
	public BigInteger xToBigInteger() {
		return FieldOps.toBigInteger(coordX);
	}

	/**
	 * Compressed encoding of this point: 2x plus the low bit of y / x, or 1 when
	 * x is zero and y is not.
	 * 
	 * @return The encoded point.
	 */
	public BigInteger toEncoded() {
		boolean flag = ValuePair.flag;
		BigInteger n = FieldOps.toBigInteger(coordX);
		char first = coordX[0];
		BigInteger b;
		if (!flag) {
			if (first != 0) {
				b = n.shiftLeft(1);
				if (flag) {
					return b;
				}
				if (!lowBitOfYOverX()) {
					return b;
				}
				n = b.add(BigInteger.valueOf(1));
			} else {
				first = coordY[0];
				if (first != 0) {
					n = BigInteger.valueOf(1);
				}
			}
			return n;
		}
		if (first != 0) {
			n = BigInteger.valueOf(1);
		}
		return n;
	}

	/**
	 * Set this point from its compressed encoding (see toEncoded).
	 * 
	 * @param encodedPoint
	 *            Sets this CurvePoint to the value stored in the big integer.
	 */
	public void setFromEncoded(BigInteger encodedPoint) {
		boolean flag = ValuePair.flag;
		int oddy = encodedPoint.testBit(0) ? 1 : 0;
		BigInteger x = encodedPoint.shiftRight(1);
		FieldOps.load(coordX, x);

		int i;
		if (flag) {
			i = coordX[0];
		} else {
			i = coordX[0];
			if (i == 0) {
				if (oddy == 0) {
					coordY[0] = 0;
					return;
				}
			}
			i = recoverY(oddy != 0) ? 1 : 0;
		}
		if (i == 0) {
			throw new RuntimeException(stringTable[2]);
		}
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append('(');
		buf.append(FieldOps.format(coordX));
		buf.append(stringTable[0]);
		buf.append(FieldOps.format(coordY));
		buf.append(')');
		return buf.toString();
	}

	/**
	 * See that this point satisfies the elliptic curve equation, or return false if
	 * it does not.
	 * 
	 * @return True if the current point value satisfies y ** 2 + xy = x ** 3 + b
	 */
	public boolean isOnCurve() {
		char[] y = FieldOps.newElement();
		char tmp[] = FieldOps.newElement();
		char x[] = FieldOps.newElement();
		FieldOps.sqr(y, coordY);
		FieldOps.multiply(tmp, coordX, coordY);
		FieldOps.plus(y, y, tmp);
		FieldOps.sqr(tmp, coordX);
		FieldOps.multiply(x, tmp, coordX);
		FieldOps.plus(tmp, x, curveConstant);
		return FieldOps.isEqual(y, tmp);
	}

	@Override
	public boolean equals(Object obj) {
		boolean flag = ValuePair.flag;
		boolean ret;
		if (!flag) {
			if (!(obj instanceof CurvePoint)) {
				return false;
			}
		}
		CurvePoint other = (CurvePoint) obj;
		ret = FieldOps.isEqual(coordX, other.coordX);
		if (!flag) {
			if (!ret) {
				ret = false;
			} else ret = FieldOps.isEqual(coordY, other.coordY);
		} else {
			return ret;
		}
		if (flag) {
			return ret;
		}
		if (ret) {
			ret = true;
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * Generate a random point.
	 * 
	 * @param random
	 *            Generator of random numbers for randomize point.
	 */
	public void randomize(Random random) {
		boolean flag = ValuePair.flag;
		while (true) {
			FieldOps.fillRandom(coordX, random);
			boolean sqrt = recoverY(false);
			while (sqrt) {
				sqrt = isOnCurve();
				if (!flag) {
					if (!sqrt) {
						throw new RuntimeException(stringTable[1]);
					}
					return;
				}
			}
		}
	}

	/**
	 * Wipe both coordinates.
	 */
	public void clear() {
		FieldOps.wipe(coordX);
		FieldOps.wipe(coordY);
	}

	/**
	 * Replace y with x + y, which negates this point.
	 */
	public void negate() {
		FieldOps.plus(coordY, coordX, coordY);
	}

	// Strings are kept encoded and decoded once when the class loads.
	private static String[] stringTable;
	static {
		String localExternalValue = "A8";
		char localCharArray[] = localExternalValue.toCharArray();
		for (int i = 0; i < localCharArray.length; i++) {
			char localObject = localCharArray[i];
			int k;
			switch (i % 5) {
			case 0:
				k = 109;
				break;
			case 1:
				k = 24;
				break;
			case 2:
				k = 90;
				break;
			case 3:
				k = 88;
				break;
			default:
				k = 80;
				break;
			}
			localCharArray[i] = (char) (localObject ^ k);
		}
		String str = new String(localCharArray).intern();

		localExternalValue = "";
		localCharArray = localExternalValue.toCharArray();
		for (int i = 0; i < localCharArray.length; i++) {
			char localObject = localCharArray[i];
			int k;
			switch (i % 5) {
			case 0:
				k = 109;
				break;
			case 1:
				k = 24;
				break;
			case 2:
				k = 90;
				break;
			case 3:
				k = 88;
				break;
			default:
				k = 80;
				break;
			}
			localCharArray[i] = (char) (localObject ^ k);
		}
		String str2 = new String(localCharArray).intern();

		localExternalValue = "";
		localCharArray = localExternalValue.toCharArray();
		for (int i = 0; i < localCharArray.length; i++) {
			char localObject = localCharArray[i];
			int k;
			switch (i % 5) {
			case 0:
				k = 109;
				break;
			case 1:
				k = 24;
				break;
			case 2:
				k = 90;
				break;
			case 3:
				k = 88;
				break;
			default:
				k = 80;
				break;
			}
			localCharArray[i] = (char) (localObject ^ k);
		}
		String str3 = new String(localCharArray).intern();

		CurvePoint.stringTable = new String[] { str, str2, str3 };
	}
}
