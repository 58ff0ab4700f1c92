// Stands in for the streaming service: one client connection's subscriptions and the answers to
// its requests, whatever the transport.
package com.selvevia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.selvevia.streamer.messages.control.Action;
import com.selvevia.streamer.messages.control.CtrlMessage;
import com.selvevia.streamer.messages.control.ExchangeSubscribeMessage;
import com.selvevia.streamer.messages.control.ExchangeSubscribeResponse;
import com.selvevia.streamer.messages.control.ExchangeUnsubscribeResponse;
import com.selvevia.streamer.messages.control.FlowMessage;
import com.selvevia.streamer.messages.control.InitialDataSent;
import com.selvevia.streamer.messages.control.MissedDataSent;
import com.selvevia.streamer.messages.control.StatsMessage;
import com.selvevia.streamer.messages.control.StatsResponse;
import com.selvevia.streamer.messages.control.StreamEntitlement;
import com.selvevia.streamer.messages.control.StreamEntitlementType;
import com.selvevia.streamer.messages.control.SubscribeMessage;
import com.selvevia.streamer.messages.control.SubscribeResponse;
import com.selvevia.streamer.messages.control.UnsubscribeResponse;
import com.selvevia.streamer.messages.market.MarketdataType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Requests come in through request(); answers and data go out through the transport's Outlet.
 */
public final class StreamSession {

	/**
	 * What a transport does with the messages of a session. The id is the request id a
	 * response answers, 0 for anything else.
	 */
	public interface Outlet {
		void control(CtrlMessage msg, int id);

		void data(JsonNode message);
	}

	private final StreamService service;
	private final Outlet outlet;
	private final Map<String, Set<MarketdataType>> subscriptions = new LinkedHashMap<>();
	private final Set<String> exchanges = new LinkedHashSet<>();

	StreamSession(StreamService service, Outlet outlet) {
		this.service = service;
		this.outlet = outlet;
	}

	/**
	 * Takes over the subscriptions of the connection this one reopens, and sends their data
	 * again as the missed data.
	 */
	synchronized void resume(StreamSession previous) {
		for (Map.Entry<String, Set<MarketdataType>> sub : previous.subscriptions.entrySet()) {
			subscriptions.put(sub.getKey(), EnumSet.copyOf(sub.getValue()));
			send(sub.getKey(), sub.getValue());
		}
		exchanges.addAll(previous.exchanges);
		outlet.control(new MissedDataSent(0), 0);
	}

	public synchronized void request(CtrlMessage msg) {
		if (msg instanceof SubscribeMessage) {
			SubscribeMessage sub = (SubscribeMessage) msg;
			if (Action.UNSUBSCRIBE.equals(sub.getAction())) {
				unsubscribe(sub);
			} else {
				subscribe(sub);
			}
		} else if (msg instanceof ExchangeSubscribeMessage) {
			exchange((ExchangeSubscribeMessage) msg);
		} else if (msg instanceof StatsMessage) {
			outlet.control(stats(((StatsMessage) msg).getId()), ((StatsMessage) msg).getId());
		} else if (msg instanceof FlowMessage) {
			service.flow(((FlowMessage) msg).getSequence());
		}
	}

	private void subscribe(SubscribeMessage sub) {
		Set<MarketdataType> types = types(sub.getTypes());
		SubscribeResponse response = SubscribeResponse.ok();
		response.setRequestId(sub.getId());
		response.setEntitlements(new ArrayList<StreamEntitlement>());
		response.setInvalidSymbols(new ArrayList<String>());
		response.setRejectedSymbols(new ArrayList<String>());
		List<String> valid = new ArrayList<>();
		for (String symbol : sub.getSymbols()) {
			if (!service.feed().has(symbol)) {
				response.getInvalidSymbols().add(symbol);
				continue;
			}
			valid.add(symbol);
			Set<MarketdataType> subscribed = subscriptions.get(symbol);
			if (subscribed == null) {
				subscriptions.put(symbol, subscribed = EnumSet.noneOf(MarketdataType.class));
			}
			subscribed.addAll(types);
			response.getEntitlements().addAll(entitlements(symbol, types));
		}
		outlet.control(response, sub.getId());
		if (!sub.getSkipHeavyInitialLoad()) {
			for (String symbol : valid) {
				send(symbol, types);
			}
		}
		outlet.control(new InitialDataSent(sub.getId()), sub.getId());
	}

