package com.sytedor.phonecontactscall;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/**
 * Test support: the start-up services' local server (stubs/server/LocalServer.java, data from
 * stubs/server), run once per test JVM on a free port of 127.0.0.1 and stopped when the JVM exits.
 * The port is kept in a system property, so every Robolectric sandbox finds the same server.
 */
public final class LocalServerProcess {
    private static final String PORT_PROPERTY = "localserver.test.port";

    private LocalServerProcess() {
    }

    public static synchronized int port() throws Exception {
        String running = System.getProperty(PORT_PROPERTY);
        if (running != null) {
            return Integer.parseInt(running);
        }
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process server = new ProcessBuilder(java, "stubs/server/LocalServer.java", String.valueOf(port), "stubs/server")
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        BufferedReader output = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        String line = output.readLine();
        if (line == null || !line.startsWith("Local server on")) {
            server.destroy();
            throw new IllegalStateException("the local server did not start: " + line);
        }
        System.setProperty(PORT_PROPERTY, String.valueOf(port));
        return port;
    }
}
