/*
 * Implements a streaming client over STOMP on a WebSocket. open authenticates, connects, sends an
 * authentication message, then waits on a future that the incoming ConnectResponse completes.
 * Incoming frames pass from MyStompSessionHandler through handlepayload and onMessage. Control
 * messages go to response callbacks looked up by request id in RequestResponseTracker, and market
 * data goes through a MessageProcessor to the onmessage callback. The lifecycle value in _state
 * gates every public call: open needs NEW or CLOSED, and the request methods need OPEN. Symbol
 * subscriptions are split into batches by maxEntitlementsPerSubscription, and the answers to the
 * SUBSCRIBE batches are merged into one response.
 */
package com.selvevia.streamer.client.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.selvevia.integration.Response;
import com.selvevia.streamer.client.Datatype;
import com.selvevia.streamer.client.ExchangeSubscription;
import com.selvevia.streamer.client.MessageProcessor;
import com.selvevia.streamer.client.OnClose;
import com.selvevia.streamer.client.OnError;
import com.selvevia.streamer.client.OnMarketDataMessage;
import com.selvevia.streamer.client.OnMessage;
import com.selvevia.streamer.client.OnResponse;
import com.selvevia.streamer.client.Stream;
import com.selvevia.streamer.client.StreamCfg;
import com.selvevia.streamer.client.StreamException;
import com.selvevia.streamer.client.Subscription;
import com.selvevia.streamer.client.auth.AuthClient;
import com.selvevia.streamer.client.auth.impl.HttpPostJson;
import com.selvevia.streamer.client.auth.json.ObjectMapperFactory;
import com.selvevia.streamer.client.factory.AuthHeader;
import com.selvevia.streamer.client.factory.StompFactory;
import com.selvevia.streamer.client.util.Datatypes;
import com.selvevia.streamer.messages.MimeTypes;
import com.selvevia.streamer.messages.control.Action;
import com.selvevia.streamer.messages.control.AuthenticateMessage;
import com.selvevia.streamer.messages.control.BaseRequest;
import com.selvevia.streamer.messages.control.BaseResponse;
import com.selvevia.streamer.messages.control.ConnectResponse;
import com.selvevia.streamer.messages.control.ConnectionClose;
import com.selvevia.streamer.messages.control.CtrlMessage;
import com.selvevia.streamer.messages.control.ExchangeSubscribeMessage;
import com.selvevia.streamer.messages.control.ExchangeSubscribeResponse;
import com.selvevia.streamer.messages.control.ExchangeUnsubscribeResponse;
import com.selvevia.streamer.messages.control.Heartbeat;
import com.selvevia.streamer.messages.control.InitialDataSent;
import com.selvevia.streamer.messages.control.NewsSubscribeResponse;
import com.selvevia.streamer.messages.control.OpenFlowMessage;
import com.selvevia.streamer.messages.control.ResponseCodes;
import com.selvevia.streamer.messages.control.ResubscribeMessage;
import com.selvevia.streamer.messages.control.SlowConnection;
import com.selvevia.streamer.messages.control.StatsMessage;
import com.selvevia.streamer.messages.control.StatsResponse;
import com.selvevia.streamer.messages.control.SubscribeMessage;
import com.selvevia.streamer.messages.control.SubscribeResponse;
import com.selvevia.streamer.messages.control.UnsubscribeResponse;
import com.selvevia.streamer.messages.market.DataMessage;
import com.selvevia.streamer.messages.smessage.UShortId;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.messaging.converter.StringMessageConverter;
import org.springframework.messaging.simp.stomp.StompCommand;
import org.springframework.messaging.simp.stomp.StompHeaders;
import org.springframework.messaging.simp.stomp.StompSession;
import org.springframework.messaging.simp.stomp.StompSessionHandler;
import org.springframework.web.socket.client.WebSocketClient;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.messaging.WebSocketStompClient;

/**
 * One instance carries one session at a time. After close reaches CLOSED, open may run again and
 * replaces the session, the format and the message processor.
 */
public class StompStreamImpl implements Stream {

    private static final Logger log = LoggerFactory.getLogger(StompStreamImpl.class);

    /**
     * Wraps the AuthClient; open uses it to turn cfg.auth() into the AuthHeader that goes into the
     * authentication message.
     */
    private final Authenticate auth;
    private final StompFactory stomp;
    private final JsonMessageMapper jsnMapper;

    private final StreamStats stats;
    private final SymbolLocator symbols;

