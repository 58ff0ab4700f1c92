package com.selvevia.streamer.client;

import com.selvevia.streamer.client.auth.cfg.AuthCfgBuilder;
import com.selvevia.streamer.client.cfg.ConfigProgrammatic;
import com.selvevia.streamer.messages.control.ConnectResponse;
import com.selvevia.streamer.messages.control.ExchangeSubscribeResponse;
import com.selvevia.streamer.messages.control.StatsResponse;
import com.selvevia.streamer.messages.control.StreamEntitlement;
import com.selvevia.streamer.messages.control.SubscribeResponse;
import com.selvevia.streamer.messages.control.UnsubscribeResponse;
import com.selvevia.streamer.messages.market.DataMessage;
import com.selvevia.stubs.server.Feed;
import com.selvevia.stubs.server.StandInServer;
import com.selvevia.stubs.server.Users;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * STOMP streams as a caller uses them, against the stand-in server's STOMP endpoint and its
 * sample feed (stubs/server/feed.json).
 */
public class StompStreamTest {

    /**
     * These are static, so every test shares one server and its state, such as the echo counter
     * that theOpenFlowMessageIsEchoedUnchanged compares against a starting value.
     */
    private static StandInServer server;
    private static StreamFactory factory;
    /**
     * Built from the port the server picked, so the port exists only after start() has run.
     */
    private static String uri;

    /** Each AAPL message of the feed, in feed order: its class, then a getter and its value. */
    private static final String[] AAPL = {
        "SymbolInfoImpl getExcode NSD", "SymbolStatusImpl getNote trading resumes",
        "DerivativeInfoImpl getOpenInterest 45210", "AlertImpl getAlertId 77", "QuoteImpl getBidPrice 189.25",
        "PriceDataImpl getVWAP 189.21", "TradeImpl getPrice 189.35", "BookOrderImpl getOrderId 1001",
        "BookDeleteImpl getOrderReference R-1000", "PurgeBookImpl getSymbol AAPL",
        "MMQuoteImpl getMarketMakerId MMA1", "IntervalImpl getVWAP 189.35",
        "NethousePositionImpl getMarketMakerId NHP1", "LastSaleImpl getPreviousClose 188.0",
        "LimitUpLimitDownImpl isBidNotExecutable true", "IVGreeksImpl getDelta 0.55",
        "ImbalanceStatusImpl getReferencePrice 189.3"};

    /**
     * JUnit 4 makes a new instance for each test method, so each test starts with an empty queue;
     * it is filled by whichever thread runs the callback registered in open().
     */
    private final BlockingQueue<Object> data = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void start() throws Exception {
        // These paths are relative to the working directory, so the tests expect to run one level
        // below the directory that holds stubs.
        server = new StandInServer(Users.read(new File("../stubs/server/users.json")),
                Feed.read(new File("../stubs/server/feed.json")));
        // Port 0 lets the server choose a free port, which start() returns; both the stream URI
        // and the auth config are built from it.
        final int port = server.start(0);
        uri = "ws://127.0.0.1:" + port + "/stream/stomp";
        factory = new StreamStompFactory(new ConfigProgrammatic()
                .auth(new AuthCfgBuilder().host("127.0.0.1").port(port).protocol("http").build()).build());
    }

    @AfterClass
    public static void stop() throws Exception {
        factory.close();
        server.stop();
    }

    /**
     * The message callback is set before open, so every message delivered later goes to the data
     * queue; a failed open or a non-200 code fails the test here.
     */
    private Stream open(StreamCfg.Auth auth) throws Exception {
        final Stream s = factory.create();
        s.onmessage(new OnMessage<Object>() {
            @Override
            public void message(Object m) {
                data.add(m);
            }
        });
        final ConnectResponse r = s.open(new StreamCfg.Builder().uri(uri).auth(auth).checkVersion(false).build());
        assertEquals(200, r.getCode());
        // A positive limit is required because the split test relies on the server dividing large
        // subscriptions by this value.
        assertTrue(r.getMaxEntitlementsPerSubscription() > 0);
        assertSame(Stream.STATE.OPEN, s.state());
        return s;
    }

    private Stream open() throws Exception {
        // The default login is the wmid 2001 entry from users.json.
        return open(new StreamCfg.AuthWmid("2001"));
    }

