/*
 * Parses command-line options into stream, auth and subscription settings, then drives one session
 * against the streaming client: build a config, open a stream, subscribe, wait for the initial
 * data, ask for the session stats, unsubscribe and close. Args checks every option before anything
 * else runs, so a bad option ends the run with code 2 before any connection is tried. Handlers set
 * on the stream print each message and record when it arrived. A semaphore counts the
 * InitialDataSent control messages, and subscribe waits on that count. Each request gets its own
 * Reply, which prints the answer and lets the calling thread block for it up to TIMEOUT_S.
 */
package com.selvevia.streamer.example;

import com.selvevia.streamer.client.Datatype;
import com.selvevia.streamer.client.ExchangeSubscription;
import com.selvevia.streamer.client.OnClose;
import com.selvevia.streamer.client.OnError;
import com.selvevia.streamer.client.OnMessage;
import com.selvevia.streamer.client.OnResponse;
import com.selvevia.streamer.client.Stream;
import com.selvevia.streamer.client.StreamAtmoFactory;
import com.selvevia.streamer.client.StreamCfg;
import com.selvevia.streamer.client.StreamException;
import com.selvevia.streamer.client.StreamFactory;
import com.selvevia.streamer.client.StreamStompFactory;
import com.selvevia.streamer.client.Subscription;
import com.selvevia.streamer.client.auth.cfg.AuthCfgBuilder;
import com.selvevia.streamer.client.cfg.Config;
import com.selvevia.streamer.client.cfg.ConfigJson;
import com.selvevia.streamer.client.cfg.ConfigProgrammatic;
import com.selvevia.streamer.client.util.LoggerConfig;
import com.selvevia.streamer.client.util.SSLUtils;
import com.selvevia.streamer.messages.control.BaseResponse;
import com.selvevia.streamer.messages.control.ConnectResponse;
import com.selvevia.streamer.messages.control.ExchangeSubscribeResponse;
import com.selvevia.streamer.messages.control.ExchangeUnsubscribeResponse;
import com.selvevia.streamer.messages.control.InitialDataSent;
import com.selvevia.streamer.messages.control.StatsResponse;
import com.selvevia.streamer.messages.control.SubscribeResponse;
import com.selvevia.streamer.messages.control.UnsubscribeResponse;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Level;

/**
 * The library's example: opens a stream, subscribes to the symbols and data types given, prints
 * every message through its toString, asks for the session stats, unsubscribes and closes.
 * Messages go to stdout, errors to stderr. Exit code 0 when done, 1 when the stream fails, 2 for
 * a bad argument.
 */
public final class Example {

    /**
     * Printed after the reason for every argument error, and the exit code is then 2.
     */
    static final String USAGE = "usage: Example --uri=URI (--config=FILE | --host=HOST [--port=PORT])"
            + " (--wmid=WMID [--user=USER --password=PASSWORD | --token=TOKEN] | --sid=SID)"
            + " [--symbols=AAPL,MSFT --types=QUOTE,TRADE] [--exchange=NSD]"
            + " [--transport=WEBSOCKET|STREAMING] [--format=application/qmci|application/qitch]"
            + " [--sync] [--stomp] [--log=LEVEL] [--insecure]";

    /** Seconds to wait for each answer and for the initial data. */
    private static final int TIMEOUT_S = 10;

    /** The initial data is taken as complete once no message has come for this long. */
    private static final long QUIET_MS = 300;

    /**
     * Every message, every answer and the connect result go to out; errors and timeouts go to err.
     */
    private final PrintStream out;
    private final PrintStream err;
    /**
     * Starts with no permits; the control handler adds one per InitialDataSent, and subscribe
     * takes as many as it had accepted requests.
     */
    private final Semaphore initialdata = new Semaphore(0);
    /**
     * Epoch milliseconds of the latest data or control message, written by the handlers and read
     * by the quiet wait in subscribe; it stays 0 until a message comes, so that wait ends at once
     * when nothing arrived.
     */
    private final AtomicLong lastmessage = new AtomicLong();

    private Example(PrintStream out, PrintStream err) {
        this.out = out;
        this.err = err;
    }

    public static void main(String[] args) {
        // The client may leave non-daemon threads behind, so the exit is explicit.
        System.exit(run(args, System.out, System.err));
    }

    /**
     * Runs the example with the given arguments and returns its exit code.
     */
    public static int run(String[] args, PrintStream out, PrintStream err) {
        final Args a;
        try {
            // Only parsing is inside this try, so only an IllegalArgumentException from Args gives
            // exit code 2; the same exception thrown later, from the config or the stream, lands
            // in the catch below and gives 1.
            a = new Args(args);
        } catch (IllegalArgumentException e) {
            err.println("error: " + e.getMessage());
            err.println(USAGE);
            return 2;
        }
        try {
            // Each call builds a new Example, so the semaphore and the timestamp start fresh for
            // every run.
            return new Example(out, err).run(a);
        } catch (Exception e) {
            err.println("error: " + e);
            return 1;
        }
    }

