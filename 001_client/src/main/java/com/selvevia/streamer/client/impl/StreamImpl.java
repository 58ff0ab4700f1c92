/*
 * Client side of a data stream carried over an Atmosphere socket. open authenticates, builds and
 * opens the socket, then blocks until the connect answer arrives on the socket thread, which moves
 * the state to OPEN. Incoming socket messages are acknowledged through flow control and decoded.
 * Market data goes to the message processor; control messages complete request callbacks that are
 * kept by id. Subscribe splits its symbols into batches by an entitlement estimate and merges
 * their answers through a group tracker. Every state change happens under the _state lock, and an
 * unexpected close can be followed by reopen attempts that run after a ping and a delay.
 */
package com.selvevia.streamer.client.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.selvevia.datacache.messaging.GenericDataMessage;
import com.selvevia.integration.Response;
import com.selvevia.qitch.UIntSequence;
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
import com.selvevia.streamer.client.factory.AtmoFactory;
import com.selvevia.streamer.client.factory.AuthHeader;
import com.selvevia.streamer.client.util.Datatypes;
import com.selvevia.streamer.messages.MimeTypes;
import com.selvevia.streamer.messages.control.Action;
import com.selvevia.streamer.messages.control.BaseRequest;
import com.selvevia.streamer.messages.control.BaseResponse;
import com.selvevia.streamer.messages.control.ConnectResponse;
import com.selvevia.streamer.messages.control.ConnectionClose;
import com.selvevia.streamer.messages.control.CtrlMessage;
import com.selvevia.streamer.messages.control.ExchangeSubscribeMessage;
import com.selvevia.streamer.messages.control.ExchangeSubscribeResponse;
import com.selvevia.streamer.messages.control.ExchangeUnsubscribeResponse;
import com.selvevia.streamer.messages.control.FlowMessage;
import com.selvevia.streamer.messages.control.Heartbeat;
import com.selvevia.streamer.messages.control.InitialDataSent;
import com.selvevia.streamer.messages.control.MissedDataSent;
import com.selvevia.streamer.messages.control.NewsSubscribeResponse;
import com.selvevia.streamer.messages.control.ReconnectResponse;
import com.selvevia.streamer.messages.control.ResponseCodes;
import com.selvevia.streamer.messages.control.ResubscribeMessage;
import com.selvevia.streamer.messages.control.SlowConnection;
import com.selvevia.streamer.messages.control.StatsMessage;
import com.selvevia.streamer.messages.control.StatsResponse;
import com.selvevia.streamer.messages.control.SubscribeMessage;
import com.selvevia.streamer.messages.control.SubscribeResponse;
import com.selvevia.streamer.messages.control.UnsubscribeResponse;
import com.selvevia.streamer.messages.market.DataMessage;
import com.selvevia.streamer.messages.market.impl.SymbolInfoImpl;
import com.selvevia.streamer.messages.qmci.QmciMessage;
import com.selvevia.streamer.messages.smessage.LongSequence;
import com.selvevia.streamer.messages.smessage.SMessage;
import com.selvevia.streamer.messages.smessage.UShortId;

import java.io.IOException;
import java.net.ConnectException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang.StringUtils;
import org.atmosphere.wasync.Event;
import org.atmosphere.wasync.Function;
import org.atmosphere.wasync.Socket;
import org.atmosphere.wasync.impl.AtmosphereRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An instance can be opened again once CLOSED, since checkopen accepts NEW, CLOSED and REOPENING;
 * format, coders, flow control, socket and data handler are all replaced on each open.
 */
public final class StreamImpl implements Stream
{
    private static final Logger log = LoggerFactory.getLogger(StreamImpl.class);
    /**
     * Query-string key read from the request after the socket opens; its first value becomes
     * connectionId, which reopen passes back to atmo.newrequest.
     */
    private static final String TRACKING_ID_HEADERNAME = "X-Atmosphere-tracking-id";
    
