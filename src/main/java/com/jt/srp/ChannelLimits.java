package com.jt.srp;

interface ChannelLimits {
	int paramA = 33;
	int paramB = 11;
	char paramC = 3;
	int paramD = 1;
	int paramE = 5;
	char paramF = 2048;
	int paramG = 1;
	int paramH = 513;
	int paramI = 0;
	char paramJ = 101;
	int paramK = 1964;
	int paramL = 12;
}