	private void unsubscribe(SubscribeMessage sub) {
		Set<MarketdataType> types = types(sub.getTypes());
		List<StreamEntitlement> unsubscribed = new ArrayList<>();
		for (String symbol : sub.getSymbols()) {
			Set<MarketdataType> subscribed = subscriptions.get(symbol);
			if (subscribed == null) {
				continue;
			}
			Set<MarketdataType> removed = EnumSet.copyOf(types);
			removed.retainAll(subscribed);
			subscribed.removeAll(types);
			if (subscribed.isEmpty()) {
				subscriptions.remove(symbol);
			}
			unsubscribed.addAll(entitlements(symbol, removed));
		}
		UnsubscribeResponse response = UnsubscribeResponse.ok();
		response.setRequestId(sub.getId());
		response.setUnsubscribed(unsubscribed);
		outlet.control(response, sub.getId());
	}

	private void exchange(ExchangeSubscribeMessage msg) {
		Set<String> symbols = service.feed().symbols(msg.getExchange());
		if (Action.UNSUBSCRIBE.equals(msg.getAction())) {
			ExchangeUnsubscribeResponse response = exchanges.remove(msg.getExchange())
					? ExchangeUnsubscribeResponse.ok()
					: ExchangeUnsubscribeResponse.create(400, "Not subscribed to " + msg.getExchange());
			response.setRequestId(msg.getId());
			outlet.control(response, msg.getId());
			return;
		}
		ExchangeSubscribeResponse response = symbols.isEmpty()
				? ExchangeSubscribeResponse.badRequest("Unknown exchange " + msg.getExchange())
				: ExchangeSubscribeResponse.ok(msg.getExchange());
		response.setRequestId(msg.getId());
		outlet.control(response, msg.getId());
		if (!symbols.isEmpty()) {
			exchanges.add(msg.getExchange());
			for (String symbol : symbols) {
				send(symbol, service.feed().types(symbol));
			}
			outlet.control(new InitialDataSent(msg.getId()), msg.getId());
		}
	}

	private StatsResponse stats(int id) {
		int l1 = 0;
		int l2 = 0;
		for (Set<MarketdataType> types : subscriptions.values()) {
			if (types.contains(MarketdataType.ORDERBOOK)) {
				l2++;
			}
			if (!types.isEmpty() && !EnumSet.of(MarketdataType.ORDERBOOK).containsAll(types)) {
				l1++;
			}
		}
		StatsResponse stats = StatsResponse.ok();
		stats.setRequestId(id);
		stats.setNumberOfSubscribedSymbolsL1(l1);
		stats.setNumberOfSubscribedSymbolsL2(l2);
		stats.setNumberOfAvailableSymbolsL1(service.feed().symbols());
		stats.setNumberOfAvailableSymbolsL2(service.feed().symbols());
		stats.setNumberOfSubscribedExchanges(exchanges.size());
		stats.setNumberOfAvailableExchanges(service.feed().exchanges());
		stats.setNumberOfOpenedConnections(service.openConnections());
		stats.setNumberOfAvailableConnections(StreamService.MAX_CONNECTIONS - service.openConnections());
		return stats;
	}

	private void send(String symbol, Set<MarketdataType> types) {
		for (JsonNode message : service.feed().messages(symbol, types)) {
			outlet.data(message);
		}
	}

	/**
	 * One entitlement for each of the types that the feed has for the symbol.
	 */
	private List<StreamEntitlement> entitlements(String symbol, Set<MarketdataType> types) {
		List<StreamEntitlement> entitlements = new ArrayList<>();
		Set<MarketdataType> available = service.feed().types(symbol);
		for (MarketdataType type : types) {
			if (available.contains(type)) {
				StreamEntitlement entitlement = new StreamEntitlement();
				entitlement.setSymbol(symbol);
				entitlement.setMarketdatatype(type);
				entitlement.setEntitlement(StreamEntitlementType.RT);
				entitlements.add(entitlement);
			}
		}
		return entitlements;
	}

	private static Set<MarketdataType> types(MarketdataType[] types) {
		Set<MarketdataType> set = EnumSet.noneOf(MarketdataType.class);
		if (types != null) {
			set.addAll(Arrays.asList(types));
		}
		return set;
	}
}
