package com.jt.srp;

interface FieldParams {
	int degree = 63;
	int baseDegree = 9;
	char extensionDegree = 7;
	int middleExponent = 1;
	int baseLowTerms = 17;
	char paramF = 2048;
	int paramG = 1;
	int paramH = 33;
	int paramI = 0;
	char paramJ = 43;
	int paramK = 544;
	int paramL = 27;
}
