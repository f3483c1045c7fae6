package com.beltenex.testing;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.standin.StandInServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import beltenex.com.environmentswitcher.Constants;
import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * JUnit rule for Robolectric tests: starts the stand-in server on a free loopback port and selects
 * the environment LOCAL (pref_switcher_option) with that port (pref_local_server_port) in the app's
 * default SharedPreferences, so every link of EnvironmentManager points at the server; stops the
 * server after the test. Use: {@code @Rule public final StandIn standIn = new StandIn();}, then start
 * the screen.
 */
public final class StandIn extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() {
        server = StandInServer.start(0);
        Context context = ApplicationProvider.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(Constants.pref_switcher_option, "LOCAL")
                .putInt(EnvironmentManager.PREF_LOCAL_SERVER_PORT, server.port())
                .commit();
    }

    @Override
    protected void after() {
        server.close();
    }

    public StandInServer server() {
        return server;
    }

    /** Sends a request to the server from the test (e.g. to choose a data file); returns the body. */
    public String send(String method, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (connection.getResponseCode() >= 400) {
            throw new IOException(method + " " + path + ": " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