    /**
     * Shared by every request kind: maps each request id to its response callback until the
     * matching answer removes it.
     */
    private final RequestResponseTracker tracker;
    /**
     * The tracker of the subscribe call in progress. subscribe replaces it, and so does a merged
     * or failed answer. fire adds each SUBSCRIBE id to whichever instance is current at that
     * moment.
     */
    private SubscribeMessageTracker subscribeMessageTracker;
    // The tracker of each SUBSCRIBE batch still waiting for its answer, by request id.
    private final Map<Integer, SubscribeMessageTracker> subscribeTrackers = new HashMap<Integer, SubscribeMessageTracker>();
    /**
     * Used only for the optional version call in open; the reply is read into Response and then
     * discarded.
     */
    private HttpPostJson http;
    /**
     * Assigned by open before the authentication message is sent; send and close use it.
     */
    private StompSession session;

    /**
     * Every argument is checked with checkNotNull, so a null fails with NullPointerException here
     * rather than later on the STOMP thread.
     */
    public StompStreamImpl(AuthClient auth, StompFactory stomp,
                           StompPayloadDecoder decoder, StompPayloadEncoder encoder,
                           JsonMessageMapper jsnMapper, StreamStats stats, SymbolLocator symbols) {

        this.auth = new Authenticate(Preconditions.checkNotNull(auth));
        this.stomp = Preconditions.checkNotNull(stomp);
        this.decoder = Preconditions.checkNotNull(decoder);
        this.encoder = Preconditions.checkNotNull(encoder);
        this.jsnMapper = Preconditions.checkNotNull(jsnMapper);
        this.stats = Preconditions.checkNotNull(stats);
        this.symbols = Preconditions.checkNotNull(symbols);
        // Both trackers are created empty here; subscribe replaces subscribeMessageTracker on each
        // call.
        tracker = new RequestResponseTracker();
        subscribeMessageTracker = new SubscribeMessageTracker();
        http = new HttpPostJson(new ObjectMapperFactory().create());
    }

    public final StreamStats stats() {
        return stats;
    }

    // ======================================

    private AtomicReference<OnMessage<?>> onmessage = new AtomicReference<OnMessage<?>>();

    /**
     * The callback is read at dispatch time, so it can be swapped while the stream runs; data
     * messages arriving while it is null are counted but not delivered.
     */
    @Override
    public final void onmessage(OnMessage<?> callback) {
        onmessage.set(callback);
    }

    // ======================================

    private AtomicReference<OnError> onerror = new AtomicReference<OnError>();
    /**
     * Read by onSocketClose and onSocketError under the _state monitor, then invoked outside it.
     */
    @Override
    public final void onerror(OnError callback) {
        onerror.set(callback);
    }

    // ======================================

    private AtomicReference<OnMessage<?>> onctrlmessage = new AtomicReference<OnMessage<?>>();

    /**
     * Receives only ConnectionClose, SlowConnection, InitialDataSent and ResubscribeMessage, the
     * control messages that have no request id to answer.
     */
    @Override
    public final void onctrlmessage(OnMessage<?> callback) {
        onctrlmessage.set(callback);
    }

    // ======================================

    private final AtomicReference<STATE> _state = new AtomicReference<STATE>(STATE.NEW);

    @Override
    public final STATE state() {
        return _state.get();
    }

    /**
     * The getAndSet makes the old-to-new pair in the debug log exact. Callers that must check and
     * change state together hold the _state monitor around this call.
     */
    private final void state(STATE val) {
        STATE oldval = _state.getAndSet(val);
        log.debug("State change {} -> {}", oldval, val);
    }

    // ======================================

    private final AtomicReference<FutureValue<ConnectResponse>> connectresponse = new AtomicReference<FutureValue<ConnectResponse>>();
    /**
     * Replaced by cfg.format() in open and copied as the mimetype into every subscribe and
     * exchange request.
     */
    private volatile String format = MimeTypes.QMCI;
    /**
     * Built in open and handed to the message processor, which calls it for each data message.
     */
    private volatile OnMarketDataMessage ondatamessage;
    private volatile StompPayloadDecoder decoder;
    private volatile StompPayloadEncoder encoder;
    private volatile MessageProcessor messageProcessor;
    /**
     * Taken from the connect response, so it stays 0 until open succeeds. With 0, every symbol
     * reaches the limit at once, and prepareRequests then sends one request per symbol.
     */
    private int maxEntitlementsPerSubscription;