    /**
     * Wraps the AuthClient; authenticate turns the config's auth into the header used by open and
     * kept for every reopen.
     */
    private final Authenticate auth;
    private final AtmoFactory atmo;
    private final PayloadDecoderProvider decoders;
    private final PayloadEncoderProvider encoders;
    private final QmciMessageMapper qmci;
    private final StreamStats stats;
    private final SymbolLocator symbols;
    /**
     * Maps request ids to the callbacks waiting for their answers, and also hands out group ids
     * for multi-batch subscribes.
     */
    private final RequestResponseTracker tracker;
    /**
     * Holds state only for subscribes split into several batches: which request ids still await an
     * answer and the merged answer so far.
     */
    private SubscribeMessageTracker subscribeMessageTracker;
    /**
     * Used for the optional version call in open and for the ping before each reconnect attempt.
     */
    private HttpPostJson http;
    /**
     * Tracking id from the last successful socket open; while it is null, reopen gives up and
     * closes the stream.
     */
    private String connectionId;
    /**
     * Config of the last open, reused by reopen, the close and error handlers and the ping.
     */
    private StreamCfg streamCfg;

    
    public StreamImpl(AuthClient auth, 
                       AtmoFactory atmo,
                       PayloadDecoderProvider decoders,
                       PayloadEncoderProvider encoders,
                       QmciMessageMapper qmci,
                       StreamStats stats,
                       SymbolLocator symbols) {
        // Every collaborator is checked for null here, so a missing one fails at construction
        // rather than at first use.
        this.auth = new Authenticate(
                        Preconditions.checkNotNull(auth));
        this.atmo = Preconditions.checkNotNull(atmo);
        this.decoders = Preconditions.checkNotNull(decoders);
        this.encoders = Preconditions.checkNotNull(encoders);
        this.qmci = Preconditions.checkNotNull(qmci);
        this.stats = Preconditions.checkNotNull(stats);
        this.symbols = Preconditions.checkNotNull(symbols);
		tracker = new RequestResponseTracker();
        subscribeMessageTracker = new SubscribeMessageTracker();
		http = new HttpPostJson(new ObjectMapperFactory().create());
    }
    
    
    public final StreamStats stats() {
        return stats;
    }

    
    /**
     * Callbacks are held in AtomicReferences so they can be set or swapped from any thread while
     * socket threads read them; when a callback is null, its messages are dropped.
     */
    @Override
    public final void onmessage(OnMessage<?> callback) {
        onmessage.set(callback);
    }
    private AtomicReference<OnMessage<?>> onmessage = new AtomicReference<>();

    
    @Override
    public final void onerror(OnError callback) {
        onerror.set(callback);
    }
    private AtomicReference<OnError> onerror = new AtomicReference<>();

    
    @Override
    public final void onctrlmessage(OnMessage<?> callback) {
        onctrlmessage.set(callback);
    }
    private AtomicReference<OnMessage<?>> onctrlmessage = new AtomicReference<>();

    
    @Override
    public final Stream.STATE state() {
        return _state.get();
    }
    /**
     * Callers hold the _state lock whenever the change depends on the current state, because
     * getAndSet alone does not make a check followed by a set atomic.
     */
    private void state(Stream.STATE val) {
        Stream.STATE oldval = _state.getAndSet(val);
        log.debug("State change {} -> {}", oldval, val);
    }
    private final AtomicReference<Stream.STATE> _state = new AtomicReference<>(Stream.STATE.NEW);

    
    /**
     * Blocks the caller until the connect answer arrives, the timeout passes or opening fails. The
     * format picks the data handler, coders and flow control, and all of these are set before
     * newsocket runs, because the message handler captures the decoder when the socket is built.
     */
    @Override
    public final ConnectResponse open(StreamCfg cfg) throws StreamException {
        final ConnectResponse response; 
		
		// The check and the transition share one lock, so two concurrent opens cannot both pass
		// checkopen.
		synchronized(_state) {
            checkopen();
			state(STATE.OPENING);
		}

		streamCfg = cfg;
        format = cfg.format();
        doReconnect = cfg.isAlwaysReopen();
        maxReconnectAttempts = cfg.getReopenMaxAttempts();

        if (!MimeTypes.QITCH.equals(format)) {
            // Non-QITCH payloads arrive as generic or QMCI messages and are mapped by qmci before
            // delivery.
            ondatamessage = new OnMarketDataMessage() {
                @Override
                public void on(long timestamp, Object msg) {
                    assert (msg instanceof GenericDataMessage || msg instanceof QmciMessage);
                    firedatamessage(timestamp, qmci.map(msg));
                }
            };
        } else {
            // For QITCH, a symbol info message records its locate code and symbol in the locator.
            // Every other message gets its symbol filled in by the injector from the mappings
            // recorded so far.
            ondatamessage = new OnMarketDataMessage() {
                private final LocatorCodeInjector injector = new LocatorCodeInjector(symbols);

                @Override
                public void on(long timestamp, Object msg) {
                    assert (msg instanceof DataMessage);
                    if (msg instanceof SymbolInfoImpl) {
                        final SymbolInfoImpl info = (SymbolInfoImpl)msg;
                        symbols.add(info.getLocateCode(), info.getSymbol());
                    } else {
                        injector.inject(msg);
                    }
                    // Symbol info messages are also delivered to the data callback, not only
                    // recorded.
                    firedatamessage(timestamp, (DataMessage)msg);
                }
            };
        }
        
        decoder = decoders.get(format);
        encoder = encoders.get(format);

        // Outgoing sequence numbers use a long sequence for JSON-style formats and an unsigned-int
        // sequence for QITCH.
        if (!MimeTypes.QITCH.equals(format)) {
            flow = new FlowControl.JsonFlowControl();
        } else {
            flow = new FlowControl.QitchFlowControl();
        }

        // Published before the socket opens, because the connect answer can arrive on the socket
        // thread before open reaches the wait below.
        final FutureValue<ConnectResponse> futureresponse = new FutureValue<>();
        this.connectresponse.set(futureresponse);

        try {
            // The version endpoint is the stream URI with /stream/ replaced by /version/ and http:
            // by https:. Any failure here is only logged, and open continues.
            if (cfg.checkversion()) {
                String versionEndpoint = cfg.uri().replace("/stream/", "/version/");
				String httpsEndpoint = versionEndpoint.replace("http:", "https:");
                http.get(new URL(httpsEndpoint), null, "GET", Response.class);
            }
        } catch (Exception e) {
            log.warn("Error making server version call Reason {}: {}", e.getClass().getSimpleName(), e.getMessage());
        }

        try {
            this.authheader = auth.authenticate(cfg.auth());
            socket = newsocket(cfg);
            opensocket(cfg, authheader, null);
            // A null open timeout means waiting with no limit.
            if (cfg.opentimeout_s() == null) {
                response = futureresponse.get();
            } else {
                response = futureresponse.get(cfg.opentimeout_s(), TimeUnit.SECONDS);
            }
            // The processor that delivers market data starts only after an OK answer; a non-OK
            // answer is returned to the caller without one.
            if (ResponseCodes.OK_CODE ==  response.getCode()) {
                initializeMessageProcessor(cfg);
            }
        } catch (Exception e) {
            synchronized(_state) {
                state(STATE.BROKEN);
            }
            futureresponse.fail(e);
            throw new StreamException(e);
        }

        // Upper bound that prepareRequests uses to size subscribe batches; it stays 0 until the
        // first connect answer is stored.
        this.maxEntitlementsPerSubscription = response.getMaxEntitlementsPerSubscription();
        
        return response;
    }


