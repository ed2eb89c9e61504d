package com.ixnelix.registertoolkit.net;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the registration server that FormPoster posts to, which can't
 * be had. On /register it answers each posted field as a key=value line, then
 * status=refused: it grants nothing. Other paths get the server's own 404.
 * Start: FormServer PORT (bound to localhost).
 */
public class FormServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/register", exchange -> {
            String form;
            try (InputStream in = exchange.getRequestBody()) {
                form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            StringBuilder answer = new StringBuilder();
            for (String pair : form.split("&")) {
                int idx = pair.indexOf('=');
                if (idx != -1) {
                    answer.append(URLDecoder.decode(pair.substring(0, idx), StandardCharsets.UTF_8)).append('=')
                          .append(URLDecoder.decode(pair.substring(idx + 1), StandardCharsets.UTF_8)).append('\n');
                }
            }
            answer.append("status=refused\n");
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("FormServer on http://localhost:" + args[0] + "/register");
    }
}
