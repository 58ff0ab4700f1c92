package com.selvevia.streamer.client;

import com.selvevia.streamer.client.auth.AuthClientFactory;
import com.selvevia.streamer.client.auth.cfg.AuthCfg;
import com.selvevia.streamer.client.auth.cfg.AuthCfgBuilder;
import com.selvevia.streamer.client.cfg.ConfigProgrammatic;
import com.selvevia.streamer.messages.control.ConnectResponse;
import com.selvevia.streamer.messages.control.ExchangeSubscribeResponse;
import com.selvevia.streamer.messages.control.ExchangeUnsubscribeResponse;
import com.selvevia.streamer.messages.control.InitialDataSent;
import com.selvevia.streamer.messages.control.MissedDataSent;
import com.selvevia.streamer.messages.control.StatsResponse;
import com.selvevia.streamer.messages.control.SubscribeResponse;
import com.selvevia.streamer.messages.control.UnsubscribeResponse;
import com.selvevia.streamer.messages.market.*;
import com.selvevia.stubs.server.Feed;
import com.selvevia.stubs.server.StandInServer;
import com.selvevia.stubs.server.Users;

import java.io.File;
import java.net.ConnectException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.selvevia.streamer.messages.MimeTypes.QITCH;
import static com.selvevia.streamer.messages.MimeTypes.QMCI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Streams over Atmosphere through StreamAtmoFactory, as a caller does, against the stand-in
 * service started in-process on a free port.
 */
public class StreamAtmoTest {

    private static StandInServer server;
    private static String base;
    private static AuthCfg authcfg;

    /**
     * Built in factory() and closed in close(), so each test has its own factory.
     */
    private StreamFactory factory;
    /**
     * Every stream made by stream() is recorded here, including refused ones, so close() can shut
     * them all after the test.
     */
    private final List<Stream> streams = new ArrayList<>();
    private final BlockingQueue<Object> data = new LinkedBlockingQueue<>();
    private final BlockingQueue<Object> ctrl = new LinkedBlockingQueue<>();
    private final BlockingQueue<StreamException> errors = new LinkedBlockingQueue<>();
    /**
     * Volatile because the delivering threads write these and the test thread reads them; each
     * holds the thread that delivered the latest message of its kind.
     */
    private volatile Thread datathread;
    private volatile Thread ctrlthread;