    private int run(Args a) throws Exception {
        if (a.log != null) {
            LoggerConfig.setLogRootLevel(a.log);
        }
        if (a.insecure) {
            SSLUtils.disablesslverification();
        }
        // With --config the JSON file supplies the settings and --port is not used; otherwise the
        // auth service is reached at --host and --port, with the protocol taken from the stream
        // URI by Args.protocol.
        final Config config = a.config != null
                ? new ConfigJson().file(a.config).build()
                : new ConfigProgrammatic().auth(new AuthCfgBuilder().protocol(a.protocol()).host(a.host).port(a.port).build()).build();
        // --stomp picks the STOMP factory; without it the Atmo factory is used.
        final StreamFactory factory = a.stomp ? new StreamStompFactory(config) : new StreamAtmoFactory(config);
        try {
            final Stream stream = factory.create();
            stream.onmessage(new OnMessage<Object>() {
                @Override
                public void message(Object message) {
                    // Both handlers stamp the time before printing, so data and control messages
                    // alike restart the quiet period that subscribe waits out.
                    lastmessage.set(System.currentTimeMillis());
                    out.println(message);
                }
            });
            stream.onctrlmessage(new OnMessage<Object>() {
                @Override
                public void message(Object message) {
                    lastmessage.set(System.currentTimeMillis());
                    out.println(message);
                    // Each InitialDataSent releases one permit, which is matched against the
                    // number of accepted subscribe requests.
                    if (message instanceof InitialDataSent) {
                        initialdata.release();
                    }
                }
            });
            stream.onerror(new OnError() {
                @Override
                public void error(StreamException error) {
                    // This handler only prints; it does not end the run or change the exit code.
                    err.println("stream error: " + error.getMessage());
                }
            });
            final ConnectResponse connected;
            try {
                // A StreamException from open ends the run with 1 here; any other exception goes
                // up to the public run, which also gives 1.
                connected = stream.open(a.streamcfg());
            } catch (StreamException e) {
                err.println("error: cannot open the stream: " + e.getMessage());
                return 1;
            }
            out.println(connected);
            // Any code other than 200 counts as a refusal; the stream is still closed, but the
            // exit code is 1 whether or not that close completes.
            if (connected.getCode() != 200) {
                err.println("error: the service refused the stream: " + connected.getReason());
                close(stream);
                return 1;
            }
            subscribe(stream, a);
            // The stats answer is printed but its code is not checked, so a failed stats request
            // still goes on to unsubscribe.
            final Reply<StatsResponse> stats = new Reply<>();
            stream.getSessionStats(stats);
            stats.await();
            unsubscribe(stream, a);
            // Only the close decides the exit code: 0 when the close callback comes within
            // TIMEOUT_S, even if a subscribe or unsubscribe answer was not 200.
            return close(stream) ? 0 : 1;
        } finally {
            // Runs on every way out of the try, including the early returns and any exception.
            factory.close();
        }
    }

    private boolean close(Stream stream) throws InterruptedException {
        // Counted down by the close callback; waiting on it turns the asynchronous close into a
        // blocking call with a bound.
        final CountDownLatch closed = new CountDownLatch(1);
        stream.close(new OnClose() {
            @Override
            public void closed() {
                closed.countDown();
            }
        });
        // await gives false after TIMEOUT_S (10 s) without the callback, and the run then exits
        // with 1.
        if (!closed.await(TIMEOUT_S, TimeUnit.SECONDS)) {
            err.println("error: the stream did not close");
            return false;
        }
        return true;
    }

    /**
     * Subscribes, then waits for the initial data: an InitialDataSent for each request that the
     * service took, then until no message has come for QUIET_MS (data is delivered apart from the
     * control messages).
     */
    private void subscribe(Stream stream, Args a) throws InterruptedException {
        // Counts only requests answered with 200, so the wait below asks for one InitialDataSent
        // per accepted request, for example 2 when both the symbols and the exchange were
        // accepted.
        int requests = 0;
        if (a.symbols != null) {
            final Reply<SubscribeResponse> reply = new Reply<>();
            stream.subscribe(a.subscription(), reply);
            requests += reply.await() ? 1 : 0;
        }
        if (a.exchange != null) {
            final Reply<ExchangeSubscribeResponse> reply = new Reply<>();
            stream.subscribeExchange(a.exchange(), reply);
            requests += reply.await() ? 1 : 0;
        }
        // With no accepted request this asks for 0 permits and succeeds at once; a timeout is only
        // reported, and the quiet wait still runs.
        if (!initialdata.tryAcquire(requests, TIMEOUT_S, TimeUnit.SECONDS)) {
            err.println("error: no end of the initial data within " + TIMEOUT_S + " s");
        }
        // Polls every QUIET_MS / 3 = 100 ms until 300 ms pass without a message: with the last
        // message at 1000 ms, a check at 1200 sees 200 < 300 and sleeps, and a check at 1300 sees
        // 300 and stops.
        while (System.currentTimeMillis() - lastmessage.get() < QUIET_MS) {
            Thread.sleep(QUIET_MS / 3);
        }
    }

