package com.elrotra.mone;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the server replacement once per test JVM, on a free loopback port, and points the app's
 * address setting at it before any app class reads it.
 */
public final class TestServer {

    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("mone.addressUrl", server.getAddressUrl());
        }
        return server;
    }

    /**
     * Runs the main looper (where Retrofit delivers its callbacks) until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private TestServer() {
    }
}
