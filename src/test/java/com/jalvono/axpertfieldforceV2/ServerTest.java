package com.jalvono.axpertfieldforceV2;

import org.junit.After;
import org.junit.Before;

import server.AxpertServer;

/** A test that starts the app as a new process, against a server stand-in of its own. */
public abstract class ServerTest {
    protected AxpertServer server;

    @Before
    public void startServer() throws Exception {
        TestSupport.resetApp();
        server = AxpertServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
