package com.jt.srp;

interface FrameLimits {
	int paramA = 165;
	int paramB = 15;
	char paramC = 0xb;
	int paramD = 2;
	int paramE = 3;
	char paramF = 2048;
	int paramG = 10;
	int paramH = 1;
	int paramI = 1;
	char paramJ = 140;
	int paramK = 32520;
	int paramL = 76;
}