    /**
     * Builds the subscriptions again from the same arguments that subscribe used; each answer is
     * awaited but its code is not checked.
     */
    private void unsubscribe(Stream stream, Args a) throws InterruptedException {
        if (a.symbols != null) {
            final Reply<UnsubscribeResponse> reply = new Reply<>();
            stream.unsubscribe(a.subscription(), reply);
            reply.await();
        }
        if (a.exchange != null) {
            final Reply<ExchangeUnsubscribeResponse> reply = new Reply<>();
            stream.unsubscribeExchange(a.exchange(), reply);
            reply.await();
        }
    }

    /**
     * Prints the answer to one request and lets the caller wait for it.
     */
    private final class Reply<R extends BaseResponse> implements OnResponse<R> {

        /**
         * Released by response or by error, so a failed request ends the wait as soon as a
         * successful one does.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        /**
         * Stays false on error and when no answer came; it is volatile because it may be set on a
         * different thread from the one calling await.
         */
        private volatile boolean ok;

        @Override
        public void response(R response) {
            out.println(response);
            // Only an exact 200 counts as success; any other code is printed but leaves ok false.
            ok = response.getCode() == 200;
            done.countDown();
        }

        @Override
        public void error(Exception ex) {
            err.println("error: " + ex.getMessage());
            done.countDown();
        }

        /**
         * True when a 200 answer came in time.
         */
        boolean await() throws InterruptedException {
            if (!done.await(TIMEOUT_S, TimeUnit.SECONDS)) {
                err.println("error: no answer within " + TIMEOUT_S + " s");
            }
            return ok;
        }
    }

    /**
     * The arguments, each --name=value or a --flag; a bad one throws IllegalArgumentException.
     */
    static final class Args {

        final String uri;
        final String config;
        final String host;
        /**
         * Null when --port is missing; otherwise one to five digits, for example 8080.
         */
        final Integer port;
        /**
         * Built by auth below from whichever of --wmid, --user, --password, --sid and --token were
         * given.
         */
        final StreamCfg.Auth auth;
        /**
         * Split on commas without trimming; symbols and types are either both set or both null.
         */
        final String[] symbols;
        final Datatype[] types;
        final String exchange;
        /**
         * Defaults to WEBSOCKET.
         */
        final Stream.TRANSPORT transport;
        final String format;
        /**
         * Null when --log is missing; it is never null when --log is given, since an unknown level
         * name is rejected.
         */
        final Level log;
        final boolean sync;
        final boolean stomp;
        final boolean insecure;

        Args(String[] args) {
            // A repeated option overwrites the earlier one, since each put replaces the value:
            // "--port=1 --port=2" keeps 2.
            final Map<String, String> v = new HashMap<>();
            for (String arg : args) {
                final int eq = arg.indexOf('=');
                final String name = eq < 0 ? arg : arg.substring(0, eq);
                // Value options must carry '=' and the three flags must not, so "--uri" alone and
                // "--sync=1" are both rejected; everything after the first '=' is kept, so
                // "--password=a=b" gives "a=b".
                if (!name.matches("--(uri|config|host|port|wmid|user|password|sid|token|symbols|types|exchange|transport|format|log|sync|stomp|insecure)")
                        || (eq < 0) != name.matches("--(sync|stomp|insecure)")) {
                    throw new IllegalArgumentException("unknown argument " + arg);
                }
                // Flags are stored with an empty value, so the checks below look only at whether
                // the key is present.
                v.put(name.substring(2), eq < 0 ? "" : arg.substring(eq + 1));
            }
            uri = required(v, "uri");
            config = v.get("config");
            host = v.get("host");
            // Exactly one of the two must be given; giving both or neither throws.
            if ((config == null) == (host == null)) {
                throw new IllegalArgumentException("give either --config or --host");
            }
            port = v.containsKey("port") ? Integer.valueOf(number(v.get("port"))) : null;
            auth = auth(v.get("wmid"), v.get("user"), v.get("password"), v.get("sid"), v.get("token"));
            symbols = v.containsKey("symbols") ? v.get("symbols").split(",") : null;
            types = v.containsKey("types") ? types(v.get("types")) : null;
            exchange = v.get("exchange");
            // Symbols and types go together, and at least one of them or --exchange is needed:
            // --exchange=NSD alone passes, while --symbols=AAPL without --types fails.
            if ((symbols == null) != (types == null) || (symbols == null && exchange == null)) {
                throw new IllegalArgumentException("give --symbols with --types, or --exchange");
            }
            transport = v.containsKey("transport") ? transport(v.get("transport")) : Stream.TRANSPORT.WEBSOCKET;
            // The default format goes through the same pattern check as a given one.
            format = v.containsKey("format") ? v.get("format") : StreamCfg.FORMAT_DEFAULT;
            if (!format.matches("application/(qmci|qitch)")) {
                throw new IllegalArgumentException("unknown format " + format);
            }
            // toLevel with a null default gives null for a name it does not know, and the next
            // check turns that into an error.
            log = v.containsKey("log") ? Level.toLevel(v.get("log"), null) : null;
            if (v.containsKey("log") && log == null) {
                throw new IllegalArgumentException("unknown log level " + v.get("log"));
            }
            sync = v.containsKey("sync");
            stomp = v.containsKey("stomp");
            insecure = v.containsKey("insecure");
        }

