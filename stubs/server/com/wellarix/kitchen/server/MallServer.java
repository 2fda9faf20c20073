package com.wellarix.kitchen.server;

import java.io.IOException;
import java.net.InetAddress;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Stand-in for the shop backend (the app's https://mall.example/): a mockwebserver on 127.0.0.1
 * with one {@link MallDispatcher} over an in-memory {@link MallStore} seeded from seed.json.
 * Start it, point the app at {@link #url()} (system property mall.base.url), and use
 * {@link #store()} to read SMS codes, inspect the cart and orders, or flip server-side states.
 */
public final class MallServer {

    /** Kept so its level sticks: mockwebserver logs every request at INFO. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private volatile MallStore store;

    private MallServer() {
    }

    /** Starts on 127.0.0.1 at any free port. */
    public static MallServer start() {
        return start(0);
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port). */
    public static MallServer start(int port) {
        LOG.setLevel(Level.WARNING);
        MallServer s = new MallServer();
        try {
            s.server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new IllegalStateException("the shop backend stand-in cannot start", e);
        }
        s.reset();
        return s;
    }

    /** The base URL, ending in "/", e.g. http://127.0.0.1:40123/ (the value for mall.base.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public MallStore store() {
        return store;
    }

    /** Starts again from the seed: a fresh store behind a fresh dispatcher (tokens and codes are dropped). */
    public void reset() {
        store = new MallStore(url());
        server.setDispatcher(new MallDispatcher(store));
    }

    /** The underlying server, e.g. for getRequestCount() or takeRequest() in a test. */
    public MockWebServer server() {
        return server;
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already stopped
        }
    }
}