    /** Collects the answers of one request. */
    private static class Reply<R> implements OnResponse<R> {
        /**
         * Unbounded, so an extra answer to the same request stays visible; the split test checks
         * that none arrives.
         */
        final BlockingQueue<R> answers = new LinkedBlockingQueue<>();

        @Override
        public void response(R r) {
            answers.add(r);
        }

        @Override
        public void error(Exception e) {
            // fail throws on the thread that calls error(); if that is not the test thread, the
            // test instead fails in get() with "no answer" after the timeout.
            fail(e.toString());
        }

        R get() throws InterruptedException {
            // Waits at most 5 seconds; a timeout gives null, which fails as "no answer".
            final R r = answers.poll(5, TimeUnit.SECONDS);
            assertNotNull("no answer", r);
            return r;
        }
    }

    @Test
    public void opensWithSidWmidOrTokenAndRefusesAnUnknownSid() throws Exception {
        // Three accepted auth kinds: credentials, wmid and enterprise token. Each stream is opened
        // and closed at once, and close(null) registers no close callback.
        final StreamCfg.Auth[] good = {new StreamCfg.AuthCredentials("1001", "alice", "alice-secret"),
            new StreamCfg.AuthWmid("2001"), new StreamCfg.AuthEnterpriseToken("enterprise-token-1", "3001")};
        for (StreamCfg.Auth auth : good) {
            open(auth).close(null);
        }
        final Stream s = factory.create();
        try {
            // An SID the server never issued must make open throw StreamException and leave the
            // stream BROKEN rather than OPEN.
            s.open(new StreamCfg.Builder().uri(uri).auth(new StreamCfg.AuthSid("not-issued")).checkVersion(false).build());
            fail("opened with an unknown SID");
        } catch (StreamException e) {
            assertSame(Stream.STATE.BROKEN, s.state());
        }
        s.close(null);
    }

    @Test
    public void subscribeDeliversEveryDataKindThenUnsubscribes() throws Exception {
        final Stream s = open();
        final Reply<SubscribeResponse> sub = new Reply<>();
        // One subscription to every Datatype for AAPL; the answer must list one entitlement for
        // each type.
        s.subscribe(new Subscription.Builder().symbols("AAPL").types(Datatype.values()).build(), sub);
        assertEquals(Datatype.values().length, sub.get().getEntitlements().size());
        // Messages are polled one at a time and compared with the table in order, so the delivery
        // order must match the feed order.
        for (String expected : AAPL) {
            // A limit of 3 keeps spaces in the value: "SymbolStatusImpl getNote trading resumes"
            // splits into the class, "getNote" and "trading resumes".
            final String[] e = expected.split(" ", 3);
            final Object msg = data.poll(5, TimeUnit.SECONDS);
            assertNotNull(expected, msg);
            assertEquals(e[0], msg.getClass().getSimpleName());
            assertEquals("AAPL", msg.getClass().getMethod("getSymbol").invoke(msg));
            // Values are compared as text from String.valueOf, so 189.25 as a double, 45210 as a
            // number and true as a boolean all match their table strings.
            assertEquals(expected, e[2], String.valueOf(msg.getClass().getMethod(e[1]).invoke(msg)));
            // The table holds only one of the two LimitUpLimitDown flags, so the other is checked
            // here as false.
            if (e[1].equals("isBidNotExecutable")) {
                assertEquals(Boolean.FALSE, msg.getClass().getMethod("isAskNotExecutable").invoke(msg));
            }
        }
        final Reply<UnsubscribeResponse> unsub = new Reply<>();
        // Only QUOTE is removed, so the first unsubscribed entitlement must be AAPL QUOTE.
        s.unsubscribe(new Subscription.Builder().symbols("AAPL").types(Datatype.QUOTE).build(), unsub);
        final StreamEntitlement gone = unsub.get().getUnsubscribed().iterator().next();
        assertEquals("AAPL", gone.getSymbol());
        assertEquals("QUOTE", gone.getMarketdatatype().name());
        s.close(null);
    }

