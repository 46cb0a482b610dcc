package com.selravia.outman.net;

import com.selravia.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

/**
 * The saved server address comes back at the next start. A configuration of its own gives this
 * test a fresh class loader, so RetrofitClient starts as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.selravia.outman.net")
public class ServerAddressRestoreTest {
    @Test
    public void savedAddressIsUsedAtStart() throws Exception {
        Files.write(App.getInstance().getLastIpFile().toPath(), "http://127.0.0.1:9/".getBytes(StandardCharsets.UTF_8));
        assertEquals("http://127.0.0.1:9/", RetrofitClient.Companion.getSingleton().retrofit.baseUrl().toString());
    }
}