    @Override
    public final ConnectResponse open(final StreamCfg cfg) throws StreamException {

        // Check and change share the monitor, so of two concurrent open calls only one can pass
        // checkopen before the state becomes OPENING.
        synchronized (_state) {
            checkopen();
            state(STATE.OPENING);
        }
        format = cfg.format();

        // Rejected before any network work is done.
        if (MimeTypes.QITCH.equals(format)) {
             throw new StreamException("Format is not supported");
        } else {
            // Maps decoded market data into a DataMessage for the onmessage callback.
            ondatamessage = new OnMarketDataMessage() {
                @Override
                public void on(long timestamp, Object msg) {
                    // Only checked when assertions are enabled; otherwise jsnMapper.map receives
                    // whatever the processor passes in.
                    assert (msg instanceof DataMessage);
                    firedatamessage(timestamp, jsnMapper.map(msg));
                }
            };
            // The future is published before the socket opens because the ConnectResponse arrives
            // on the STOMP thread, and onConnectResponse must be able to find it there.
            FutureValue<ConnectResponse> futureresponse = new FutureValue<ConnectResponse>();
            connectresponse.set(futureresponse);
            try {
                if (cfg.checkversion()) {
                    String uri = cfg.uri();
                    String versionEndpoint = uri.replace("/stream/", "/version/");
                    String httpsEndpoint = versionEndpoint.replace("http:", "https:");
                    http.get(new URL(httpsEndpoint), null, "GET", Response.class);
                }
            } catch(Exception e) {
                // A failing version call is only logged; opening goes on.
                log.warn("Error making server version call Reason {}: {}", e.getClass().getSimpleName(), e.getMessage());
            }
            final ConnectResponse response;
            try {
                AuthHeader authheader = auth.authenticate(cfg.auth());
                // prepare authentication message
                AuthenticateMessage msg = stomp.prepareAuthRequests(cfg, authheader);
                // open websocket and send authentication message
                session = opensocket(cfg);
                // Sent on the session directly rather than through send(), so the authentication
                // message does not count in stats.incmsgout.
                session.send("/stream/message", encoder.encode(msg));
                // wait for connect response message.
                if (cfg.opentimeout_s() == null) {
                    // With no opentimeout_s this wait has no time limit.
                    response = futureresponse.get();
                } else {
                    response = futureresponse.get(cfg.opentimeout_s().intValue(), TimeUnit.SECONDS);
                }
                // A non-OK code becomes an exception carrying the server's reason, which the catch
                // below turns into the BROKEN state.
                if (ResponseCodes.OK_CODE != response.getCode()) {
                    throw new Exception(response.getReason());
                }
                // The processor starts only after an OK answer, so data can be delivered only on a
                // successfully opened stream.
                initializeMessageProcessor(cfg);
            } catch (Exception e) {
                // Any failure, including a timeout, leaves the stream BROKEN. checkopen refuses
                // BROKEN, so a caller must close first: close moves it through CLOSING to CLOSED,
                // after which open is allowed again.
                synchronized (_state) {
                    state(STATE.BROKEN);
                }
                // Fails the future so that nothing keeps waiting on it, then rethrows the cause as
                // a StreamException.
                futureresponse.fail(e);
                throw new StreamException(e);
            }

            this.maxEntitlementsPerSubscription = response.getMaxEntitlementsPerSubscription();
            return response;
        }
    }

    /**
     * Chooses between delivering data on the receiving thread and queueing it with
     * cfg.queueCapacity(), then starts the processor with ondatamessage as its sink.
     */
    private void initializeMessageProcessor(StreamCfg cfg) {
        if (cfg.isSynchronousMessageProcessing()) {
            messageProcessor = new SynchronousMessageProcessor();
        } else {
            messageProcessor = new AsynchronousMessageProcessor(cfg.queueCapacity());
        }

        messageProcessor.start(ondatamessage);
    }

    private final void checkopen() {

        final STATE s = state();
        // Only NEW and CLOSED allow opening; OPENING, OPEN, CLOSING and BROKEN throw
        // IllegalStateException.
        if (!STATE.NEW.equals(s) && !STATE.CLOSED.equals(s)) {
            throw new IllegalStateException(String.format("Cannot open stream in state '%s'.", s));
        }
    }

    /**
     * A new WebSocket and STOMP client is built on each open. The String converter matches
     * getPayloadType, so handleFrame receives each payload as a String.
     */
    private final StompSession opensocket(StreamCfg cfg) throws TimeoutException, ExecutionException, InterruptedException {

        WebSocketClient webSocketClient = new StandardWebSocketClient();
        WebSocketStompClient stompClient = new WebSocketStompClient(webSocketClient);
        stompClient.setMessageConverter(new StringMessageConverter());
        StompSessionHandler sessionHandler = new MyStompSessionHandler();
        StompSession stompSession;
        // The same opentimeout_s also limits the wait for the ConnectResponse in open, so the
        // whole open can take up to about twice that long.
        if (cfg.opentimeout_s() == null) {
            stompSession = stompClient.connect(cfg.uri(), sessionHandler).get();
        } else {
            stompSession = stompClient.connect(cfg.uri(), sessionHandler).get(cfg.opentimeout_s().intValue(), TimeUnit.SECONDS);
        }
        // Every server message reaches handleFrame through this subscription, which uses the same
        // handler as the connection.
        stompSession.subscribe("/user/queue/messages", sessionHandler);
        return stompSession;
    }

