package com.jt.dog.protocol;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;

import org.junit.Test;

public class ServerProvideImpl_StubTest {

	private interface Call {
		void run() throws RemoteException;
	}

	private static void assertRefused(String message, Call call) {
		try {
			call.run();
			fail(message + " was not refused");
		} catch (RemoteException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}

	@Test
	public void everyCallReachesTheServerAndComesBackRefused() throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		ServerProvideImpl.main(new String[] { String.valueOf(port) });
		ServerProvide server = (ServerProvide) LocateRegistry.getRegistry("localhost", port).lookup("ServerProvide");
		assertTrue(server instanceof ServerProvideImpl_Stub);

		assertRefused("login refused for alice", () -> server.login("alice", "secret", "host", "app", null));
		assertRefused("logout refused for alice", () -> server.logout("alice", "session"));
		assertRefused("verify refused for serial", () -> server.verify("serial", "code"));
		assertRefused("get refused for count", () -> server.get("count", "app", null));
		assertRefused("put refused for count", () -> server.put("count", "app", "k", Integer.valueOf(1)));
	}
}
