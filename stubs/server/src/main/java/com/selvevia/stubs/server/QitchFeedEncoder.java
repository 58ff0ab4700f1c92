// Stands in for the streaming service's QITCH market-data encoders: the 17 market-data kinds,
// written in the layouts of 006_qitch's *Def interfaces.
package com.selvevia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.selvevia.qitch.BlockEncoder;
import com.selvevia.qitch.DataEncoder;
import com.selvevia.qitch.Dec8;
import com.selvevia.qitch.MessageEncoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.BookOrder;
import com.selvevia.streamer.messages.market.InstrumentType;
import com.selvevia.streamer.messages.market.OrderSide;
import com.selvevia.streamer.messages.market.Tick;
import com.selvevia.streamer.messages.market.Trade;
import com.selvevia.streamer.messages.marketdata.qitch.AlertDef;
import com.selvevia.streamer.messages.marketdata.qitch.BookDeleteDef;
import com.selvevia.streamer.messages.marketdata.qitch.BookOrderDef;
import com.selvevia.streamer.messages.marketdata.qitch.DerivativeInfoDef;
import com.selvevia.streamer.messages.marketdata.qitch.IVGreeksDef;
import com.selvevia.streamer.messages.marketdata.qitch.ImbalanceStatusDef;
import com.selvevia.streamer.messages.marketdata.qitch.IntervalDef;
import com.selvevia.streamer.messages.marketdata.qitch.LastSaleDef;
import com.selvevia.streamer.messages.marketdata.qitch.LimitUpLimitDownDef;
import com.selvevia.streamer.messages.marketdata.qitch.MMQuoteDef;
import com.selvevia.streamer.messages.marketdata.qitch.NethousePositionDef;
import com.selvevia.streamer.messages.marketdata.qitch.PriceDataDef;
import com.selvevia.streamer.messages.marketdata.qitch.PurgeBookDef;
import com.selvevia.streamer.messages.marketdata.qitch.QITCHMarketdata;
import com.selvevia.streamer.messages.marketdata.qitch.QuoteDef;
import com.selvevia.streamer.messages.marketdata.qitch.SymbolInfoDef;
import com.selvevia.streamer.messages.marketdata.qitch.SymbolStatusDef;
import com.selvevia.streamer.messages.marketdata.qitch.TradeDef;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns one feed message in the STOMP JSON shape ({"@T": "D1".."D17", ...}, keyed as the client's
 * mapper classes read it) into one QITCH frame. Each kind lists (offset, field, JSON key) at the
 * offsets its 006 decoder reads, so a size goes to the DECIMAL* slot, not the older one. An absent
 * or null key leaves its bytes zero, except that an absent order id is written as the legacy null.
 */
public final class QitchFeedEncoder {

	/**
	 * Writes one JSON value at an offset; value is null when the key is absent or null.
	 */
	private interface Field {
		void write(byte[] dst, int offset, JsonNode value);
	}

