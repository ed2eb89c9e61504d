package com.jt.srp;

class CodecParams {
	int paramA = 1264;
	int paramB = 16;
	char paramC = 79;
	int paramD = 9;
	int paramE = 45;
	char paramF = 2048;
	int paramG = 1;
	int paramH = 10240;
	int paramI = 0;
	char paramJ = 2053;
	int paramK = 65428;
	int paramL = 625;
}
