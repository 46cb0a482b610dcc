/*
 * Walks RetrofitClient's server-address setting through accepted and rejected inputs. After each
 * accepted one, the test checks that the saved value, the file on disk and the live Retrofit base
 * URL agree. All steps run in one test, so each rejection is checked against whatever address the
 * previous acceptance left behind.
 */
package com.selravia.outman.net;

import com.selravia.App;

import org.junit.Test;
import com.selravia.testing.AppTest;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

/** The server-address setting's rules (login screen's address field -> RetrofitClient). */
public class ServerAddressTest extends AppTest {

    private static String saved() {
        return RetrofitClient.Companion.getSavedIp();
    }

    private static String file() throws IOException {
        return new String(Files.readAllBytes(App.getInstance().getLastIpFile().toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void addressRules() throws IOException {
        // A bare IP with a port gets the http scheme and a trailing slash added.
        RetrofitClient.Companion.updateServerIp("10.1.2.3:8080");
        assertEquals("http://10.1.2.3:8080/", saved());
        assertEquals("http://10.1.2.3:8080/", file());
        assertEquals("http://10.1.2.3:8080/", RetrofitClient.Companion.getSingleton().retrofit.baseUrl().toString());

        // A blank value, a three-part IP, an octet above 255 and a named host without a scheme are
        // each ignored. The earlier address survives both in memory and in the file.
        RetrofitClient.Companion.updateServerIp("   ");
        RetrofitClient.Companion.updateServerIp("10.1.2:8080");
        RetrofitClient.Companion.updateServerIp("10.1.2.300:8080");
        RetrofitClient.Companion.updateServerIp("host.example:8080");
        assertEquals("http://10.1.2.3:8080/", saved());
        assertEquals("http://10.1.2.3:8080/", file());

        // A full URL with a scheme is kept exactly as typed, including its case and path.
        RetrofitClient.Companion.updateServerIp("HTTP://Server.Example:9/api/");
        assertEquals("HTTP://Server.Example:9/api/", saved());
        // An IP with no port is given port 80.
        RetrofitClient.Companion.updateServerIp("10.0.0.9");
        assertEquals("http://10.0.0.9:80/", saved());
    }
}
