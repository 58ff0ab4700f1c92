/*
 * Checks ConfigJson: values read from a JSON file reach AuthCfg, keys left out keep their
 * defaults, a name that is not on disk is read from the classpath, and a missing file or a
 * directory raises FileNotFoundException naming the path.
 */
package com.selvevia.streamer.client.cfg;

import com.selvevia.streamer.client.auth.cfg.AuthCfg;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ConfigJsonTest {

    /**
     * TemporaryFolder gives each test its own directory and deletes it afterwards.
     */
    @Rule
    public final TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void fileValuesReachAuthAndAbsentKeysKeepDefaults() throws Exception {
        final File file = dir.newFile("client.json");
        // The text holds a // comment, which the reader must accept; path is left out so that it
        // keeps PATH_DEFAULT.
        Files.write(file.toPath(), ("{ // comments are allowed\n \"auth\": {\"protocol\": \"http\","
                + " \"host\": \"localhost\", \"port\": 8080, \"timeout_ms\": 250}}").getBytes(StandardCharsets.UTF_8));
        final AuthCfg auth = new ConfigJson().file(file.getPath()).build().auth();
        assertEquals("http", auth.protocol());
        assertEquals("localhost", auth.host());
        assertEquals(Integer.valueOf(8080), auth.port());
        assertEquals(Integer.valueOf(250), auth.timeout_ms());
        assertEquals(AuthCfg.PATH_DEFAULT, auth.path());

        // Not a file on disk: read from the classpath root.
        final AuthCfg resource = new ConfigJson().file("client.json").build().auth();
        // The classpath copy sets a host but no protocol, so the protocol falls back to
        // PROTOCOL_DEFAULT.
        assertEquals("classpath-host", resource.host());
        assertEquals(AuthCfg.PROTOCOL_DEFAULT, resource.protocol());
    }

    @Test
    public void missingFileOrDirectoryIsNotFound() throws Exception {
        // Both an absent file and an existing directory must be reported as not found.
        for (String name : new String[] {new File(dir.getRoot(), "absent.json").getPath(), dir.getRoot().getPath()}) {
            try {
                new ConfigJson().file(name).build();
                fail(name + " was read");
            } catch (FileNotFoundException expected) {
                // The message must contain the name in single quotes.
                assertTrue(expected.getMessage(), expected.getMessage().contains("'" + name + "'"));
            }
        }
    }
}
