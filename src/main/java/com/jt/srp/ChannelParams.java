package com.jt.srp;

interface ChannelParams {
	int paramA = 255;
	int paramB = 15;
	char paramC = 0x11;
	char paramD = 2048;
	int paramE = 3;
	int paramF = 3;
	int paramG = 1;
	int paramH = 1;
	int paramI = 0;
	char paramJ = 161;
	int paramK = 32460;
	int paramL = 121;
}
