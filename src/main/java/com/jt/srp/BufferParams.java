package com.jt.srp;

interface BufferParams {
	int paramA = 80;
	int paramB = 16;
	char paramC = 5;
	int paramD = 2;
	int paramE = 45;
	char paramF = 2048;
	int paramG = 4;
	int paramH = 10240;
	int paramI = 10240;
	char paramJ = 0xfad;
	int paramK = 65084;
	int paramL = 33;
}