	private static final Field TIME = present((d, o, v) -> QITCH.timestamp(d, o, new Date(v.asLong())));
	private static final Field INT64 = present((d, o, v) -> QITCH.int64(d, o, v.asLong()));
	private static final Field INT32 = present((d, o, v) -> QITCH.int32(d, o, v.asInt()));
	private static final Field UINT32 = present((d, o, v) -> QITCH.uint32(d, o, v.asLong()));
	private static final Field SBYTE = present((d, o, v) -> QITCH.sbyte(d, o, v.asInt()));
	private static final Field BOOL = present((d, o, v) -> QITCH.bool(d, o, v.asBoolean()));
	private static final Field DEC8 = present((d, o, v) -> QITCH.dec8(d, o, Dec8.tolong(v.asDouble())));
	private static final Field LOCATE = present((d, o, v) -> QITCHMarketdata.locatecode(d, o, v.asInt()));
	private static final Field CHAR = present((d, o, v) -> QITCH.asciichar(d, o, character(v)));
	private static final Field SYMBOL = present((d, o, v) -> QITCH.symbol(d, o, v.asText()));
	private static final Field NOTE = present((d, o, v) -> QITCH.note(d, o, v.asText()));
	private static final Field EXCODE = present((d, o, v) -> QITCHMarketdata.excode(d, o, v.asText()));
	private static final Field CURRENCY = present((d, o, v) -> QITCHMarketdata.currencyid(d, o, v.asText()));
	private static final Field MMID = present((d, o, v) -> QITCHMarketdata.mmid(d, o, v.asText()));
	private static final Field ORDERREF = present((d, o, v) -> QITCHMarketdata.orderreference(d, o, v.asText()));
	private static final Field SIDE = present((d, o, v) -> QITCHMarketdata.orderside(d, o, OrderSide.forid(character(v))));
	private static final Field INSTRUMENT =
			present((d, o, v) -> QITCHMarketdata.instrumenttype(d, o, InstrumentType.valueOf(v.asText())));
	/**
	 * The JSON names the data-cache constant, whose declaration order is the QITCH id order
	 * (None 0 .. Equilibrium 8).
	 */
	private static final Field IMBALANCE = present((d, o, v) -> QITCH.ubyte(d, o,
			com.selvevia.datacache.data.ImbalanceType.valueOf(v.asText()).ordinal()));
	private static final Field CHANGETYPE =
			present((d, o, v) -> QITCH.asciichar(d, o, BookOrder.ChangeType.valueOf(v.asText()).code));
	/**
	 * Tick and range indicator have no null on the wire: an absent one is written as NONE/UNKNOWN.
	 */
	private static final Field TICK = (d, o, v) -> QITCHMarketdata.tick(d, o, v != null ? Tick.forid(character(v)) : null);
	private static final Field RANGE = (d, o, v) -> QITCHMarketdata.rangeindicator(d, o,
			v != null ? Trade.RangeIndicator.forid(character(v)) : null);
	@SuppressWarnings("deprecation")
	private static final Field ORDERID = (d, o, v) -> QITCHMarketdata.orderidlegacy(d, o, v != null ? v.asText() : null);

	private static final Map<String, BlockEncoder> ENCODERS = new HashMap<>();

