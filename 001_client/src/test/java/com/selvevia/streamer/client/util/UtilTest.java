/*
 * Checks two settings that change JVM-wide state: the root level set through LoggerConfig must
 * reach an slf4j logger of the client library, and SSLUtils.disablesslverification must replace
 * both the default hostname verifier and the default socket factory of HttpsURLConnection. Neither
 * test restores the old state, so later tests in the same JVM see it.
 */
package com.selvevia.streamer.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Test;
import org.slf4j.LoggerFactory;

public class UtilTest {

    @Test
    public void logLevelReachesTheLibraryLoggers() {
        final org.slf4j.Logger log = LoggerFactory.getLogger("com.selvevia.streamer.client.impl.StreamImpl");
        LoggerConfig.setLogRootLevel(LoggerConfig.LVL_WARN);
        assertEquals("WARN", LoggerConfig.getCurrentLevel());
        assertFalse(log.isInfoEnabled());
        LoggerConfig.setLogRootLevel(LoggerConfig.LVL_DEBUG);
        assertTrue(log.isDebugEnabled());
    }

    @Test
    public void certificateChecksCanBeSwitchedOff() {
        final SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
        // Before the switch, the default verifier rejects this host.
        assertFalse(HttpsURLConnection.getDefaultHostnameVerifier().verify("elsewhere.invalid", null));
        SSLUtils.disablesslverification();
        assertTrue(HttpsURLConnection.getDefaultHostnameVerifier().verify("elsewhere.invalid", null));
        assertFalse(before == HttpsURLConnection.getDefaultSSLSocketFactory());
    }
}