    /**
     * Runs on the scheduler thread started by tryReopen. Unlike open, it reuses the stored config,
     * auth header, tracking id and socket, and neither authenticates again nor builds a new
     * socket.
     */
    private void reopen() throws StreamException {
        synchronized(_state) {
            checkReopen();
            state(STATE.REOPENING);
        }

        FutureValue<ConnectResponse> connectFutureResponse = new FutureValue<>();
        connectresponse.set(connectFutureResponse);
        ConnectResponse reconnectResponse;

        try {
			// Without a socket or a tracking id there is nothing to reopen with, so reconnecting
			// is turned off and the stream is closed at once.
			if (socket == null || connectionId == null) {
				log.error("Unable to reopen connection. Socket or connection id is null");
				doReconnect = false;
				closeimpl();
				return;
			}
			
            // The processor stopped on the close is replaced before the socket opens, so data sent
            // right after the reconnect answer is queued rather than dropped.
            initializeMessageProcessor(streamCfg);
            // Unlike the null passed by open, connectionId makes the request carry the previous
            // tracking id.
            opensocket(streamCfg, authheader, connectionId);

            if (streamCfg.opentimeout_s() == null) {
                reconnectResponse = connectFutureResponse.get();
            } else {
                reconnectResponse = connectFutureResponse.get(streamCfg.opentimeout_s(), TimeUnit.SECONDS);
            }
            // A non-OK answer stops further automatic attempts, yet reopen still returns normally,
            // and onReconnectResponse has already set OPEN.
            if (ResponseCodes.OK_CODE !=  reconnectResponse.getCode()) {
                doReconnect = false;
            }
        } catch (Exception e) {
            connectFutureResponse.fail(e);
            messageProcessor.stop();
            // A failed or timed-out attempt leaves the stream BROKEN and, while reconnecting is on
            // and attempts are left, tries again. A close, or a socket event that got here first,
            // has already set the state and started what follows.
            final boolean failed;
            synchronized(_state) {
                failed = STATE.REOPENING.equals(_state.get());
                if (failed) {
                    state(STATE.BROKEN);
                }
            }
            if (failed && doReconnect) {
                tryReopen();
            }
            throw new StreamException(e);
        }

        this.maxEntitlementsPerSubscription = reconnectResponse.getMaxEntitlementsPerSubscription();
    }
    

    /**
     * Reopen is allowed only from CLOSED or BROKEN, the states left by an unexpected socket close
     * or a failed attempt.
     */
    private void checkReopen() {
        final Stream.STATE state = state();
        if (!Stream.STATE.CLOSED.equals(state) && !Stream.STATE.BROKEN.equals(state)) {
            throw new IllegalStateException(
                String.format("Cannot trigger re-open for stream in state '%s'", state)
            );
        }
    }

    
    /**
     * Builds a new processor on every call and starts it with the current data handler;
     * queueCapacity matters only for the asynchronous variant.
     */
    private void initializeMessageProcessor(StreamCfg cfg) {
        if (cfg.isSynchronousMessageProcessing()) {
            messageProcessor = new SynchronousMessageProcessor();
        } else {
            messageProcessor = new AsynchronousMessageProcessor(cfg.queueCapacity());
        }
        messageProcessor.start(ondatamessage);
    }
    

    /**
     * Open is allowed from NEW, CLOSED or REOPENING; OPEN, OPENING, CLOSING and BROKEN are refused
     * with IllegalStateException.
     */
    private void checkopen() {
        final Stream.STATE s = state();
        if (!Stream.STATE.NEW.equals(s)
            && !Stream.STATE.CLOSED.equals(s)
            && !Stream.STATE.REOPENING.equals(s)) {
            throw new IllegalStateException(
                String.format("Cannot open stream in state '%s'.", s));
        }
    }
    

    /**
     * Builds and stores a fresh request on each call. The tracking id is read from that request
     * only after the socket open returns without error.
     */
    private void opensocket(StreamCfg cfg, AuthHeader authheader, String connectionId) throws IOException, TimeoutException {
        if (this.socket == null) return;

        request = atmo.newrequest(cfg, authheader, connectionId);
        try {
            if (cfg.opentimeout_s() == null) {
                this.socket.open(request);
            } else {
                this.socket.open(request, cfg.opentimeout_s(), TimeUnit.SECONDS);
            }
            this.connectionId = request.queryString().get(TRACKING_ID_HEADERNAME).get(0);
        } catch (IOException e) {
            // An IOException caused by a TimeoutException is rethrown as the timeout itself, so
            // callers can tell a timeout apart from other I/O failures.
            if (e.getCause() instanceof TimeoutException) {
                throw (TimeoutException)e.getCause();
            } else {
                throw e;
            }
        }
    }
    
    
    /**
     * Registers one handler for each socket event. The message handler takes the decoder current
     * at this point, so the decoder must already match the open's format.
     */
    private Socket newsocket(StreamCfg cfg) {
        final Socket s = atmo.newsocket(cfg);
        s.on(
            Event.OPEN, 
            new Function<Object>() { 
                public final void on(Object o) { 
                    onSocketOpen(); 
                }
            }
        );
        s.on(
            Event.MESSAGE,
            new OnSocketMessage(decoder)
        );
        s.on(
            Event.CLOSE,
            new Function<Object>() {
                @Override
                public void on(Object t) {
                    onSocketClose();
                }
            }
        );
        s.on(
            Event.REOPENED,
            new Function<Object>() {
                public final void on(Object o) {
                    onSocketReopen();
                }
            }
        );
        s.on(
            Event.ERROR, 
            new Function<Throwable>() {
                @Override public final void on(Throwable t) {
                    onSocketError(t);
                }
            }
        );
        return s;
    }

    
    private void onSocketOpen() {
        log.debug("Atmosphere socket open.");
    }

    
    /**
     * A close while CLOSING is the reply to close() and finishes it. Any other close is
     * unexpected: the stream goes BROKEN, the error callback is told, and reconnecting is switched
     * on when the config asks for it.
     */
    private void onSocketClose() {
        // The processor is null when no OK connect answer has arrived yet.
        if (messageProcessor != null) {
            messageProcessor.stop();
        }

        final STATE state = _state.get();
        if (Stream.STATE.CLOSING.equals(state)) {
            closeimpl();
        } else {
            OnError on = null;
            synchronized(_state) {
                state(STATE.BROKEN);
                on = onerror.get();
            }
            if (streamCfg.isReconnectActive() && !doReconnect) {
				doReconnect = true;
			}

            if (on != null) {
                on.error(new StreamException(
                    new ConnectException("Unexpected connection close.")));
            }
        }

		// close() has turned reconnecting off, so only an unexpected close is followed by a reopen
		// attempt.
		if (doReconnect) {
			tryReopen();
		}
    }

    /**
     * Gives up when the ping fails or no attempts are left; otherwise it schedules one reopen 3000
     * ms later on its own thread. A failed reopen calls back here, so with maxReconnectAttempts 3
     * the checks see 3, 2 and 1, three attempts run, and the fourth check sees 0 and stops.
     */
    private void tryReopen() {
        if (!isServerUp() || maxReconnectAttempts == 0) {
            log.error("Unable to perform reconnection. Closing stream.");
            doReconnect = false;
        } else {
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.schedule(() -> {
                try {
					// The count drops before the attempt starts, so every attempt counts whether
					// it fails, times out or succeeds.
					log.debug("Attempting reconnect. Attempts left: " + maxReconnectAttempts);
					maxReconnectAttempts --;
                    reopen();
                } catch (Exception e) {
					log.debug("Error while reconnecting. Reason: " + e.getMessage());
                }
            }, 3000, TimeUnit.MILLISECONDS);
            // The scheduled attempt still runs; the thread ends after it.
            scheduler.shutdown();
        }
    }