	static {
		add("D1", new Kind(QuoteDef.TYPEID, QuoteDef.LENGTH)
				.at(QuoteDef.TIMESTAMP_OFFSET, TIME, "timestamp")
				.at(QuoteDef.SYMBOL_OFFSET, LOCATE, "locateCode")
				.at(QuoteDef.ASKCONDITION_OFFSET, CHAR, "askCondition")
				.at(QuoteDef.ASKEXCODE_OFFSET, EXCODE, "askExcode")
				.at(QuoteDef.ASKPRICE_OFFSET, DEC8, "askPrice")
				.at(QuoteDef.DECIMALASKSIZE_OFFSET, DEC8, "askSize")
				.at(QuoteDef.BIDCONDITION_OFFSET, CHAR, "bidCondition")
				.at(QuoteDef.BIDEXCODE_OFFSET, EXCODE, "bidExcode")
				.at(QuoteDef.BIDPRICE_OFFSET, DEC8, "bidPrice")
				.at(QuoteDef.DECIMALBIDSIZE_OFFSET, DEC8, "bidSize")
				.at(QuoteDef.INDICATOR_OFFSET, CHAR, "indicator")
				.at(QuoteDef.SHARESPERSIZEUNIT_OFFSET, INT32, "sharesPerSizeUnit"));
		add("D2", new Kind(PriceDataDef.TYPEID, PriceDataDef.LENGTH)
				.at(PriceDataDef.TIMESTAMP_OFFSET, TIME, "timestamp")
				.at(PriceDataDef.SYMBOL_OFFSET, LOCATE, "locateCode")
				.at(PriceDataDef.LAST_OFFSET, DEC8, "last")
				.at(PriceDataDef.PREVCLOSE_OFFSET, DEC8, "previousClose")
				.at(PriceDataDef.OPEN_OFFSET, DEC8, "open")
				.at(PriceDataDef.HIGH_OFFSET, DEC8, "high")
				.at(PriceDataDef.LOW_OFFSET, DEC8, "low")
				.at(PriceDataDef.LASTTRADETIME_OFFSET, TIME, "lastTradeTime")
				.at(PriceDataDef.TICK_OFFSET, TICK, "tick")
				.at(PriceDataDef.CLOSE_OFFSET, DEC8, "close")
				.at(PriceDataDef.TRADECOUNT_OFFSET, INT64, "tradeCount")
				.at(PriceDataDef.ACCUMULATEDTRADEVALUE_OFFSET, DEC8, "accumulatedTradeValue")
				.at(PriceDataDef.FLAGS_OFFSET, bit(PriceDataDef.Flags.ANNUALHIGH_MASK), "annualHigh")
				.at(PriceDataDef.FLAGS_OFFSET, bit(PriceDataDef.Flags.ANNUALLOW_MASK), "annualLow")
				.at(PriceDataDef.VWAP_OFFSET, DEC8, "vwap")
				.at(PriceDataDef.TWAP_OFFSET, DEC8, "twap")
				.at(PriceDataDef.PREMARKETTRADETIME_OFFSET, TIME, "preMarketTradeTime")
				.at(PriceDataDef.PREMARKETLASTPRICE_OFFSET, DEC8, "preMarketLast")
				.at(PriceDataDef.PREMARKETCHANGE_OFFSET, DEC8, "preMarketChange")
				.at(PriceDataDef.POSTMARKETTRADETIME_OFFSET, TIME, "postMarketTradeTime")
				.at(PriceDataDef.POSTMARKETLASTPRICE_OFFSET, DEC8, "postMarketLast")
				.at(PriceDataDef.POSTMARKETCHANGE_OFFSET, DEC8, "postMarketChange")
				.at(PriceDataDef.LASTTRADEEXCODE_OFFSET, EXCODE, "lastTradeExcode")
				.at(PriceDataDef.DECIMALACCUMULATEDVOLUME_OFFSET, DEC8, "accumulatedVolume")
				.at(PriceDataDef.DECIMALPREMARKETVOLUME_OFFSET, DEC8, "preMarketVolume")
				.at(PriceDataDef.DECIMALPOSTMARKETVOLUME_OFFSET, DEC8, "postMarketVolume")
				.at(PriceDataDef.DECIMALLASTTRADESIZE_OFFSET, DEC8, "lastTradeSize")
				.at(PriceDataDef.CURRENCYID_OFFSET, CURRENCY, "currencyID"));
		add("D3", new Kind(TradeDef.TYPEID, TradeDef.LENGTH)
				.at(TradeDef.TIMESTAMP_OFFSET, TIME, "timestamp")
				.at(TradeDef.SYMBOL_OFFSET, LOCATE, "locateCode")
				.at(TradeDef.PRICE_OFFSET, DEC8, "price")
				.at(TradeDef.INDICATOR_OFFSET, CHAR, "indicator")
				.at(TradeDef.TICK_OFFSET, TICK, "tick")
				.at(TradeDef.ACCUMULATEDVOLUME_OFFSET, INT64, "accumulatedVolume")
				.at(TradeDef.SEQUENCENUMBER_OFFSET, UINT32, "sequenceNumber")
				.at(TradeDef.FLAGS_OFFSET, INT32, "flags")
				.at(TradeDef.BUYERMMID_OFFSET, MMID, "buyerID")
				.at(TradeDef.SELLERMMID_OFFSET, MMID, "sellerID")
				.at(TradeDef.RANGEINDICATOR_OFFSET, RANGE, "rangeIndicator")
				.at(TradeDef.MATCHID_OFFSET, INT64, "matchID")
				.at(TradeDef.VWAP_OFFSET, DEC8, "vwap")
				.at(TradeDef.EXCODE_OFFSET, EXCODE, "excode")
				.at(TradeDef.DECIMALSIZE_OFFSET, DEC8, "size"));
		add("D4", new Kind(BookOrderDef.TYPEID, BookOrderDef.LENGTH)
				.at(BookOrderDef.TIMESTAMP_OFFSET, TIME, "timestamp")
				.at(BookOrderDef.SYMBOL_OFFSET, LOCATE, "locateCode")
				.at(BookOrderDef.MMID_OFFSET, MMID, "marketMakerID")
				.at(BookOrderDef.ORDERID_OFFSET, ORDERID, "orderID")
				.at(BookOrderDef.SIDE_OFFSET, SIDE, "orderSide")
				.at(BookOrderDef.PRICE_OFFSET, DEC8, "price")
				.at(BookOrderDef.SIZE_OFFSET, INT32, "size")
				.at(BookOrderDef.LASTUPDATE_OFFSET, TIME, "lastUpdate")
				.at(BookOrderDef.FLAGS_OFFSET, INT32, "flags")
				.at(BookOrderDef.CHANGE_TYPE_OFFSET, CHANGETYPE, "orderChangeType")
				.at(BookOrderDef.ORDER_REFERENCE_OFFSET, ORDERREF, "orderReference")
				.at(BookOrderDef.EXCODE_OFFSET, EXCODE, "excode"));
		add("D5", new Kind(BookDeleteDef.TYPEID, BookDeleteDef.LENGTH)
				.at(BookDeleteDef.TIMESTAMP_OFFSET, TIME, "timestamp")
				.at(BookDeleteDef.SYMBOL_OFFSET, LOCATE, "locateCode")
				.at(BookDeleteDef.ORDER_REFERENCE_OFFSET, ORDERREF, "orderReference"));
		add("D6", new Kind(PurgeBookDef.TYPEID, PurgeBookDef.LENGTH)
				.at(PurgeBookDef.SYMBOL_OFFSET, LOCATE, "locateCode"));
		add("D7", new Kind(MMQuoteDef.TYPEID, MMQuoteDef.LENGTH)
				.at(MMQuoteDef.TIMESTAMP_OFFSET, TIME, "timestamp")
				.at(MMQuoteDef.SYMBOL_OFFSET, LOCATE, "locateCode")
				.at(MMQuoteDef.BIDPRICE_OFFSET, DEC8, "bidPrice")
				.at(MMQuoteDef.ASKPRICE_OFFSET, DEC8, "askPrice")
				.at(MMQuoteDef.MMID_OFFSET, MMID, "marketMakerID")
				.at(MMQuoteDef.INDICATOR_OFFSET, CHAR, "indicator")
				.at(MMQuoteDef.BIDCHANGE_OFFSET, DEC8, "bidChange")
				.at(MMQuoteDef.ASKCHANGE_OFFSET, DEC8, "askChange")
				.at(MMQuoteDef.SHARESPERSIZEUNIT_OFFSET, INT32, "sharesPerSizeUnit")
				.at(MMQuoteDef.DECIMALBIDSIZE_OFFSET, DEC8, "bidSize")
				.at(MMQuoteDef.DECIMALASKSIZE_OFFSET, DEC8, "askSize"));
		add("D8", new Kind(IntervalDef.TYPEID, IntervalDef.LENGTH)
				.at(IntervalDef.TIMESTAMP_OFFSET, TIME, "timestamp")
				.at(IntervalDef.SYMBOL_OFFSET, LOCATE, "locateCode")
				.at(IntervalDef.OPEN_OFFSET, DEC8, "open")
				.at(IntervalDef.LOW_OFFSET, DEC8, "low")
				.at(IntervalDef.HIGH_OFFSET, DEC8, "high")
				.at(IntervalDef.LAST_OFFSET, DEC8, "last")
				.at(IntervalDef.STARTTIME_OFFSET, INT64, "startTime")
				.at(IntervalDef.OPENTIME_OFFSET, INT64, "openTime")
				.at(IntervalDef.LASTTIME_OFFSET, INT64, "lastTime")
				.at(IntervalDef.TRADEVALUE_OFFSET, INT64, "tradeValue")
				.at(IntervalDef.LONGDECIMALVOLUME_OFFSET, DEC8, "volume"));
		add("D9", new Kind(NethousePositionDef.TYPEID, NethousePositionDef.LENGTH)
				.at(NethousePositionDef.TIMESTAMP_OFFSET, TIME, "timestamp")
				.at(NethousePositionDef.SYMBOL_OFFSET, LOCATE, "locateCode")
				.at(NethousePositionDef.MMID_OFFSET, MMID, "marketMakerID")
				.at(NethousePositionDef.BUYVALUE_OFFSET, DEC8, "buyValue")
				.at(NethousePositionDef.BUYVOLUME_OFFSET, INT64, "buyVolume")
				.at(NethousePositionDef.SELLVALUE_OFFSET, DEC8, "sellValue")
				.at(NethousePositionDef.SELLVOLUME_OFFSET, INT64, "sellVolume")
				.at(NethousePositionDef.BUYBLOCKVALUE_OFFSET, DEC8, "buyBlockValue")
				.at(NethousePositionDef.BUYBLOCKVOLUME_OFFSET, INT64, "buyBlockVolume")
				.at(NethousePositionDef.SELLBLOCKVALUE_OFFSET, DEC8, "sellBlockValue")
				.at(NethousePositionDef.SELLBLOCKVOLUME_OFFSET, INT64, "sellBlockVolume")
				.at(NethousePositionDef.BUYTRANSACTIONS_OFFSET, INT32, "buyTransactions")
				.at(NethousePositionDef.SELLTRANSACTIONS_OFFSET, INT32, "sellTransactions")
				.at(NethousePositionDef.BUYBLOCKTRANSACTIONS_OFFSET, INT32, "buyBlockTransactions")
				.at(NethousePositionDef.SELLBLOCKTRANSACTIONS_OFFSET, INT32, "sellBlockTransactions"));
		add("D10", new Kind(SymbolInfoDef.TYPEID, SymbolInfoDef.LENGTH)
				.at(SymbolInfoDef.SYMBOL_OFFSET, SYMBOL, "symbol")
				.at(SymbolInfoDef.LOCATECODE_OFFSET, LOCATE, "locateCode")
				.at(SymbolInfoDef.EXCODE_OFFSET, EXCODE, "excode")
				.at(SymbolInfoDef.INSTRUMENTTYPE_OFFSET, INSTRUMENT, "instrumentType")
				.at(SymbolInfoDef.CURRENCYID_OFFSET, CURRENCY, "currencyId")
				.at(SymbolInfoDef.HALTSTATUS_OFFSET, SBYTE, "haltStatus")
				.at(SymbolInfoDef.HALTINDICATOR_OFFSET, SBYTE, "haltIndicator")
				.at(SymbolInfoDef.REGSHOSTATUS_OFFSET, CHAR, "regSHOStatus")
				.at(SymbolInfoDef.PQE_OFFSET, BOOL, "pqe")
				.at(SymbolInfoDef.CAVEATEMPTOR_OFFSET, BOOL, "caveatEmptor")
				.at(SymbolInfoDef.BOARDLOTSIZE_OFFSET, INT32, "boardLotSize"));
		add("D11", new Kind(SymbolStatusDef.TYPEID, SymbolStatusDef.LENGTH)
				.at(SymbolStatusDef.LOCATE_CODE_OFFSET, LOCATE, "locateCode")
				.at(SymbolStatusDef.HALTSTATUS_OFFSET, SBYTE, "haltStatus")
				.at(SymbolStatusDef.HALTINDICATOR_OFFSET, SBYTE, "haltIndicator")
				.at(SymbolStatusDef.REGSHOSTATUS_OFFSET, CHAR, "regSHOStatus")
				.at(SymbolStatusDef.CLOSINGPRICE_OFFSET, DEC8, "closingCalculatedPrice")
				.at(SymbolStatusDef.EFFECTIVETIME_OFFSET, TIME, "effectiveTime")
				.at(SymbolStatusDef.OPENINGTIME_OFFSET, TIME, "openingTime")
				.at(SymbolStatusDef.NOTE_OFFSET, NOTE, "note"));
		add("D12", new Kind(DerivativeInfoDef.TYPEID, DerivativeInfoDef.LENGTH)
				.at(DerivativeInfoDef.SYMBOL_OFFSET, LOCATE, "locateCode")
				.at(DerivativeInfoDef.ROOTSYMBOL_OFFSET, SYMBOL, "rootSymbol")
				.at(DerivativeInfoDef.EXPIRATION_OFFSET, TIME, "expiration")
				.at(DerivativeInfoDef.DELIVERY_OFFSET, TIME, "delivery")
				.at(DerivativeInfoDef.OPENINTEREST_OFFSET, INT64, "openInterest")
				.at(DerivativeInfoDef.CONTRACTSIZE_OFFSET, INT32, "contractSize")
				.at(DerivativeInfoDef.CALLPUTINDICATOR_OFFSET, CHAR, "callPutIndicator")
				.at(DerivativeInfoDef.MINTICKSIZE_OFFSET, DEC8, "minTickSize"));
		add("D13", new Kind(LastSaleDef.TYPEID, LastSaleDef.LENGTH)
				.at(LastSaleDef.TIMESTAMP_OFFSET, TIME, "timestamp")
				.at(LastSaleDef.SYMBOL_OFFSET, LOCATE, "locateCode")
				.at(LastSaleDef.LAST_OFFSET, DEC8, "last")
				.at(LastSaleDef.PREVCLOSE_OFFSET, DEC8, "previousClose")
				.at(LastSaleDef.ACCUMULATEDVOLUME_OFFSET, INT64, "accumulatedVolume")
				.at(LastSaleDef.TICK_OFFSET, TICK, "tick")
				.at(LastSaleDef.LASTTRADEEXCODE_OFFSET, EXCODE, "lastTradeExcode"));
		add("D14", new Kind(LimitUpLimitDownDef.TYPEID, LimitUpLimitDownDef.LENGTH)
				.at(LimitUpLimitDownDef.LOCATECODE_OFFSET, LOCATE, "locateCode")
				.at(LimitUpLimitDownDef.PRICEBANDINDICATOR_OFFSET,
						bit(LimitUpLimitDownDef.Flags.BID_NOT_EXECUTABLE), "bidNotExecutable")
				.at(LimitUpLimitDownDef.PRICEBANDINDICATOR_OFFSET,
						bit(LimitUpLimitDownDef.Flags.ASK_NOT_EXECUTABLE), "askNotExecutable")
				.at(LimitUpLimitDownDef.EFFECTIVETIME_OFFSET, TIME, "effectiveTime")
				.at(LimitUpLimitDownDef.LOWERLIMIT_OFFSET, DEC8, "lowerLimit")
				.at(LimitUpLimitDownDef.UPPERLIMIT_OFFSET, DEC8, "upperLimit"));
		add("D15", new Kind(IVGreeksDef.TYPEID, IVGreeksDef.LENGTH)
				.at(IVGreeksDef.LOCATECODE_OFFSET, LOCATE, "locateCode")
				.at(IVGreeksDef.DELTA_OFFSET, DEC8, "delta")
				.at(IVGreeksDef.GAMMA_OFFSET, DEC8, "gamma")
				.at(IVGreeksDef.VEGA_OFFSET, DEC8, "vega")
				.at(IVGreeksDef.RHO_OFFSET, DEC8, "rho")
				.at(IVGreeksDef.THETA_OFFSET, DEC8, "theta")
				.at(IVGreeksDef.IMPLIED_VOLATILITY_OFFSET, DEC8, "midIV")
				.at(IVGreeksDef.IMPLIED_VOLATILITY_CHANGE_OFFSET, DEC8, "midIVChange")
				.at(IVGreeksDef.BID_IMPLIED_VOLATILITY_OFFSET, DEC8, "bidIV")
				.at(IVGreeksDef.ASK_IMPLIED_VOLATILITY_OFFSET, DEC8, "askIV")
				.at(IVGreeksDef.LAST_CALCULATION_OFFSET, TIME, "lastCalculation")
				.at(IVGreeksDef.MARK_OFFSET, DEC8, "mark")
				.at(IVGreeksDef.INTRINSIC_VALUE_OFFSET, DEC8, "intrinsicValue")
				.at(IVGreeksDef.EXTRINSIC_VALUE_OFFSET, DEC8, "extrinsicValue"));
		add("D16", new Kind(ImbalanceStatusDef.TYPEID, ImbalanceStatusDef.LENGTH)
				.at(ImbalanceStatusDef.LOCATECODE_OFFSET, LOCATE, "locateCode")
				.at(ImbalanceStatusDef.IMBALANCE_TYPE_OFFSET, IMBALANCE, "imbalanceType")
				.at(ImbalanceStatusDef.TIMESTAMP_OFFSET, TIME, "timestamp")
				.at(ImbalanceStatusDef.REFERENCEPRICE_OFFSET, DEC8, "referencePrice")
				.at(ImbalanceStatusDef.SIZE_OFFSET, INT64, "size")
				.at(ImbalanceStatusDef.ORDERSIDE_OFFSET, SIDE, "side")
				.at(ImbalanceStatusDef.PAIREDVOLUME_OFFSET, INT32, "pairedVolume")
				.at(ImbalanceStatusDef.NEARINDICATIVEPRICE_OFFSET, DEC8, "nearIndicativePrice")
				.at(ImbalanceStatusDef.FARINDICATIVEPRICE_OFFSET, DEC8, "farIndicativePrice")
				.at(ImbalanceStatusDef.PRICEVARIATION_OFFSET, DEC8, "priceVariation"));
		add("D17", new Kind(AlertDef.TYPEID, AlertDef.LENGTH)
				.at(AlertDef.SYMBOL_OFFSET, SYMBOL, "symbol")
				.at(AlertDef.TIMESTAMP_OFFSET, TIME, "timestamp")
				.at(AlertDef.INSTRUMENTTYPE_OFFSET, INSTRUMENT, "instrumentType")
				.at(AlertDef.ALERTID_OFFSET, INT64, "alertId")
				.at(AlertDef.TRIGGERVALUE_OFFSET, DEC8, "triggerValue"));
	}

