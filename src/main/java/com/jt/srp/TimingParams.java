package com.jt.srp;

interface TimingParams {
	int paramA = 48;
	int paramB = 16;
	char paramC = 3;
	int paramD = 1;
	int paramE = 45;
	char paramF = 2048;
	int paramG = 1;
	int paramH = 10240;
	int paramI = 0;
	char paramJ = 2902;
	int paramK = 65036;
	int paramL = 17;
}
