package com.jt.srp;

interface FrameParams {
	int paramA = 132;
	int paramB = 12;
	char paramC = 0xb;
	int paramD = 2;
	int paramE = 83;
	char paramF = 2048;
	int paramG = 10;
	int paramH = 2048;
	int paramI = 2048;
	char paramJ = 2083;
	int paramK = 4100;
	int paramL = 60;
}
