// Stands in for the streaming service: turns a message of the sample feed (the JSON form with the
// "@T" D-codes) into its QMCI bytes, through the data-cache message classes.
package com.selvevia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvevia.datacache.data.DecimalValue;
import com.selvevia.datacache.data.OrderSide;
import com.selvevia.datacache.data.RangeIndicator;
import com.selvevia.datacache.data.Tick;
import com.selvevia.datacache.messaging.QmciRecord;
import com.selvevia.datacache.messaging.impl.Alert;
import com.selvevia.datacache.messaging.impl.BookDelete;
import com.selvevia.datacache.messaging.impl.BookOrder;
import com.selvevia.datacache.messaging.impl.DerivativeInfo;
import com.selvevia.datacache.messaging.impl.IVGreeks;
import com.selvevia.datacache.messaging.impl.ImbalanceStatus;
import com.selvevia.datacache.messaging.impl.Interval;
import com.selvevia.datacache.messaging.impl.LimitUpLimitDown;
import com.selvevia.datacache.messaging.impl.MMQuote;
import com.selvevia.datacache.messaging.impl.NethousePosition;
import com.selvevia.datacache.messaging.impl.PriceData;
import com.selvevia.datacache.messaging.impl.PurgeBook;
import com.selvevia.datacache.messaging.impl.Quote;
import com.selvevia.datacache.messaging.impl.Trade;
import com.selvevia.streamer.messages.qmci.LastSale;
import com.selvevia.streamer.messages.qmci.SymbolInfo;
import com.selvevia.streamer.messages.qmci.SymbolStatus;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Each JSON key goes to the QMCI setter of the same name (ignoring case, so "vwap" finds setVWAP),
 * or else of that name after "decimal" (the sizes and volumes), or else of the name in RENAMED.
 * Keys with no such setter are left out, e.g. the locate code of a book delete. Values are read
 * as the setter's parameter type; the client's one-char enum codes become the data-cache enums.
 */
public final class QmciFeedEncoder {

	/** The QMCI class that carries each D-code. */
	private static final Map<String, Class<? extends QmciRecord>> KINDS = new HashMap<>();

	/** JSON keys whose QMCI field has another name. */
	private static final Map<String, String> RENAMED = new HashMap<>();

	/** The one-char JSON codes of the client's enums, in the order of the data-cache constants. */
	private static final Map<Class<?>, String> CHAR_CODES = new HashMap<>();

	private static final ObjectMapper JSON = new ObjectMapper();

	static {
		KINDS.put("D1", Quote.class);
		KINDS.put("D2", PriceData.class);
		KINDS.put("D3", Trade.class);
		KINDS.put("D4", BookOrder.class);
		KINDS.put("D5", BookDelete.class);
		KINDS.put("D6", PurgeBook.class);
		KINDS.put("D7", MMQuote.class);
		KINDS.put("D8", Interval.class);
		KINDS.put("D9", NethousePosition.class);
		KINDS.put("D10", SymbolInfo.class);
		KINDS.put("D11", SymbolStatus.class);
		KINDS.put("D12", DerivativeInfo.class);
		KINDS.put("D13", LastSale.class);
		KINDS.put("D14", LimitUpLimitDown.class);
		KINDS.put("D15", IVGreeks.class);
		KINDS.put("D16", ImbalanceStatus.class);
		KINDS.put("D17", Alert.class);
		RENAMED.put("tradecount", "ticvolume");
		RENAMED.put("midiv", "strikeiv");
		RENAMED.put("midivchange", "strikeivchange");
		CHAR_CODES.put(OrderSide.class, "BS");
		CHAR_CODES.put(Tick.class, "UDN");
		CHAR_CODES.put(RangeIndicator.class, "BSRU");
	}

	private QmciFeedEncoder() {
	}

	/** The whole QMCI frame, type byte first; IllegalArgumentException for a message it cannot carry. */
	public static byte[] encode(JsonNode message) {
		Class<? extends QmciRecord> kind = KINDS.get(message.path("@T").asText());
		if (kind == null) {
			throw new IllegalArgumentException("No QMCI form for " + message.path("@T"));
		}
		Map<String, Method> setters = new HashMap<>();
		for (Method method : kind.getMethods()) {
			if (method.getName().startsWith("set") && method.getParameterCount() == 1) {
				setters.put(method.getName().substring(3).toLowerCase(Locale.ROOT), method);
			}
		}
		try {
			QmciRecord record = kind.getConstructor().newInstance();
			Integer band = null;
			for (Iterator<Map.Entry<String, JsonNode>> fields = message.fields(); fields.hasNext();) {
				Map.Entry<String, JsonNode> field = fields.next();
				String name = field.getKey().toLowerCase(Locale.ROOT);
				JsonNode value = field.getValue();
				if (name.endsWith("notexecutable")) {
					// The limit band's flags are bits of one indicator: 1 the bid side, 2 the ask side.
					int bit = value.asBoolean() ? (name.startsWith("bid") ? 1 : 2) : 0;
					band = (band == null ? 0 : band) | bit;
					continue;
				}
				Method setter = setters.get(RENAMED.containsKey(name) ? RENAMED.get(name) : name);
				if (setter == null) {
					setter = setters.get("decimal" + name);
				}
				if (setter != null && !value.isNull()) {
					setter.invoke(record, value(value, setter.getParameterTypes()[0]));
				}
			}
			if (band != null) {
				setters.get("pricebandindicator").invoke(record, band.byteValue());
			}
			return record.encode();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object value(JsonNode node, Class<?> type) {
		if (DecimalValue.class.isAssignableFrom(type)) {
			// Exact decimals go through BigDecimal, so 189.25 keeps its two places.
			return JSON.convertValue(node.decimalValue(), type);
		}
		String codes = CHAR_CODES.get(type);
		if (codes == null) {
			return JSON.convertValue(node, type);
		}
		int ordinal = codes.indexOf(node.asText());
		if (node.asText().length() != 1 || ordinal < 0) {
			throw new IllegalArgumentException("Unknown " + type.getSimpleName() + " code " + node);
		}
		return type.getEnumConstants()[ordinal];
	}
}