    /**
     * The ping endpoint is the stream URI with /stream/ replaced by /ping/, keeping the scheme,
     * unlike the version call. Only an IOException counts as down, and it also turns reconnecting
     * off.
     */
    private boolean isServerUp() {
        String pingEndpoint = streamCfg.uri().replace("/stream/", "/ping/");
        try {
            http.get(new URL(pingEndpoint), null, "GET", Response.class);
            return true;
        } catch (IOException e) {
            log.warn("Unable to get ping response from server. Reason {}: {}", e.getClass(), e.getMessage());
            doReconnect = false;
            return false;
        }
    }
    

    /**
     * Reopen events from the socket are ignored; reconnecting is driven by onSocketClose.
     */
    private void onSocketReopen() {}

    
    /**
     * Marks the stream BROKEN, reports the error and enables reconnecting when configured, but
     * starts no reopen itself; a reopen follows only from a later close event or a failed reopen.
     */
    private void onSocketError(Throwable t) {
        OnError on;
        synchronized(_state) {
			state(STATE.BROKEN);
            on = onerror.get();
        }
        if (on != null) {
            on.error(new StreamException(t));
        }
		if (streamCfg.isReconnectActive() && !doReconnect) {
			doReconnect = true;
		}
    }


    /**
     * Batches are sent under the _state lock, the same lock onCtrlMessage takes for subscribe
     * answers. A single batch is sent as a plain request, while several batches share a group id
     * so that their answers are merged. An empty symbol array yields no batch, so nothing is sent
     * and the callback is not called.
     */
    @Override public final void subscribe(Subscription sub, OnResponse<SubscribeResponse> callback) {
		List<SubscribeMessage> subscriptionRequests = prepareRequests(sub, Action.SUBSCRIBE);
		
		synchronized (_state) {
			if (subscriptionRequests.size() == 1) {
				sendRequest(subscriptionRequests.get(0), callback, null);
			} else {
				// The group id comes from the same id sequence as request ids; fire groups batches
				// only when this id is above 0.
				final Integer subscribeCombineMsgId = tracker.getID();
				for (SubscribeMessage subscriptionRequest : subscriptionRequests) {
					sendRequest(subscriptionRequest, callback, subscribeCombineMsgId);
				}
			}
		}
    }

    /**
     * Unsubscribe batches carry no group id, so the callback gets one answer per batch.
     */
    @Override public final void unsubscribe(Subscription sub,  OnResponse<UnsubscribeResponse> callback) {
		List<SubscribeMessage> subscriptionRequests = prepareRequests(sub, Action.UNSUBSCRIBE);

		synchronized (_state) {
			for (SubscribeMessage subscriptionRequest : subscriptionRequests) {
				sendRequest(subscriptionRequest, callback, null);
			}
		}
    }

    // Build a control message
	private List<SubscribeMessage> prepareRequests(Subscription sub, Action action) {
		// Walks the symbols adding each one's estimated entitlements, and closes a batch when the
		// running total reaches maxEntitlementsPerSubscription or the last symbol is reached. With
		// 2 types, 5 ordinary symbols and a limit of 4, the totals run 2, 4 (batch of symbols
		// 0-1), 2, 4 (batch 2-3), then 2 on the last symbol (batch 4), so three requests result.
		// While the limit is still 0, each symbol gets its own batch.
		int currentApproximateNumberOfEntitlements = 0;
		int lastAddedSymbolIndex = -1;
		int numberOfSymbols = sub.symbols().length;
		boolean isOrderbookSubscription = Arrays.asList(sub.types()).contains(Datatype.ORDERBOOK);
		List<SubscribeMessage> requests = Lists.newArrayList();

		for (int i = 0; i < numberOfSymbols; i++) {
			currentApproximateNumberOfEntitlements =
				getUpdatedNumberOfEntitlements(sub.types().length, currentApproximateNumberOfEntitlements, sub.symbols()[i], isOrderbookSubscription);

			if (currentApproximateNumberOfEntitlements >= maxEntitlementsPerSubscription || i == numberOfSymbols - 1) {
				requests.add(buildRequest(Arrays.copyOfRange(sub.symbols(), lastAddedSymbolIndex + 1, i+1), sub, action));
				lastAddedSymbolIndex = i;
				currentApproximateNumberOfEntitlements = 0;
			}
		}

		return requests;
	}

	/**
	 * Every batch copies the subscription's types, flags and conflation and the stream's current
	 * format; only the symbol slice differs.
	 */
	private SubscribeMessage buildRequest(String[] symbols, Subscription sub, Action action) {
		final SubscribeMessage msg = new SubscribeMessage();

		msg.setAction(action);
		msg.setSymbols(symbols);
		msg.setTypes( Datatypes.map(sub.types()) );
		msg.setSkipHeavyInitialLoad(sub.skipHeavyInitialLoad());
		msg.setMimetype(format);
		msg.setConflation(sub.conflation());

		return msg;
	}
	
	/**
	 * Throws IllegalStateException unless the stream is OPEN; subscribe calls it while holding the
	 * lock, so the state cannot change between batches.
	 */
	private void sendRequest(SubscribeMessage msg, OnResponse<? extends BaseResponse> callback, Integer subscribeCombinedMsgId) {
		checkfire();
		fire(msg, callback, subscribeCombinedMsgId);
	}
	
	/**
	 * Exchange subscribe and unsubscribe build the same message type and differ only in action;
	 * unlike subscribe, they are sent without taking the state lock.
	 */
	@Override
	public void subscribeExchange(ExchangeSubscription sub, OnResponse<ExchangeSubscribeResponse> callback) {
		final ExchangeSubscribeMessage exchangeSubscribeMessage = new ExchangeSubscribeMessage();
		exchangeSubscribeMessage.setExchange(sub.getExchange());
		exchangeSubscribeMessage.setMimetype(format);
		exchangeSubscribeMessage.setConflation(sub.getConflation());
		exchangeSubscribeMessage.setAction(Action.SUBSCRIBE);

        checkfire();
        fire(exchangeSubscribeMessage, callback, null);
	}
	
