package com.jt.dog.protocol;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The licence server's remote interface, as its client stub calls it.
 */
public interface ServerProvide extends Remote {

	public Object get(String paramString1, String paramString2, Object paramObject) throws RemoteException;

	public void login(String paramString1, String paramString2, String paramString3, String paramString4,
			ClientProvide paramClientProvide) throws RemoteException;

	public void logout(String paramString1, String paramString2) throws RemoteException;

	public void put(String paramString1, String paramString2, Object paramObject1, Object paramObject2)
			throws RemoteException;

	public void verify(String paramString1, String paramString2) throws RemoteException;
}
