// Stands in for the streaming service's market data: the messages of a feed file, by symbol and
// market data type.
package com.selvevia.stubs.server;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvevia.streamer.messages.market.MarketdataType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A JSON list of {"type": MarketdataType name or absent, "message": {"@T": "D1", ...}} in the
 * STOMP JSON shape. An entry without a type (symbol info, status, alerts) goes out, first, for
 * any subscription of its symbol; a symbol info's "excode" names the symbol's exchange.
 */
public final class Feed {

	private final List<JsonNode> entries = new ArrayList<>();

	public static Feed read(File file) throws IOException {
		ObjectMapper json = new ObjectMapper();
		json.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
		Feed feed = new Feed();
		for (JsonNode entry : json.readTree(file)) {
			feed.entries.add(entry);
		}
		return feed;
	}

	public boolean has(String symbol) {
		for (JsonNode entry : entries) {
			if (symbol.equals(entry.path("message").path("symbol").asText(null))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The types that the feed has for a symbol.
	 */
	public Set<MarketdataType> types(String symbol) {
		Set<MarketdataType> types = new LinkedHashSet<>();
		for (JsonNode entry : entries) {
			if (entry.hasNonNull("type") && symbol.equals(entry.path("message").path("symbol").asText(null))) {
				types.add(MarketdataType.valueOf(entry.get("type").asText()));
			}
		}
		return types;
	}

	/**
	 * The messages of a symbol for the given types: its untyped messages first, then those of
	 * the types in feed order.
	 */
	public List<JsonNode> messages(String symbol, Set<MarketdataType> types) {
		List<JsonNode> untyped = new ArrayList<>();
		List<JsonNode> typed = new ArrayList<>();
		for (JsonNode entry : entries) {
			JsonNode message = entry.path("message");
			if (!symbol.equals(message.path("symbol").asText(null))) {
				continue;
			}
			if (!entry.hasNonNull("type")) {
				untyped.add(message);
			} else if (types.contains(MarketdataType.valueOf(entry.get("type").asText()))) {
				typed.add(message);
			}
		}
		untyped.addAll(typed);
		return untyped;
	}

	/**
	 * The symbols whose symbol info names this exchange.
	 */
	public Set<String> symbols(String exchange) {
		Set<String> symbols = new LinkedHashSet<>();
		for (JsonNode entry : entries) {
			JsonNode message = entry.path("message");
			if (exchange != null && exchange.equals(message.path("excode").asText(null))
					&& "D10".equals(message.path("@T").asText())) {
				symbols.add(message.path("symbol").asText());
			}
		}
		return symbols;
	}

	public int exchanges() {
		Set<String> exchanges = new LinkedHashSet<>();
		for (JsonNode entry : entries) {
			if ("D10".equals(entry.path("message").path("@T").asText())) {
				exchanges.add(entry.path("message").path("excode").asText());
			}
		}
		return exchanges.size();
	}

	public int symbols() {
		Set<String> symbols = new LinkedHashSet<>();
		for (JsonNode entry : entries) {
			symbols.add(entry.path("message").path("symbol").asText());
		}
		return symbols.size();
	}
}