	@Override
	public void unsubscribeExchange(ExchangeSubscription request, OnResponse<ExchangeUnsubscribeResponse> callback) {
		final ExchangeSubscribeMessage exchangeSubscribeMessage = new ExchangeSubscribeMessage();
		exchangeSubscribeMessage.setExchange(request.getExchange());
		exchangeSubscribeMessage.setMimetype(format);
		exchangeSubscribeMessage.setConflation(request.getConflation());
		exchangeSubscribeMessage.setAction(Action.UNSUBSCRIBE);
		
        checkfire();
        fire(exchangeSubscribeMessage, callback, null);
	}
	
	/**
	 * The state is checked before the request is built; the StatsResponse answer is matched back
	 * to the callback by id.
	 */
	@Override
    public void getSessionStats(OnResponse<StatsResponse> callback) {
		checkfire();
		StatsMessage msg = new StatsMessage();
        fire(msg, callback, null);
    }

	private boolean isConsolidatedSymbol(String symbol) {
		return StringUtils.endsWith(symbol, CONSOLIDATED_SYMBOL_SUFFIX);
	}

	/**
	 * Adds one entitlement for each requested type, or
	 * CONSOLIDATED_SYMBOL_ENTITLEMENTS_COEFFICIENT times that for a symbol ending in
	 * CONSOLIDATED_SYMBOL_SUFFIX in an orderbook subscription; for example, 3 types on an ordinary
	 * symbol add 3.
	 */
	private int getUpdatedNumberOfEntitlements(int numberOfSubscriptionTypes, int currentApproximateNumberOfEntitlements, String symbol, boolean isSubscribeToOrderbook) {
		int result = currentApproximateNumberOfEntitlements;

		if (isSubscribeToOrderbook && isConsolidatedSymbol(symbol)) {
			// Orderbook subscriptions to consolidated symbols are charged at a much higher
			// rate than other datatypes.
			result+= CONSOLIDATED_SYMBOL_ENTITLEMENTS_COEFFICIENT * numberOfSubscriptionTypes;
		} else {
			result+= numberOfSubscriptionTypes;
		}

		return result;
	}

    
    private void checkfire() {
        final Stream.STATE s = state();
        if (!Stream.STATE.OPEN.equals(s)) {
            throw new IllegalStateException(
                String.format("Cannot fire message over stream in state '%s'.", s));
        }
    }
    

    /**
     * With a callback, the request gets a registered id; without one, its id is 0 and nothing is
     * registered. Subscribe batches with a positive group id are also entered into the group
     * tracker before sending, so that their answers can be merged.
     */
    private void fire(CtrlMessage sub, OnResponse<? extends BaseResponse> callback, Integer subscribeCombinedMsgId) {
        Integer id;
        if (callback != null) {
            id = tracker.add(callback);
        } else {
            id = 0;
        }
        try {
            if (sub instanceof BaseRequest) {
                ((BaseRequest)sub).setId(id);
                if (sub instanceof SubscribeMessage) {
                    if (((SubscribeMessage)sub).getAction().equals(Action.SUBSCRIBE) && subscribeCombinedMsgId != null && subscribeCombinedMsgId > 0) {
                        subscribeMessageTracker.add(id);
                        subscribeMessageTracker.addGroupTrackingMap(subscribeCombinedMsgId, id);
                    }
                }
            }

            // Every outgoing message gets the next flow-control sequence number, flow
            // acknowledgements included.
            final MessageImpl msg = encoder.encode(sub);
            msg.sequencenumber(flow.next());
            msg.id(id);
            socketfire(msg);
        } catch (IOException e) {
            tracker.remove(id);
            subscribeMessageTracker.remove(id);
            subscribeMessageTracker.removeGroupTrackingMap(subscribeCombinedMsgId, id);
            if (callback != null) {
                callback.error(new StreamException(e));
            }
        }
    }
    

    /**
     * The outgoing count rises only after the socket has accepted the message.
     */
    private void socketfire(Object msg) throws IOException {
        socket.fire(msg);
        stats.incmsgout();
    }

    /**
     * Ignored when the stream is already CLOSED or CLOSING. When there is no socket, or its status
     * is already CLOSE or ERROR, closeimpl runs here directly; otherwise it is left to
     * onSocketClose, which sees CLOSING.
     */
    @Override
    public final void close(OnClose callback) {
        synchronized(_state) {
            if (!canclose()) {
                return;
            }
            this.onclose.set(callback);
            state(Stream.STATE.CLOSING);
            // A requested close is not undone by a reopen.
            doReconnect = false;
        }

        boolean closesync = true;
        if (socket != null) {
            final Socket.STATUS socketstatus = socket.status();
            closesync =  Socket.STATUS.CLOSE.equals(socketstatus) 
                        || Socket.STATUS.ERROR.equals(socketstatus);
            socket.close();
        }

        if (closesync) {
            closeimpl();
        }
    }

    private boolean canclose() {
        final Stream.STATE s = state();
        if (Stream.STATE.CLOSED.equals(s)
            || Stream.STATE.CLOSING.equals(s)) {
            return false;
        }
        return true;
    }
    

    /**
     * getAndSet(null) hands the close callback to at most one caller, so it fires once even if
     * both close() and onSocketClose get here. It is called outside the lock.
     */
    private void closeimpl() {
        OnClose on;
        synchronized(_state) {
            on = onclose.getAndSet(null);
            state(Stream.STATE.CLOSED);
        }
        if (on != null) on.closed();
    }
    private final AtomicReference<OnClose> onclose = new AtomicReference<OnClose>();