    @BeforeClass
    public static void start() throws Exception {
        server = new StandInServer(Users.read(new File("../stubs/server/users.json")), Feed.read(new File("../stubs/server/feed.json")));
        final int port = server.start(0);
        // cfg() adds /stream/ to this base, and drop() adds /drop/.
        base = "http://127.0.0.1:" + port;
        authcfg = new AuthCfgBuilder().protocol("http").host("127.0.0.1").port(port).build();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Before
    public void factory() {
        factory = new StreamAtmoFactory(new ConfigProgrammatic().auth(authcfg).build());
        // The server's record of flow sequence numbers is shared across tests, so it is cleared
        // first; the contains(10L) check then sees only this test's flows.
        server.stream().flows().clear();
    }

    @After
    public void close() throws Exception {
        for (Stream s : streams) {
            close(s);
        }
        factory.close();
    }

    private static StreamCfg.Builder cfg(String format) {
        // Defaults are wmid 2001 and no version check. Tests change the format, transport, auth or
        // flags on the returned builder before build().
        return new StreamCfg.Builder().uri(base + "/stream/").format(format).checkVersion(false).auth(new StreamCfg.AuthWmid("2001"));
    }

    private Stream stream() throws Exception {
        final Stream s = factory.create();
        s.onmessage((OnMessage<Object>) m -> { datathread = Thread.currentThread(); data.add(m); });
        s.onctrlmessage((OnMessage<Object>) m -> { ctrlthread = Thread.currentThread(); ctrl.add(m); });
        // Errors are queued so reopensAfterAnUnexpectedClose and closeEndsInClosed can wait for
        // the error that a dropped connection reports.
        s.onerror(errors::add);
        streams.add(s);
        return s;
    }

    private Stream open(StreamCfg.Builder cfg) throws Exception {
        final Stream s = stream();
        // A refused open here returns a ConnectResponse whose code is not 200 and does not throw,
        // as the unknown-SID case shows.
        assertEquals(200, s.open(cfg.build()).getCode());
        assertSame(Stream.STATE.OPEN, s.state());
        return s;
    }

    private static void close(Stream s) throws InterruptedException {
        // Streams that are already CLOSED, for example those a test closed itself, are skipped, so
        // teardown does not wait on them again.
        if (s.state() == Stream.STATE.CLOSED) {
            return;
        }
        final CountDownLatch closed = new CountDownLatch(1);
        s.close(closed::countDown);
        // The result of await is ignored, so a stream that does not confirm its close within 5
        // seconds delays teardown but does not fail it.
        closed.await(5, TimeUnit.SECONDS);
    }

    private static <T> T poll(BlockingQueue<T> q) throws InterruptedException {
        // A timeout gives null, and the assertion turns that into "nothing arrived in time".
        final T o = q.poll(10, TimeUnit.SECONDS);
        assertNotNull("nothing arrived in time", o);
        return o;
    }

    /** Takes control messages until one of the kind arrives. */
    private <T> T ctrl(Class<T> kind) throws InterruptedException {
        // Control messages of other kinds are dropped while waiting, so a later ctrl() call cannot
        // see them.
        for (Object o = poll(ctrl); ; o = poll(ctrl)) {
            if (kind.isInstance(o)) {
                return kind.cast(o);
            }
        }
    }

    /**
     * Waits for exactly count messages, each for up to 10 seconds, and keeps them in arrival
     * order.
     */
    private List<Object> data(int count) throws InterruptedException {
        final List<Object> got = new ArrayList<>();
        while (got.size() < count) {
            got.add(poll(data));
        }
        return got;
    }

    private static Object symbol(Object msg) throws Exception {
        // getSymbol is looked up by reflection on the message's runtime class and called there.
        return msg.getClass().getMethod("getSymbol").invoke(msg);
    }

    /** The answer of one request, or its error. */
    private static final class Answer<R> implements OnResponse<R> {
        /**
         * Holds either the response or the exception, whichever callback runs first.
         */
        final BlockingQueue<Object> got = new LinkedBlockingQueue<>();

        @Override public void response(R r) { got.add(r); }

        @Override public void error(Exception e) { got.add(e); }

        @SuppressWarnings("unchecked")
        R get() throws Exception {
            final Object o = poll(got);
            if (o instanceof Exception) {
                // The stream's own exception is thrown again on the test thread, so call() fails
                // with it.
                throw (Exception) o;
            }
            return (R) o;
        }
    }

    /**
     * The request lambda gets the Answer as its OnResponse; for example, call(s::getSessionStats)
     * passes it to getSessionStats and then blocks for the result.
     */
    private static <R> R call(Consumer<Answer<R>> request) throws Exception {
        final Answer<R> answer = new Answer<>();
        request.accept(answer);
        return answer.get();
    }

    @Test
    public void opensWithEachAuthKindAndRefusesAnUnknownSid() throws Exception {
        // A real SID is first requested from the auth service with the second user's credentials,
        // so AuthSid is tested with an SID the server issued.
        final String sid = new AuthClientFactory().create(authcfg).auth("1002", "bob", "bob-secret");
        for (StreamCfg.Auth auth : new StreamCfg.Auth[] {new StreamCfg.AuthCredentials("1001", "alice", "alice-secret"),
                new StreamCfg.AuthSid(sid), new StreamCfg.AuthWmid("2001"), new StreamCfg.AuthEnterpriseToken("enterprise-token-1", "3001")}) {
            close(open(cfg(QMCI).auth(auth)));
            // No auth kind may print the fixture passwords in its toString, and all of those
            // passwords end in "-secret".
            assertFalse(auth.toString(), auth.toString().contains("-secret"));
        }
        // The refused stream is still made through stream(), so teardown closes it.
        final ConnectResponse refused = stream().open(cfg(QMCI).auth(new StreamCfg.AuthSid("no-such-sid")).build());
        assertNotEquals(200, refused.getCode());
    }

    @Test
    public void qmciOverWebSocketCarriesEveryDataKind() throws Exception {
        everyDataKind(cfg(QMCI));
    }

    @Test
    public void qitchOverWebSocketCarriesEveryDataKind() throws Exception {
        everyDataKind(cfg(QITCH));
    }

    @Test
    public void qmciOverHttpStreamingCarriesEveryDataKind() throws Exception {
        // Same checks as above, but over HTTP streaming instead of WebSocket.
        everyDataKind(cfg(QMCI).transport(Stream.TRANSPORT.STREAMING));
    }

    /**
     * Subscribes AAPL to every type: the feed's 17 AAPL messages, one of each kind, arrive with
     * symbol AAPL (over QITCH filled in from the locate code) and their values, as far as both forms
     * carry them (QITCH derives the changes and carries neither accumulatedPrice, the order's
     * display flag nor the previous mark and its changes).
     * The flow message for sequence 10 reaches the server.
     */
    private void everyDataKind(StreamCfg.Builder cfg) throws Exception {
        final Stream s = open(cfg);
        final Subscription sub = new Subscription.Builder().symbols("AAPL").types(Datatype.values()).build();
        final SubscribeResponse subscribed = call(a -> s.subscribe(sub, a));
        assertEquals(200, subscribed.getCode());
        assertEquals(Datatype.values().length, subscribed.getEntitlements().size());
        // Exactly 17 messages are taken; a kinds set of size 17 shows that each one has a
        // different class.
        final List<Object> got = data(17);
        final Set<Class<?>> kinds = new HashSet<>();
        for (Object m : got) {
            assertEquals(m.toString(), "AAPL", symbol(m));
            kinds.add(m.getClass());
        }
        assertEquals(17, kinds.size());
        // Each check reads the first message of that kind and compares it as text, so a double
        // volume prints as "15000.0" and an integer one as "20000".
        is(got, SymbolInfo.class, SymbolInfo::getExcode, "NSD");
        is(got, SymbolStatus.class, SymbolStatus::getNote, "trading resumes");
        is(got, DerivativeInfo.class, DerivativeInfo::getOpenInterest, "45210");
        is(got, Alert.class, Alert::getAlertId, "77");
        is(got, Quote.class, Quote::getBidPrice, "189.25");
        is(got, PriceData.class, PriceData::getHigh, "190.1");
        is(got, Trade.class, Trade::getMatchId, "987654321");
        is(got, BookOrder.class, BookOrder::getOrderReference, "R-1001");
        is(got, BookDelete.class, BookDelete::getOrderReference, "R-1000");
        is(got, MMQuote.class, MMQuote::getMarketMakerId, "MMA1");
        is(got, Interval.class, Interval::getVolume, "15000.0");
        is(got, NethousePosition.class, NethousePosition::getBuyVolume, "20000");
        is(got, LastSale.class, LastSale::getLast, "189.35");
        is(got, LimitUpLimitDown.class, LimitUpLimitDown::getUpperLimit, "198.8");
        is(got, IVGreeks.class, IVGreeks::getDelta, "0.55");
        is(got, ImbalanceStatus.class, ImbalanceStatus::getReferencePrice, "189.3");
        // Expects request id 1, the id of the subscribe, which was the first request on this new
        // stream.
        assertEquals(1, ctrl(InitialDataSent.class).getRequestId());
        // Checks every 20 ms for up to 5 seconds; the assertion after the loop prints the recorded
        // flows if 10 is missing.
        for (long t0 = System.currentTimeMillis(); !server.stream().flows().contains(10L) && System.currentTimeMillis() - t0 < 5000; ) {
            Thread.sleep(20);
        }
        assertTrue(server.stream().flows().toString(), server.stream().flows().contains(10L));
        final UnsubscribeResponse unsubscribed = call(a -> s.unsubscribe(sub, a));
        assertEquals(200, unsubscribed.getCode());
        // Unsubscribing the same Subscription removes one entitlement for each Datatype.
        assertEquals(Datatype.values().length, unsubscribed.getUnsubscribed().size());
    }

    private static <T> void is(List<Object> got, Class<T> kind, Function<T, Object> field, String expected) {
        for (Object m : got) {
            if (kind.isInstance(m)) {
                // The kind's simple name is the assertion message, so a failure names the message
                // kind.
                assertEquals(kind.getSimpleName(), expected, String.valueOf(field.apply(kind.cast(m))));
                return;
            }
        }
        // Reached only when no message of the kind arrived.
        throw new AssertionError("no " + kind.getSimpleName());
    }

    @Test
    public void subscriptionAboveTheEntitlementLimitIsSplitAndAnsweredOnce() throws Exception {
        final Stream s = open(cfg(QMCI));
        final Subscription sub = new Subscription.Builder().symbols("AAPL", "MSFT", "IBM", "XOM", "NOPE")
                .types(Datatype.QUOTE, Datatype.TRADE).skipHeavyInitialLoad(true).build();
        final Answer<SubscribeResponse> answer = new Answer<>();
        s.subscribe(sub, answer);
        final SubscribeResponse merged = answer.get();
        assertEquals(200, merged.getCode());
        // 8 is 4 valid symbols times 2 types; NOPE is listed as invalid instead.
        assertEquals(8, merged.getEntitlements().size());
        assertEquals("[NOPE]", merged.getInvalidSymbols().toString());
        // Checked right after the first answer, with no wait, to show that no second answer is
        // already queued.
        assertTrue(answer.got.isEmpty());
    }

    @Test
    public void exchangeSubscribeSendsTheExchangeSymbols() throws Exception {
        final Stream s = open(cfg(QMCI));
        final ExchangeSubscription nye = new ExchangeSubscription();
        nye.setExchange("NYE");
        // The explicit Answer type on the lambda lets call infer R as ExchangeSubscribeResponse.
        assertEquals(200, call((Answer<ExchangeSubscribeResponse> a) -> s.subscribeExchange(nye, a)).getCode());
        final Set<Object> symbols = new HashSet<>();
        for (Object m : data(6)) {
            symbols.add(symbol(m));
        }
        // A TreeSet sorts the symbols, so the string is the same whatever order they arrived in.
        assertEquals("[IBM, XOM]", new TreeSet<>(symbols).toString());
        assertEquals(200, call((Answer<ExchangeUnsubscribeResponse> a) -> s.unsubscribeExchange(nye, a)).getCode());
    }

    @Test
    public void sessionStatsCountTheSubscriptions() throws Exception {
        // The same steps run for both formats, with the format as the assertion message; each
        // stream is closed before the next opens.
        for (String format : new String[] {QMCI, QITCH}) {
            final Stream s = open(cfg(format));
            call((Answer<SubscribeResponse> a) -> s.subscribe(new Subscription.Builder().symbols("AAPL", "MSFT")
                    .types(Datatype.QUOTE).skipHeavyInitialLoad(true).build(), a));
            call((Answer<SubscribeResponse> a) -> s.subscribe(new Subscription.Builder().symbols("AAPL")
                    .types(Datatype.ORDERBOOK).skipHeavyInitialLoad(true).build(), a));
            final StatsResponse stats = call(s::getSessionStats);
            // L1 counts the two QUOTE symbols, and L2 counts the one ORDERBOOK symbol.
            assertEquals(format, 2, stats.getNumberOfSubscribedSymbolsL1());
            assertEquals(format, 1, stats.getNumberOfSubscribedSymbolsL2());
            assertEquals(format, 1, stats.getNumberOfOpenedConnections());
            close(s);
        }
    }

    private static void drop() throws Exception {
        // A GET to the server's drop path; the stream is then expected to see its connection end
        // without a requested close.
        new URL(base + "/drop/").openStream().close();
    }

    /** Live threads of Executors' default factory waiting on a scheduled executor's queue. */
    private static long schedulerThreads() {
        // Used to compare before and after a reconnect, to check that the reconnect leaves no
        // scheduler thread running.
        return Thread.getAllStackTraces().entrySet().stream().filter(e -> e.getKey().getName().startsWith("pool-")
                && Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().endsWith("$DelayedWorkQueue"))).count();
    }