    /**
     * Stops the processor first so no further data is delivered. In CLOSING it completes the
     * close; in any other state it marks the stream BROKEN and reports an unexpected close to
     * onerror.
     */
    private final void onSocketClose() {
        if (messageProcessor != null) {
            messageProcessor.stop();
        }
        final STATE state = _state.get();
        if (STATE.CLOSING.equals(state)) {
            closeimpl();
        } else {
            OnError on = null;
            synchronized (_state) {
                state(STATE.BROKEN);
                on = onerror.get();
            }
            if (on != null) {
                on.error(new StreamException(new ConnectException("Unexpected connection close.")));
            }
        }
    }

    /**
     * Called by the session handler for both STOMP and transport errors; the stream becomes BROKEN
     * whatever its earlier state.
     */
    private final void onSocketError(Throwable t) {
        OnError on = null;
        synchronized (_state) {
            state(STATE.BROKEN);
            on = onerror.get();
        }
        if (on != null) {
            on.error(new StreamException(t));
        }
    }

    // ======================================

    @Override
    public final void subscribe(Subscription sub, OnResponse<SubscribeResponse> callback) {
        // Batches are built outside the monitor. Sending them inside it keeps a SubscribeResponse
        // from being merged until every batch of this call is registered.
        List<SubscribeMessage> subscriptionRequests = prepareRequests(sub, Action.SUBSCRIBE);
        synchronized (_state) {
            // Each call merges the answers to its own batches.
            subscribeMessageTracker = new SubscribeMessageTracker();
            for(SubscribeMessage subscriptionRequest: subscriptionRequests) {
                sendRequest(subscriptionRequest, callback);
            }
        }
    }

    /**
     * Unsubscribe batches are not merged, so the callback is called once for each batch's answer.
     */
    @Override
    public final void unsubscribe(Subscription sub, OnResponse<UnsubscribeResponse> callback) {
        List<SubscribeMessage> subscriptionRequests = prepareRequests(sub, Action.UNSUBSCRIBE);
        synchronized (_state) {
            for(SubscribeMessage subscriptionRequest: subscriptionRequests) {
                sendRequest(subscriptionRequest, callback);
            }
        }
    }

    // Splits the symbols into batches whose approximate entitlement count stays within the server limit.
    private List<SubscribeMessage> prepareRequests(Subscription sub, Action action) {
        // Example: limit 10, three types, five plain symbols. The counts run 3, 6, 9, 12, so the
        // first request takes symbols 0 to 3 and the count resets. Symbol 4 counts 3 and is the
        // last, so it forms a second request. An empty symbol array yields no requests, and
        // subscribe then sends nothing.
        int currentApproximateNumberOfEntitlements = 0;
        int lastAddedSymbolIndex = -1;
        int numberOfSymbols = sub.symbols().length;
        boolean isOrderbookSubscription = Arrays.asList(sub.types()).contains(Datatype.ORDERBOOK);
        List<SubscribeMessage> requests = Lists.newArrayList();
        for(int i = 0; i < numberOfSymbols; i++) {
            currentApproximateNumberOfEntitlements = getUpdatedNumberOfEntitlements(sub.types().length, currentApproximateNumberOfEntitlements,
                sub.symbols()[i], isOrderbookSubscription);
            // The test is >=, so a batch includes the symbol that reaches or crosses the limit and
            // can exceed it by that symbol's weight.
            if (currentApproximateNumberOfEntitlements >= maxEntitlementsPerSubscription || i == numberOfSymbols - 1) {
                requests.add(buildRequest(Arrays.copyOfRange(sub.symbols(), lastAddedSymbolIndex + 1, i + 1), sub, action));
                lastAddedSymbolIndex = i;
                currentApproximateNumberOfEntitlements = 0;
            }
        }
        return requests;
    }

    /**
     * The same types, skip flag, conflation and current format go into every batch; only the
     * symbol slice differs.
     */
    private SubscribeMessage buildRequest(String[] symbols, Subscription sub, Action action) {
        SubscribeMessage msg = new SubscribeMessage();
        msg.setAction(action);
        msg.setSymbols(symbols);
        msg.setTypes(Datatypes.map(sub.types()));
        msg.setSkipHeavyInitialLoad(sub.skipHeavyInitialLoad());
        msg.setMimetype(format);
        msg.setConflation(sub.conflation());
        return msg;
    }

