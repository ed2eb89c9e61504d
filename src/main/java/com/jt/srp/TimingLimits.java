package com.jt.srp;

interface TimingLimits {
	int paramA = 63;
	int paramB2 = 9;
	char paramC = 7;
	int paramD = 1;
	int paramE = 17;
	char paramF = 2048;
	int paramG = 1;
	int paramH = 33;
	int paramI = 0;
	char paramJ = 43;
	int paramK = 544;
	int paramL = 27;
}