    @Test
    public void aSubscriptionSplitByTheEntitlementLimitGetsOneMergedResponse() throws Exception {
        final Stream s = open();
        final Reply<SubscribeResponse> sub = new Reply<>();
        // 2 types a symbol against a limit of 4: three requests, one answer
        s.subscribe(new Subscription.Builder().symbols("AAPL", "MSFT", "IBM", "XOM", "NOPE")
                .types(Datatype.QUOTE, Datatype.TRADE).skipHeavyInitialLoad(true).build(), sub);
        // 5 symbols times 2 types make 10 entitlements; at 4 per request that gives 3 requests.
        // The merged answer holds 8 entitlements for the 4 valid symbols, and NOPE is listed as
        // invalid instead of failing the call.
        final SubscribeResponse r = sub.get();
        assertEquals(200, r.getCode());
        assertEquals(8, r.getEntitlements().size());
        assertEquals("[NOPE]", r.getInvalidSymbols().toString());
        // After 300 ms the queue must still be empty: the partial answers are merged, not passed
        // on one by one.
        Thread.sleep(300);
        assertTrue(sub.answers.isEmpty());

        // two calls in flight at once, sent while the socket thread is busy in a callback: each
        // caller gets the answer to its own symbols
        final Reply<SubscribeResponse> ibm = new Reply<>();
        final Reply<SubscribeResponse> xom = new Reply<>();
        s.getSessionStats(new Reply<StatsResponse>() {
            @Override
            public void response(StatsResponse r) {
                s.subscribe(new Subscription.Builder().symbols("IBM").types(Datatype.QUOTE).skipHeavyInitialLoad(true).build(), ibm);
                s.subscribe(new Subscription.Builder().symbols("XOM").types(Datatype.QUOTE).skipHeavyInitialLoad(true).build(), xom);
            }
        });
        // Each get() waits up to 5 seconds on the test thread. If the two subscribes sent from the
        // callback never got answers, these calls fail instead of hanging.
        assertEquals("IBM", ibm.get().getEntitlements().iterator().next().getSymbol());
        assertEquals("XOM", xom.get().getEntitlements().iterator().next().getSymbol());
        s.close(null);
    }

    @Test
    public void exchangeSubscribeSendsTheExchangesSymbolsAndCountsInStats() throws Exception {
        final Stream s = open();
        final ExchangeSubscription nyse = new ExchangeSubscription();
        nyse.setExchange("NYE");
        final Reply<ExchangeSubscribeResponse> sub = new Reply<>();
        s.subscribeExchange(nyse, sub);
        assertEquals(200, sub.get().getCode());
        final Set<String> symbols = new HashSet<>();
        // Exactly six messages are taken. Only their type and the set of their symbols are
        // checked, not their order; a timeout gives null, which fails the instanceof check.
        for (int i = 0; i < 6; i++) {
            final Object msg = data.poll(5, TimeUnit.SECONDS);
            assertTrue(String.valueOf(msg), msg instanceof DataMessage);
            symbols.add((String) msg.getClass().getMethod("getSymbol").invoke(msg));
        }
        assertEquals(new HashSet<>(Arrays.asList("IBM", "XOM")), symbols);
        final Reply<StatsResponse> stats = new Reply<>();
        s.getSessionStats(stats);
        final StatsResponse st = stats.get();
        // One exchange is subscribed out of the two the server offers.
        assertEquals(1, st.getNumberOfSubscribedExchanges());
        assertEquals(2, st.getNumberOfAvailableExchanges());
        s.close(null);
    }

    @Test
    public void theOpenFlowMessageIsEchoedUnchanged() throws Exception {
        // The echo count is shared by every test on the static server, so the test records it
        // first and then waits for it to rise instead of expecting a fixed number.
        final int before = server.stream().echoes();
        final Stream s = open();
        // one open flow message after every 10 data messages
        s.subscribe(new Subscription.Builder().symbols("AAPL").types(Datatype.values()).build(), null);
        final long end = System.currentTimeMillis() + 5000;
        // Checks every 20 ms for up to 5 seconds; the assertion after the loop decides the result.
        while (server.stream().echoes() == before && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(server.stream().echoes() > before);
        // all data in: the echo, sent on receipt, is out before the close
        for (int i = 0; i < AAPL.length; i++) {
            assertNotNull(data.poll(5, TimeUnit.SECONDS));
        }
        s.close(null);
    }

    @Test
    public void closeCallsOnCloseAndEndsClosed() throws Exception {
        final Stream s = open();
        final CountDownLatch closed = new CountDownLatch(1);
        // The latch counts down only when closed() runs, so the await below proves the callback
        // ran within 5 seconds.
        s.close(new OnClose() {
            @Override
            public void closed() {
                closed.countDown();
            }
        });
        assertTrue(closed.await(5, TimeUnit.SECONDS));
        assertSame(Stream.STATE.CLOSED, s.state());
    }
}