    /**
     * Socket MESSAGE handler; its decoder is fixed when the socket is built.
     */
    private final class OnSocketMessage
        implements Function<SMessage>
    {
        public OnSocketMessage(PayloadDecoder decoder) {
            this.decoder = decoder;
        }
        final PayloadDecoder decoder;

        @Override public final void on(SMessage msg) {

            // In a group, each inner message is both flow-tracked and decoded. A block is
            // flow-tracked once as a whole and only its inner messages are decoded. Any other
            // message is both tracked and decoded itself.
            if (msg instanceof MessageGroupImpl) {
                final List<SMessage> messages = ((MessageGroupImpl) msg).getMessages();

                if (messages != null && !messages.isEmpty()) {
                    for (SMessage message : messages) {
                        flowcontrol(message);
                        handlepayload(message);
                    }
                }
            } else if (msg.type() == MessageBlockImpl.TYPEID) {
                flowcontrol(msg);
                final Collection<SMessage> messages = ((MessageBlockImpl) msg).messages();

                if (messages != null && !messages.isEmpty()) {
                    for (SMessage message : messages) {
                        handlepayload(message);
                    }
                }
            } else {
                flowcontrol(msg);
                handlepayload(msg);
            }
        }

        /**
         * A payload that fails to decode, or decodes to null, is dropped after logging and never
         * reaches the callbacks.
         */
        private void handlepayload(SMessage msg) {
            Object payload;
            try {
                payload = decoder.decode(msg);
            }
            catch (IOException e) {
                payload = null;
                log.warn("Problem decoding message. Reason {}: {}", e.getClass().getSimpleName(), e.getMessage());
                log.debug("Problem decoding message.", e);
            }

            if (payload == null) return;
            onMessage(msg.timestamp(), payload);
        }
    }
    
    
    /**
     * When the incoming sequence number lands on the check interval, a FlowMessage acknowledgement
     * is fired with no callback, so no answer is awaited.
     */
    private void flowcontrol(SMessage msg) {
        final FlowMessage update = flow.track(msg);
        if (update == null) return;
        log.debug("Sending update {}.", update);
        fire(update, null, null);
    }
    

    /**
     * Market data goes through the message processor into ondatamessage. Control messages are
     * counted, their lag is measured as now minus the message timestamp in ms, and they are
     * handled directly on the calling thread.
     */
    private void onMessage(long timestamp, Object msg) {
        if (!(msg instanceof CtrlMessage)) {
            messageProcessor.process(timestamp, msg);
        } else {
            stats.incctrlmsgin();
            stats.incctrlmsglag_ms(System.currentTimeMillis()-timestamp);
            onCtrlMessage((CtrlMessage)msg);
        }
    }

    /**
     * End of the data path, reached from ondatamessage after QMCI mapping or symbol injection.
     */
    private void firedatamessage(long timestamp, DataMessage msg) {
        log.trace("Received MarketData Message {}", msg.toString());

        stats.incdatamsgin();
        stats.incdatamsglag_ms(System.currentTimeMillis()-timestamp);

        OnMessage on = onmessage.get();
        if (on != null) {
            on.message(msg);
        }
    }


    private void firectrlmessage(CtrlMessage msg) {
        final OnMessage on = onctrlmessage.get();
        if (on != null) {
            on.message(msg);
        }
    }

    
    /**
     * ReconnectResponse is tested before ConnectResponse because reopen completes a
     * ConnectResponse future with it, which makes it a ConnectResponse subtype that the connect
     * branch would otherwise take. Heartbeats are dropped, answers are matched to callbacks by
     * request id, and notices go to the control callback.
     */
    private void onCtrlMessage(CtrlMessage msg) {
        log.debug("Received control message. {}", msg);

        if (msg instanceof Heartbeat) return;
        else if (msg instanceof ReconnectResponse) {
            onReconnectResponse((ReconnectResponse)msg);
        } else if (msg instanceof ConnectResponse) {
            onConnectResponse((ConnectResponse)msg);
        } else if(msg instanceof SubscribeResponse) {
            // Taken under the state lock, so an answer waits until subscribe has sent, and tracked, all
            // of its batches; otherwise an early answer could close the merged response too soon.
            synchronized (_state) { onSubscribeResponse((SubscribeResponse)msg); }
        } else if(msg instanceof UnsubscribeResponse) {
            onUnsubscribeResponse((UnsubscribeResponse)msg);
        } else if (msg instanceof ConnectionClose) {
            onConnectionClose((ConnectionClose)msg);
        } else if (msg instanceof SlowConnection) {
            onSlowConnectionMessage((SlowConnection)msg);
        } else if (msg instanceof StatsResponse) {
            onStatsResponse((StatsResponse)msg);
        } else if (msg instanceof InitialDataSent) {
            onInitialDataSent((InitialDataSent)msg);
        } else if (msg instanceof ResubscribeMessage) {
            onResubscribeMessage((ResubscribeMessage)msg);
        } else if (msg instanceof ExchangeSubscribeResponse) {
        	onExchangeSubscribeResponse((ExchangeSubscribeResponse)msg);
        } else if (msg instanceof ExchangeUnsubscribeResponse) {
        	onExchangeUnsubscribeResponse((ExchangeUnsubscribeResponse)msg);
        } else if (msg instanceof NewsSubscribeResponse) {
            onNewsSubscribeResponse((NewsSubscribeResponse)msg);
        } else if (msg instanceof MissedDataSent) {
            onMissedDataSent((MissedDataSent)msg);
        } else if (msg != null) {
            log.warn("Received unsupported control message. {}", msg);
        }
    }

	/**
	 * Answers are matched by request id. The callback is removed on the first answer, so a
	 * repeated or unknown id finds nothing and is ignored.
	 */
	@SuppressWarnings("unchecked")
	private void onExchangeSubscribeResponse(ExchangeSubscribeResponse msg) {
		final OnResponse<ExchangeSubscribeResponse> callback = (OnResponse<ExchangeSubscribeResponse>)
				tracker.remove(msg.getRequestId());
		if (callback != null) {
			callback.response(msg);
		}
	}
	
	@SuppressWarnings("unchecked")
	private void onExchangeUnsubscribeResponse(ExchangeUnsubscribeResponse msg) {
		final OnResponse<ExchangeUnsubscribeResponse> callback = (OnResponse<ExchangeUnsubscribeResponse>)
				tracker.remove(msg.getRequestId());
		if (callback != null) {
			callback.response(msg);
		}
	}

    @SuppressWarnings("unchecked")
    private void onNewsSubscribeResponse(NewsSubscribeResponse msg) {
        final OnResponse<NewsSubscribeResponse> callback = (OnResponse<NewsSubscribeResponse>)
                tracker.remove(msg.getRequestId());
        if (callback != null) {
            callback.response(msg);
        }
    }