        private static String required(Map<String, String> v, String name) {
            final String value = v.get(name);
            // An empty value counts as missing, so "--uri=" is rejected just like no --uri at all.
            if (value == null || value.isEmpty()) {
                throw new IllegalArgumentException("missing --" + name);
            }
            return value;
        }

        private static String number(String value) {
            // Takes one to five ASCII digits: "80a" or an empty value throws, while "08080" passes
            // and becomes 8080.
            if (!value.matches("[0-9]{1,5}")) {
                throw new IllegalArgumentException("not a port: " + value);
            }
            return value;
        }

        /**
         * The kind follows from the values: --sid; --token with --wmid; --user and --password
         * with --wmid; --wmid alone.
         */
        private static StreamCfg.Auth auth(String wmid, String user, String password, String sid, String token) {
            // The branch order matters. --sid is accepted only when none of the other four is
            // given. Once that case is ruled out, a --sid or a missing --wmid is an error, so
            // every later branch has --wmid and no --sid. For example, --wmid=1001 --user=alice
            // --password=x gives AuthCredentials, while --wmid with --user alone reaches the final
            // throw.
            if (sid != null && wmid == null && user == null && password == null && token == null) {
                return new StreamCfg.AuthSid(sid);
            } else if (sid != null || wmid == null) {
                throw new IllegalArgumentException("give --sid alone, or --wmid with --user and --password, with --token, or alone");
            } else if (token != null && user == null && password == null) {
                return new StreamCfg.AuthEnterpriseToken(token, wmid);
            } else if (token == null && user != null && password != null) {
                return new StreamCfg.AuthCredentials(wmid, user, password);
            } else if (token == null && user == null && password == null) {
                return new StreamCfg.AuthWmid(wmid);
            }
            throw new IllegalArgumentException("give --user and --password together, without --token");
        }

        private static Datatype[] types(String value) {
            final String[] names = value.split(",");
            final Datatype[] types = new Datatype[names.length];
            for (int i = 0; i < names.length; i++) {
                try {
                    // Entries are trimmed and upper-cased, so "quote, trade" reads as QUOTE and
                    // TRADE; the error message keeps the entry as given.
                    types[i] = Datatype.valueOf(names[i].trim().toUpperCase());
                } catch (IllegalArgumentException e) {
                    throw new IllegalArgumentException("unknown data type " + names[i]);
                }
            }
            return types;
        }

        private static Stream.TRANSPORT transport(String value) {
            try {
                // Case does not matter: "websocket" gives WEBSOCKET.
                return Stream.TRANSPORT.valueOf(value.toUpperCase());
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException("unknown transport " + value);
            }
        }

        /**
         * The authentication service's protocol follows the stream's: https for https and wss,
         * http otherwise.
         */
        String protocol() {
            return uri.matches("(?i)(https|wss):.*") ? "https" : "http";
        }

        StreamCfg streamcfg() {
            // The --sync flag becomes isSynchronousMessageProcessing.
            return new StreamCfg.Builder().uri(uri).transport(transport).format(format).auth(auth)
                    .isSynchronousMessageProcessing(sync).build();
        }

        Subscription subscription() {
            // Each call builds a new Subscription; subscribe and unsubscribe each build their own
            // from the same symbols and types.
            return new Subscription.Builder().symbols(symbols).types(types).build();
        }

        ExchangeSubscription exchange() {
            // Only the exchange name is set on it.
            final ExchangeSubscription sub = new ExchangeSubscription();
            sub.setExchange(exchange);
            return sub;
        }
    }
}
