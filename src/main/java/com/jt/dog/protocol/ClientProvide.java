package com.jt.dog.protocol;

import java.rmi.Remote;

/**
 * The callback that a client hands to the server at login.
 */
public interface ClientProvide extends Remote {
}
