package com.selvevia.streamer.example;

import com.selvevia.stubs.server.Feed;
import com.selvevia.stubs.server.StandInServer;
import com.selvevia.stubs.server.Users;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExampleTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteArrayOutputStream err = new ByteArrayOutputStream();

    private int run(String... args) throws Exception {
        // Autoflush is on, so everything printed is in the byte buffers when run returns.
        return Example.run(args, new PrintStream(out, true, "UTF-8"), new PrintStream(err, true, "UTF-8"));
    }

    @Test
    public void logsInSubscribesPrintsTheQuoteAndTheStatsAndCloses() throws Exception {
        final StandInServer server = new StandInServer(Users.read(new File("../stubs/server/users.json")),
                Feed.read(new File("../stubs/server/feed.json")));
        // The returned port is used for both the stream URI and the auth host.
        final int port = server.start(0);
        try {
            assertEquals(err.toString("UTF-8"), 0, run("--uri=http://127.0.0.1:" + port + "/stream/",
                    "--host=127.0.0.1", "--port=" + port, "--wmid=1001", "--user=alice", "--password=alice-secret",
                    "--symbols=AAPL", "--types=QUOTE"));
        } finally {
            // Stopped whether or not run throws, before the output is checked.
            server.stop();
        }
        final String printed = out.toString("UTF-8");
        // The feed's AAPL quote: bid 189.25 x 200, ask 189.5 x 300.
        assertTrue(printed, printed.matches("(?s).*\nQ, [^\n]*, AAPL, [^\n]*, 189\\.25, 200, [^\n]*, 189\\.5, 300, .*"));
        // The expected ids follow the order of Example's requests: subscribe, then stats as 2,
        // then unsubscribe as 3.
        assertTrue(printed, printed.contains("class: StatsResponse, requestId: 2, code: 200"));
        assertTrue(printed, printed.contains("number of subscribed l1 symbols: 1"));
        assertTrue(printed, printed.contains("class: UnsubscribeResponse, requestId: 3, code: 200"));
    }

    @Test
    public void aBadArgumentGetsTheUsageLineAndExitCode2() throws Exception {
        assertEquals(2, run("--uri=http://127.0.0.1:1/stream/", "--host=127.0.0.1", "--wmid=2001",
                "--symbols=AAPL", "--types=QUOTE,BOGUS"));
        // No --uri here, and uri is the first value checked after the parsing loop, so this is the
        // error reported.
        assertEquals(2, run("--host=127.0.0.1", "--wmid=2001", "--symbols=AAPL", "--types=QUOTE"));
        // No stack trace: the reason and the usage line, nothing else.
        assertEquals("error: unknown data type BOGUS\n" + Example.USAGE + "\n"
                + "error: missing --uri\n" + Example.USAGE + "\n", err.toString("UTF-8"));
        // Both runs fail inside Args, before anything is printed to out.
        assertEquals("", out.toString("UTF-8"));
    }
}