    /**
     * Each batch is checked for the OPEN state on its own, so a state change in the middle of a
     * call stops the remaining batches with IllegalStateException.
     */
    private void sendRequest(SubscribeMessage msg, OnResponse<? extends BaseResponse> callback) {
        checkfire();
        fire(msg, callback);
    }

    /**
     * Sent as a single message with no batching; its answer goes straight to the callback.
     */
    @Override
    public void subscribeExchange(ExchangeSubscription sub, OnResponse<ExchangeSubscribeResponse> callback) {
        ExchangeSubscribeMessage exchangeSubscribeMessage = new ExchangeSubscribeMessage();
        exchangeSubscribeMessage.setExchange(sub.getExchange());
        exchangeSubscribeMessage.setMimetype(format);
        exchangeSubscribeMessage.setConflation(sub.getConflation());
        exchangeSubscribeMessage.setAction(Action.SUBSCRIBE);
        checkfire();
        fire(exchangeSubscribeMessage, callback);
    }

    @Override
    public void unsubscribeExchange(ExchangeSubscription request, OnResponse<ExchangeUnsubscribeResponse> callback) {
        ExchangeSubscribeMessage exchangeSubscribeMessage = new ExchangeSubscribeMessage();
        exchangeSubscribeMessage.setExchange(request.getExchange());
        exchangeSubscribeMessage.setMimetype(format);
        exchangeSubscribeMessage.setConflation(request.getConflation());
        exchangeSubscribeMessage.setAction(Action.UNSUBSCRIBE);
        checkfire();
        fire(exchangeSubscribeMessage, callback);
    }

    @Override
    public void getSessionStats(OnResponse<StatsResponse> callback) {

        checkfire();
        StatsMessage msg = new StatsMessage();
        fire(msg, callback);
    }

    private boolean isConsolidatedSymbol(String symbol) {
        return StringUtils.endsWith(symbol, CONSOLIDATED_SYMBOL_SUFFIX);
    }

    // Consolidated symbols in an orderbook subscription are weighted as 14 entitlements per type.
    private int getUpdatedNumberOfEntitlements(int numberOfSubscriptionTypes, int currentApproximateNumberOfEntitlements, String symbol, boolean isSubscribeToOrderbook) {
        int result = currentApproximateNumberOfEntitlements;
        // With two types, a plain symbol adds 2, while a consolidated symbol in an orderbook
        // subscription adds the coefficient times 2.
        if (isSubscribeToOrderbook && isConsolidatedSymbol(symbol)){
            result += CONSOLIDATED_SYMBOL_ENTITLEMENTS_COEFFICIENT * numberOfSubscriptionTypes;
        } else {
            result += numberOfSubscriptionTypes;
        }
        return result;
    }

    private final void checkfire() {
        final STATE s = state();
        // Every public request requires OPEN; NEW, OPENING, CLOSING, CLOSED and BROKEN all throw.
        if (!STATE.OPEN.equals(s))
            throw new IllegalStateException(String.format("Cannot fire message over stream in state '%s'.", s));
    }

    /**
     * A request without a callback is sent with id 0 and nothing registered in tracker, so its
     * answer finds no callback.
     */
    private final void fire(CtrlMessage sub, OnResponse<? extends BaseResponse> callback) {

        Integer id = null;
        if (callback != null) {
            id = tracker.add(callback);
        } else
            id = 0;
        try {
            if (sub instanceof BaseRequest) {
                ((BaseRequest)sub).setId(id);
                // Only SUBSCRIBE batches are recorded for merging; UNSUBSCRIBE ones reuse the
                // SubscribeMessage type but are answered one by one.
                if (sub instanceof SubscribeMessage && ((SubscribeMessage) sub).getAction().equals(Action.SUBSCRIBE)) {
                    subscribeMessageTracker.add(id);
                    subscribeTrackers.put(id, subscribeMessageTracker);
                }
            }
            String msg = encoder.encode(sub);
            send(msg);
        } catch (IOException e) {
            tracker.remove(id);
            subscribeMessageTracker.remove(id);
            subscribeTrackers.remove(id);
            if (callback != null)
                callback.error(new StreamException(e));
        }
    }

    /**
     * Counts each outgoing request; the authentication message in open bypasses this count.
     */
    private final void send(String msg) {
        session.send("/stream/message", msg);
        stats.incmsgout();
    }

    // ======================================

