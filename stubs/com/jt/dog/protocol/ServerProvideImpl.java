package com.jt.dog.protocol;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

/**
 * Stand-in for the licence (dongle) server, which can't be had: a remote
 * ServerProvide that refuses every call. Java RMI hands its clients the
 * project's ServerProvideImpl_Stub. Start: ServerProvideImpl PORT.
 */
public class ServerProvideImpl extends UnicastRemoteObject implements ServerProvide {

	private static final long serialVersionUID = 1L;

	public ServerProvideImpl() throws RemoteException {
	}

	private static RemoteException refuse(String call, String first) {
		return new RemoteException(call + " refused for " + first);
	}

	public Object get(String paramString1, String paramString2, Object paramObject) throws RemoteException {
		throw refuse("get", paramString1);
	}

	public void login(String paramString1, String paramString2, String paramString3, String paramString4,
			ClientProvide paramClientProvide) throws RemoteException {
		throw refuse("login", paramString1);
	}

	public void logout(String paramString1, String paramString2) throws RemoteException {
		throw refuse("logout", paramString1);
	}

	public void put(String paramString1, String paramString2, Object paramObject1, Object paramObject2)
			throws RemoteException {
		throw refuse("put", paramString1);
	}

	public void verify(String paramString1, String paramString2) throws RemoteException {
		throw refuse("verify", paramString1);
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.rmi.server.hostname", "localhost");
		Registry registry = LocateRegistry.createRegistry(Integer.parseInt(args[0]));
		registry.rebind("ServerProvide", new ServerProvideImpl());
		System.out.println("ServerProvide bound on localhost:" + args[0]);
	}
}