    @Test
    public void reopensAfterAnUnexpectedCloseWithTheMissedData() throws Exception {
        // The baseline is taken before the stream exists, so threads already present do not count.
        final long schedulers = schedulerThreads();
        final Stream s = open(cfg(QMCI).isReconnectActive(true));
        call((Answer<SubscribeResponse> a) -> s.subscribe(new Subscription.Builder().symbols("MSFT").types(Datatype.QUOTE).build(), a));
        data(2);
        drop();
        // Even with reconnect on, the drop is still reported through onerror.
        assertNotNull(poll(errors));
        // The reconnect ends with a MissedDataSent control message, after which the stream must be
        // OPEN again.
        ctrl(MissedDataSent.class);
        assertSame(Stream.STATE.OPEN, s.state());
        final List<Object> missed = data(2);
        assertEquals("MSFT", symbol(missed.get(1)));
        assertTrue(missed.toString(), missed.get(1) instanceof Quote);
        // Waits up to 50 times 20 ms, which is 1 second, for the extra scheduler threads to end.
        for (int wait = 0; schedulerThreads() > schedulers && wait < 50; wait++) {
            Thread.sleep(20);
        }
        assertEquals(schedulers, schedulerThreads());
    }

    @Test
    public void closeEndsInClosedAndAnUnexpectedCloseReachesOnError() throws Exception {
        final Stream s = open(cfg(QMCI));
        final CountDownLatch closed = new CountDownLatch(1);
        s.close(closed::countDown);
        assertTrue(closed.await(5, TimeUnit.SECONDS));
        assertSame(Stream.STATE.CLOSED, s.state());

        // a requested close stays closed past the 3 s a reopen waits
        final Stream kept = open(cfg(QMCI).isAlwaysReopen(true));
        close(kept);
        // 3500 ms is half a second longer than the 3 seconds a reopen waits.
        Thread.sleep(3500);
        assertSame(Stream.STATE.CLOSED, kept.state());

        final Stream dropped = open(cfg(QMCI));
        drop();
        // Without reconnect, the drop reaches onerror with a ConnectException as its cause and
        // leaves the stream BROKEN.
        assertTrue(poll(errors).getCause() instanceof ConnectException);
        assertSame(Stream.STATE.BROKEN, dropped.state());
    }

    @Test
    public void synchronousProcessingDeliversDataOnTheSocketThread() throws Exception {
        for (boolean synchronous : new boolean[] {true, false}) {
            final Stream s = open(cfg(QMCI).isSynchronousMessageProcessing(synchronous));
            call((Answer<SubscribeResponse> a) -> s.subscribe(new Subscription.Builder().symbols("IBM").types(Datatype.QUOTE).build(), a));
            data(2);
            // Waiting for InitialDataSent ensures the control thread has been recorded before the
            // two threads are compared.
            ctrl(InitialDataSent.class);
            if (synchronous) {
                // In synchronous mode, data and control arrive on the same thread; otherwise data
                // comes from a different thread.
                assertSame(ctrlthread, datathread);
            } else {
                assertNotEquals(ctrlthread, datathread);
            }
            close(s);
        }
    }
}
