package com.ixnelix.registertoolkit.net;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Hashtable;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class FormPosterTest {

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void postsTheFormAndSplitsTheAnswer() throws Exception {
        int port = freePort();
        FormServer.main(new String[] { String.valueOf(port) });
        Hashtable params = new Hashtable();
        params.put("name", "alice");
        params.put("serial", "a=b");
        params.put("remark", "one & two");
        Hashtable answer = new FormPoster(new URL("http://localhost:" + port + "/register"), params).submit();
        assertEquals("alice", answer.get("name"));
        assertEquals("a=b", answer.get("serial"));
        assertEquals("one & two", answer.get("remark"));
        assertEquals("refused", answer.get("status"));
        assertEquals(4, answer.size());

        // a 404 answer is read from the error body
        assertTrue(new FormPoster(new URL("http://localhost:" + port + "/none"), params).submit().isEmpty());
    }

    @Test
    public void aLineWithoutEqualsSplitsAtItsFirstColon() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "code: 7:1\nnone\n".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Hashtable answer = new FormPoster(new URL("http://localhost:" + server.getAddress().getPort() + "/"), new Hashtable()).submit();
            assertEquals(" 7:1", answer.get("code"));
            assertEquals(1, answer.size());
        } finally {
            server.stop(0);
        }
    }
}