    /**
     * Kept from open so that reopen can send the same header without authenticating again.
     */
    private volatile AuthHeader authheader;
    /**
     * Decides whether an unexpected close is followed by reopen attempts. It is set from config by
     * open and by the close and error handlers, and cleared by close(), failed pings, a missing
     * tracking id and non-OK reconnect answers.
     */
    private boolean doReconnect;
    /**
     * Attempts left; decremented before each scheduled reopen and set again only by open.
     */
    private int maxReconnectAttempts;
    private volatile AtmosphereRequest request;
    /**
     * Server version taken from the latest connect or reconnect answer.
     */
    private volatile String serverversion = null;
    
    /**
     * Completes the waiting open or reopen only while the stream is OPENING or REOPENING; in any
     * other state, the future is taken out of the reference but left uncompleted. The flow
     * interval is set here, so no acknowledgements are sent before the first connect answer.
     */
    private void onConnectResponse(ConnectResponse msg) {
        this.serverversion = msg.getVersion();
        
        synchronized(_state) {
            final FutureValue<ConnectResponse> response = connectresponse.getAndSet(null);
            if (Stream.STATE.OPENING.equals(_state.get()) || Stream.STATE.REOPENING.equals(_state.get())) {
                state(Stream.STATE.OPEN);
                flow.checkinterval(msg.getFlowControlCheckInterval());
                response.complete(msg);
            }
        }
    }