	private QitchFeedEncoder() {
	}

	/**
	 * One whole frame (block header and one entry) for the message, or null for an "@T" that is
	 * not one of the 17 market-data kinds.
	 */
	public static byte[] frame(long blocksequence, JsonNode message) {
		BlockEncoder encoder = ENCODERS.get(message.path("@T").asText());
		return encoder != null ? encoder.encode(blocksequence, 0, message) : null;
	}

	private static void add(String code, Kind kind) {
		ENCODERS.put(code, new BlockEncoder.Builder()
				.encoder(new MessageEncoder.Builder().add(JsonNode.class, kind).build()).build());
	}

	private static Field present(Field field) {
		return (d, o, v) -> {
			if (v != null) {
				field.write(d, o, v);
			}
		};
	}

	/**
	 * A JSON boolean that sets one bit of a flags byte.
	 */
	private static Field bit(int mask) {
		return present((d, o, v) -> QITCH.sbyte(d, o, QITCH.sbyte(d, o) | (v.asBoolean() ? mask : 0)));
	}

	private static Character character(JsonNode value) {
		String s = value.asText();
		return s.isEmpty() ? null : s.charAt(0);
	}

	/**
	 * The encoder of one kind: its type id, fixed length and fields.
	 */
	private static final class Kind implements DataEncoder<JsonNode> {

		private final int type;
		private final int length;
		private final List<Integer> offsets = new ArrayList<>();
		private final List<Field> fields = new ArrayList<>();
		private final List<String> keys = new ArrayList<>();

		Kind(int type, int length) {
			this.type = type;
			this.length = length;
		}

		Kind at(int offset, Field field, String key) {
			offsets.add(offset);
			fields.add(field);
			keys.add(key);
			return this;
		}

		@Override
		public int type() {
			return type;
		}

		@Override
		public int length(JsonNode data) {
			return length;
		}

		@Override
		public byte[] encode(byte[] dst, int offset, JsonNode data) {
			for (int i = 0; i < fields.size(); i++) {
				JsonNode value = data.get(keys.get(i));
				fields.get(i).write(dst, offset + offsets.get(i), value == null || value.isNull() ? null : value);
			}
			return dst;
		}
	}
}