    private final AtomicReference<OnClose> onclose = new AtomicReference<OnClose>();

    /**
     * Returns without effect when already CLOSED or CLOSING, and the callback passed then is not
     * stored or called.
     */
    @Override
    public final void close(OnClose callback) {
        synchronized (_state) {
            if (!canclose())
                return;
            onclose.set(callback);

            state(STATE.CLOSING);
        }
        // close websocket
        if ((session != null) && (session.isConnected())) {
            // Disconnecting only a connected session lets close work on a stream whose open failed
            // or never set a session.
            session.disconnect();
        }
        // stop message processing and fire the close callback
        onSocketClose();
    }

    private final boolean canclose() {

        final STATE s = state();
        return !(STATE.CLOSED.equals(s) || STATE.CLOSING.equals(s));
    }

    private final void closeimpl() {

        OnClose on = null;
        synchronized (_state) {
            // The getAndSet clears the callback, so it runs at most once per close and cannot fire
            // again on a later close.
            on = onclose.getAndSet(null);
            state(STATE.CLOSED);
        }
        if (on != null)
            on.closed();
    }

    // ======================================

    private final void handlepayload(Object msg) {
        // decode message payload
        Object payload = null;
        try {
            // Decoding failures are logged and the frame is dropped; the stream stays in its
            // current state.
            payload = decoder.decode(msg);
        } catch (IOException e) {
            log.warn("Problem decoding message. Reason {}: {}", e.getClass().getSimpleName(), e.getMessage());
            log.debug("Problem decoding message.", e);
        }
        if (payload == null)
            return;
        // fire appropriate callback
        onMessage(System.currentTimeMillis(), payload);
    }

    /**
     * The timestamp is taken at receipt, so the lag statistics measure the time from receipt to
     * handling.
     */
    private final void onMessage(long timestamp, Object msg) {

        // Echoed back through fire with no callback, which skips checkfire, so it is sent in
        // whatever state the stream is in.
        if (msg instanceof OpenFlowMessage) {
                    /* sent back without a response callback */
            fire((OpenFlowMessage) msg, null);
        } else if (msg instanceof CtrlMessage) {
            stats.incctrlmsgin();
            stats.incctrlmsglag_ms(System.currentTimeMillis() - timestamp);

            onCtrlMessage((CtrlMessage) msg);
        } else {
            // Everything that is neither OpenFlowMessage nor CtrlMessage counts as market data and
            // goes to the processor started in open.
            messageProcessor.process(timestamp, msg);
        }
    }

    /**
     * Reached through ondatamessage, from the processor; the counters are updated even when no
     * onmessage callback is set.
     */
    private final void firedatamessage(long timestamp, DataMessage msg) {
        log.trace("Received MarketData Message {}", msg.toString());
        stats.incdatamsgin();
        stats.incdatamsglag_ms(System.currentTimeMillis() - timestamp);

        OnMessage on = onmessage.get();
        if (on != null) {
            on.message(msg);
        }
    }

    private final void firectrlmessage(CtrlMessage msg) {

        OnMessage on = onctrlmessage.get();
        if (on != null)
            on.message(msg);
    }

    private final void onCtrlMessage(CtrlMessage msg) {
        log.debug("Received control message. {}", msg);

        // Heartbeats need no reply or callback and are ignored.
        if (msg instanceof Heartbeat) {
            // NO OP
        } else if (msg instanceof ConnectResponse) {
            onConnectResponse((ConnectResponse) msg);
        } else if (msg instanceof SubscribeResponse) {
            // Taken under the state lock, so an answer waits until subscribe has sent, and tracked, all
            // of its batches; otherwise an early answer could close the merged response too soon.
            synchronized (_state) { onSubscribeResponse((SubscribeResponse) msg); }
        } else if (msg instanceof UnsubscribeResponse) {
            onUnsubscribeResponse((UnsubscribeResponse) msg);
        } else if (msg instanceof ConnectionClose) {
            onConnectionClose((ConnectionClose) msg);
        } else if (msg instanceof SlowConnection) {
            onSlowConnectionMessage((SlowConnection) msg);
        } else if (msg instanceof StatsResponse) {
            onStatsResponse((StatsResponse) msg);
        } else if (msg instanceof InitialDataSent) {
            onInitialDataSent((InitialDataSent) msg);
        } else if (msg instanceof ResubscribeMessage) {
            onResubscribeMessage((ResubscribeMessage) msg);
        } else if (msg instanceof ExchangeSubscribeResponse) {
            onExchangeSubscribeResponse((ExchangeSubscribeResponse) msg);
        } else if (msg instanceof ExchangeUnsubscribeResponse) {
            onExchangeUnsubscribeResponse((ExchangeUnsubscribeResponse) msg);
        } else if (msg instanceof NewsSubscribeResponse) {
            onNewsSubscribeResponse((NewsSubscribeResponse) msg);
        }
        else if (msg != null) {
            log.warn("Received unsupported control message. {}", msg);
        }
    }