    /**
     * Only REOPENING accepts this answer, so a reconnect answer that arrives during a fresh open
     * does not complete it.
     */
    private void onReconnectResponse(ReconnectResponse msg) {
        this.serverversion = msg.getVersion();
        
        synchronized(_state) {
            final FutureValue<ConnectResponse> response = connectresponse.getAndSet(null);
            if (Stream.STATE.REOPENING.equals(_state.get())) {
                state(Stream.STATE.OPEN);
                flow.checkinterval(msg.getFlowControlCheckInterval());
                response.complete(msg);
            }
        }
        log.debug("Received reconnect response for id: {} ", msg.getRequestId());
    }
    
    
    /**
     * A failed batch of a grouped subscribe is passed on at once. The merged answer of the
     * successful batches follows once the last batch of the group has answered, so one subscribe
     * can produce several callbacks. For example, with batches a, b and c where b fails, b's
     * answer arrives alone, and after c answers one merged answer with a's and c's entitlements
     * follows.
     */
    @SuppressWarnings("unchecked")
    private void onSubscribeResponse(SubscribeResponse msg) {
        log.debug("Received subscribe response for request {}", msg.getRequestId());

        final OnResponse<SubscribeResponse> callback = (OnResponse<SubscribeResponse>)
                tracker.remove(msg.getRequestId());

        if (callback != null) {
            log.debug("Callback is not null");
            // pending holds only ids of grouped batches, so a single-batch subscribe takes the
            // direct path below.
            if (subscribeMessageTracker.pending.contains(msg.getRequestId())) {
                final SubscribeResponse response = subscribeMessageTracker.combineResponse(msg.getRequestId(), msg);
                if (msg.getCode() != ResponseCodes.OK_CODE) {
                    callback.response(msg);
                }
                if (response != null) {
                    callback.response(response);
                }
            } else {
                callback.response(msg);
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    private void onUnsubscribeResponse(UnsubscribeResponse msg) {
        final OnResponse<UnsubscribeResponse> callback = (OnResponse<UnsubscribeResponse>)
                tracker.remove(msg.getRequestId());
        if (callback != null) {
            callback.response(msg);
        }
    }

    @SuppressWarnings("unchecked")
    private void onStatsResponse(StatsResponse msg) {
		final OnResponse<StatsResponse> callback = (OnResponse<StatsResponse>)
				tracker.remove(msg.getRequestId());
		if (callback != null) {
			callback.response(msg);
		}

    }
    
    /**
     * Server notices are only handed to the control callback; they do not change the stream state
     * here.
     */
    private void onConnectionClose(ConnectionClose ctrlMessage)
    {
        this.firectrlmessage(ctrlMessage);
    }
    
    private void onSlowConnectionMessage(SlowConnection msg) {
        firectrlmessage(msg);
    }

    private void onInitialDataSent(InitialDataSent msg)
    {
        this.firectrlmessage(msg);
    }

    private void onResubscribeMessage(ResubscribeMessage msg)
    {
        this.firectrlmessage(msg);
    }

    private void onMissedDataSent(MissedDataSent msg)
    {
        this.firectrlmessage(msg);
    }

    /**
     * Set by open and reopen before the socket opens, and taken (set to null) by the first connect
     * or reconnect answer.
     */
    private final AtomicReference<FutureValue<ConnectResponse>> connectresponse = new AtomicReference<FutureValue<ConnectResponse>>();
    private final AtomicReference<FutureValue<ReconnectResponse>> reconnectresponse = new AtomicReference<FutureValue<ReconnectResponse>>();
    private Socket socket;
    /**
     * Stays QMCI until the first open sets the configured format.
     */
    private volatile String format = MimeTypes.QMCI;
    private volatile OnMarketDataMessage ondatamessage;
    
    private volatile PayloadDecoder decoder;
    private volatile PayloadEncoder encoder;
    /**
     * Recreated on each open; its check interval comes from the connect answer.
     */
    private volatile FlowControl flow;
    /**
     * Replaced by open after an OK answer and by reopen before the socket opens; stopped by socket
     * close and by failed reopens.
     */
    private volatile MessageProcessor messageProcessor;
	/**
	 * Entitlement limit per subscribe batch, taken from the latest connect or reconnect answer.
	 */
	private int maxEntitlementsPerSubscription;

    
    /**
     * Numbers outgoing messages and decides which incoming ones to acknowledge; the check interval
     * is shared by both subclasses.
     */
    private static abstract class FlowControl {
        public abstract long next();
        volatile Integer checkinterval;
        public void checkinterval(Integer val) {
            this.checkinterval = val;
        }
        
        /**
         * Without a check interval nothing is acknowledged. Otherwise every sequence number that
         * is a multiple of the interval is acknowledged; with interval 50, messages 50 and 100 are
         * acknowledged and 51 is not.
         */
        public FlowMessage track(SMessage msg) {
            if (this.checkinterval == null) return null;
            
            FlowMessage update = null;
            if (msg.sequencenumber() % this.checkinterval == 0) {
                update = new FlowMessage();
                update.setSequence(msg.sequencenumber());
            }
            return update;
        }
        
        private static class JsonFlowControl extends FlowControl {
            private final LongSequence sequence = new LongSequence();
            @Override public long next() {
                return sequence.next();
            }
        }
        
        private static class QitchFlowControl extends FlowControl {
            private final UIntSequence sequence = new UIntSequence();
            @Override public long next() {
                return sequence.next();
            }
        }
    }

    
    /**
     * Request ids come from UShortId. pending has its own lock, separate from the stream state, so
     * socket threads can remove callbacks while senders add them.
     */
    private static final class RequestResponseTracker {
        private final UShortId ids = new UShortId();
        private final Map<Integer, OnResponse<?>> pending = new HashMap<Integer, OnResponse<?>>();
        public RequestResponseTracker() {}
        
        public final Integer add(OnResponse<?> r) {
            synchronized(pending) {
                final int id = ids.next();
                pending.put(id, r);
                return id;
            }
        }

        public final OnResponse<?> remove(Integer id) {
            synchronized(pending) {
                return pending.remove(id);
            }
        }

		/**
		 * Draws from the same sequence as add but stores no callback; subscribe uses the result as
		 * a group id.
		 */
		public final Integer getID() {
			return ids.next();
		}
    }

    /**
     * Tracks multi-batch subscribes. pending lists request ids still to be merged,
     * groupTrackingMap lists for each group the ids still awaiting an answer, and
     * responseTrackingMap holds each group's merged answer so far. Each structure has its own
     * lock, and combineResponse takes the group lock before the response lock.
     */
    private static final class SubscribeMessageTracker {
        private final List<Integer> pending = new ArrayList<Integer>();
        private final Map <Integer, List<Integer>> groupTrackingMap = new HashMap<Integer, List<Integer>>();
        private final Map <Integer, SubscribeResponse> responseTrackingMap = new HashMap<Integer, SubscribeResponse>();

        public SubscribeMessageTracker() {}

        public final void add(Integer id) {
            synchronized(pending) {
                pending.add(id);
            }
        }

        /**
         * The Integer argument selects List.remove(Object), so the id is removed by value rather
         * than used as an index.
         */
        public final void remove(Integer id) {
            synchronized(pending) {
                pending.remove(id);
            }
        }

        public final void addGroupTrackingMap(Integer groupId, Integer id) {
            synchronized(groupTrackingMap) {
                if (!groupTrackingMap.containsKey(groupId)) {
                    groupTrackingMap.put(groupId, new ArrayList<Integer>(Arrays.asList(id)));
                } else {
                    groupTrackingMap.get(groupId).add(id);
                }
            }
        }

        /**
         * When one id is left, the whole group key is removed whatever id is passed;
         * combineResponse relies on this to tell that the group is complete. A null or unknown
         * group is ignored.
         */
        public final void removeGroupTrackingMap(Integer groupId, Integer id) {
            synchronized(groupTrackingMap) {
                if (!groupTrackingMap.containsKey(groupId)) {
                    return;
                }
                if (groupTrackingMap.get(groupId).size() == 1) {
                    groupTrackingMap.remove(groupId);
                } else {
                    for (int i = 0; i < groupTrackingMap.get(groupId).size(); i++) {
                        if (groupTrackingMap.get(groupId).get(i).equals(id)) {
                            groupTrackingMap.get(groupId).remove(i);
                        }
                    }
                }
            }
        }

        /**
         * The first successful batch creates an empty merged answer. Each successful batch then
         * appends its entitlements and its invalid and rejected symbols, while the reason and
         * request id are overwritten by the latest batch.
         */
        public final void addResponseTrackingMap(Integer groupId, SubscribeResponse msg) {
            synchronized(responseTrackingMap) {
                if (!responseTrackingMap.containsKey(groupId)) {
                    SubscribeResponse response = new SubscribeResponse();
                    response.setEntitlements(new ArrayList<>());
                    response.setInvalidSymbols(new ArrayList<>());
                    response.setRejectedSymbols(new ArrayList<>());
                    responseTrackingMap.put(groupId, response);
                }
                responseTrackingMap.get(groupId).setCode(ResponseCodes.OK_CODE);
                responseTrackingMap.get(groupId).getEntitlements().addAll(msg.getEntitlements());
                responseTrackingMap.get(groupId).getInvalidSymbols().addAll(msg.getInvalidSymbols());
                responseTrackingMap.get(groupId).getRejectedSymbols().addAll(msg.getRejectedSymbols());
                responseTrackingMap.get(groupId).setReason(msg.getReason());
                responseTrackingMap.get(groupId).setRequestId(msg.getRequestId());
            }
        }

        public final void removeResponseTrackingMap(Integer groupId) {
            synchronized(responseTrackingMap) {
                responseTrackingMap.remove(groupId);
            }
        }

        /**
         * Finds the group that holds the id, merges the answer if it is OK, and drops the id.
         * Returns null while other batches of the group are outstanding. Once the group is empty,
         * it returns the merged answer and forgets it; that answer is still null if no batch was
         * OK. The method returns inside the loop right after changing the map, so iteration never
         * continues over the changed map.
         */
        public final SubscribeResponse combineResponse(Integer id, SubscribeResponse msg) {
            synchronized(groupTrackingMap) {
                if (msg != null) {
                    log.debug("Combining response");
                    for (Map.Entry<Integer, List<Integer>> set : groupTrackingMap.entrySet()) {
                        for (Integer item : set.getValue()) {
                            if (item.intValue() == id.intValue()) {
                                if (msg.getCode() == ResponseCodes.OK_CODE) {
                                    addResponseTrackingMap(set.getKey(), msg);
                                }
                                // remove combined tracking map
                                remove(id);
                                removeGroupTrackingMap(set.getKey(), id);

                                if (groupTrackingMap.containsKey(set.getKey())) return null;

                                SubscribeResponse result = responseTrackingMap.get(set.getKey());
                                removeResponseTrackingMap(set.getKey());
                                return result;
                            }
                        }
                    }
                }
            }
            return null;
        }
    }
}