    @SuppressWarnings("unchecked")
    private void onExchangeSubscribeResponse(ExchangeSubscribeResponse msg) {
        // remove hands out the callback only once, so a repeated answer with the same id finds
        // none and is dropped.
        OnResponse<ExchangeSubscribeResponse> callback = (OnResponse<ExchangeSubscribeResponse>)tracker.remove(msg.getRequestId());
        if (callback != null)
            callback.response(msg);
    }

    @SuppressWarnings("unchecked")
    private void onExchangeUnsubscribeResponse(ExchangeUnsubscribeResponse msg) {
        OnResponse<ExchangeUnsubscribeResponse> callback = (OnResponse<ExchangeUnsubscribeResponse>)tracker.remove(msg.getRequestId());
        if (callback != null)
            callback.response(msg);
    }

    @SuppressWarnings("unchecked")
    private void onNewsSubscribeResponse(NewsSubscribeResponse msg) {
        OnResponse<NewsSubscribeResponse> callback = (OnResponse<NewsSubscribeResponse>)tracker.remove(msg.getRequestId());
        if (callback != null)
            callback.response(msg);
    }

    private volatile String serverversion = null;

    /**
     * The future is taken whatever the state, but completed only while OPENING. A response
     * arriving after open gave up, with the stream already BROKEN, is dropped.
     */
    private final void onConnectResponse(ConnectResponse msg) {
        serverversion = msg.getVersion();
        synchronized (_state) {
            FutureValue<ConnectResponse> response = connectresponse.getAndSet(null);
            if (STATE.OPENING.equals(_state.get())) {
                state(STATE.OPEN);
                response.complete(msg);
            }
        }
    }

    /**
     * Example: one call sends ids 5, 6 and 7. Answer 5 (OK) leaves 6 and 7 pending; answer 6 (OK)
     * leaves 7; answer 7 (OK) empties the list and the caller gets the merged entitlements. If 6
     * answers with 400, the caller gets that answer, and 7 is dropped from both maps, so its later
     * answer finds no callback.
     */
    @SuppressWarnings("unchecked")
    private final void onSubscribeResponse(SubscribeResponse msg) {
        // Merging happens before the callback lookup, so the id leaves the pending list even when
        // no callback was registered for it. An id no call tracks merges on its own.
        SubscribeMessageTracker subscribeTracker = subscribeTrackers.remove(msg.getRequestId());
        if (subscribeTracker == null) {
            subscribeTracker = new SubscribeMessageTracker();
        }
        subscribeTracker.combineResponse(msg);
        log.debug("Received subscribe response for request {}", msg.getRequestId());

        OnResponse<SubscribeResponse> callback = (OnResponse<SubscribeResponse>)tracker.remove(msg.getRequestId());
        // Each SUBSCRIBE batch registered the same callback under its own id. The caller gets one
        // merged response once every batch of its call has answered. A non-200 answer is passed
        // through at once, and the ids of that call still pending are discarded with their callbacks.
        if (callback != null) {
            log.debug("Callback is not null");
            if (msg.getCode() != ResponseCodes.OK_CODE) {
                callback.response(msg);
                for (Integer id : subscribeTracker.pending) {
                    tracker.remove(id);
                    subscribeTrackers.remove(id);
                }
                // Resets the current-call tracker so the next subscribe starts from an empty
                // merge.
                subscribeMessageTracker = new SubscribeMessageTracker();
            } else if (subscribeTracker.pending.isEmpty()) {
                callback.response(subscribeTracker.combinedResponse);
                subscribeMessageTracker = new SubscribeMessageTracker();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private final void onUnsubscribeResponse(UnsubscribeResponse msg) {
        // Unsubscribe answers are not merged: each batch answer goes to the callback registered
        // for that batch's id.
        OnResponse<UnsubscribeResponse> callback = (OnResponse<UnsubscribeResponse>)tracker.remove(msg.getRequestId());
        if (callback != null)
            callback.response(msg);
    }

    @SuppressWarnings("unchecked")
    private final void onStatsResponse(StatsResponse msg) {
        OnResponse<StatsResponse> callback = (OnResponse<StatsResponse>)tracker.remove(msg.getRequestId());
        if (callback != null)
            callback.response(msg);
    }

    /**
     * The four handlers below only forward to onctrlmessage; none of them changes the stream
     * state.
     */
    private final void onConnectionClose(ConnectionClose msg) {
        firectrlmessage(msg);
    }

    private final void onSlowConnectionMessage(SlowConnection msg) {
        firectrlmessage(msg);
    }

    private final void onInitialDataSent(InitialDataSent msg) {
        firectrlmessage(msg);
    }

    private final void onResubscribeMessage(ResubscribeMessage msg) {
        firectrlmessage(msg);
    }

    // ======================================

    private static final class RequestResponseTracker {

        /**
         * Supplies the next id for add; ids are only generated under the pending lock.
         */
        private final UShortId ids;
        private final Map<Integer, OnResponse<?>> pending;

        public
        RequestResponseTracker() {
            ids = new UShortId();
            pending = new HashMap<Integer, OnResponse<?>>();
        }

        /**
         * Generating the id and storing the callback share one lock, so two concurrent requests
         * cannot register under the same fresh id.
         */
        public final Integer add(OnResponse<?> r) {
            synchronized(pending) {
                int id = ids.next();
                pending.put(id, r);
                return id;
            }
        }

        public final OnResponse<?> remove(Integer id) {
            synchronized(pending) {
                return pending.remove(id);
            }
        }
    }

    private static final class SubscribeMessageTracker {

        /**
         * Ids of this call's SUBSCRIBE batches still awaiting an answer; it is empty once all have
         * answered.
         */
        private final List<Integer> pending;
        /**
         * The answer handed to the caller once pending is empty. The lists start empty so that
         * addAll in combineResponse always has a target.
         */
        private SubscribeResponse combinedResponse;

        public
        SubscribeMessageTracker() {
            pending = new ArrayList<Integer>();
            combinedResponse = new SubscribeResponse();
            combinedResponse.setEntitlements(new ArrayList<>());
            combinedResponse.setInvalidSymbols(new ArrayList<>());
            combinedResponse.setRejectedSymbols(new ArrayList<>());
        }

        public final void add(Integer id) {
            synchronized(pending) {
                pending.add(id);
            }
        }

        public final void remove(Integer id) {
            synchronized(pending) {
                pending.remove(id);
            }
        }

        /**
         * OK answers append their entitlements and invalid and rejected symbols, and overwrite
         * code, reason and request id with their own. A non-OK answer only leaves pending, so the
         * code stays unset until some batch answers OK.
         */
        private void combineResponse(SubscribeResponse response) {
            synchronized(combinedResponse) {
                if (response != null) {
                    log.debug("Combining response");
                    if (response.getCode() == ResponseCodes.OK_CODE) {
                        combinedResponse.setCode(ResponseCodes.OK_CODE);
                        combinedResponse.getEntitlements().addAll(response.getEntitlements());
                        combinedResponse.getInvalidSymbols().addAll(response.getInvalidSymbols());
                        combinedResponse.getRejectedSymbols().addAll(response.getRejectedSymbols());
                        combinedResponse.setReason(response.getReason());
                        combinedResponse.setRequestId(response.getRequestId());
                    }
                    // The id leaves pending whatever the code, so an error answer also counts
                    // toward emptying the list.
                    remove(response.getRequestId());
                }
            }
        }
    }

    /**
     * Connects STOMP events to this stream: errors make the stream BROKEN, and each frame goes to
     * handlepayload.
     */
    public class MyStompSessionHandler implements StompSessionHandler {

        private final Logger logger = LoggerFactory.getLogger(MyStompSessionHandler.class);

        @Override
        public void afterConnected(StompSession session,
                StompHeaders connectedHeaders) {
            logger.debug("Connection is established");
        }

        @Override
        public void handleException(StompSession session, StompCommand command,
                StompHeaders headers, byte[] payload, Throwable exception) {
            // Marks the stream BROKEN and notifies onerror before logging.
            onSocketError(exception);
            logger.error("Client error: exception {}, command {}, payload {}, headers {}", exception.getMessage(), command, payload, headers);
        }

        @Override
        public void handleTransportError(StompSession session, Throwable exception) {
            onSocketError(exception);
            logger.error("Client transport error: error {}", exception.getMessage());
        }

        @Override
        public Type getPayloadType(StompHeaders headers) {
            // Must agree with the StringMessageConverter set in opensocket so that frames reach
            // handleFrame as Strings.
            return String.class;
        }

        @Override
        public void handleFrame(StompHeaders headers, Object data) {
            // Runs on the STOMP client's thread, so decoding and control handling, and with
            // synchronous processing the data callbacks too, run there.
            handlepayload(data);
        }
    }
}
