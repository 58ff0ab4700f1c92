/*
 * Declares, through Jackson annotations alone, how a polymorphic data message becomes a concrete
 * class. The @T property of the JSON object holds a type name, and the list below pairs each of 18
 * names with the class to build. The class has no members, and its annotations take effect only on
 * a type it is registered against as a Jackson mix-in. Adding a message kind therefore means
 * adding a class and a matching entry here.
 */
package com.selvevia.streamer.client.mapper;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.NoClass;
import com.selvevia.streamer.messages.json.JsonTypeNames;
import com.selvevia.streamer.messages.market.impl.BookDeleteImpl;
import com.selvevia.streamer.messages.market.impl.PurgeBookImpl;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "@T", defaultImpl = NoClass.class)
@JsonSubTypes({@JsonSubTypes.Type(value = QuoteMsgImpl.class, name = JsonTypeNames.Data.QUOTE),
        @JsonSubTypes.Type(value = PriceDataMsgImpl.class, name = JsonTypeNames.Data.PRICEDATA),
        @JsonSubTypes.Type(value = TradeMsgImpl.class, name = JsonTypeNames.Data.TRADE),
        @JsonSubTypes.Type(value = BookOrderMsgImpl.class, name = JsonTypeNames.Data.BOOKORDER),
        @JsonSubTypes.Type(value = BookDeleteImpl.class, name = JsonTypeNames.Data.BOOKDELETE),
        @JsonSubTypes.Type(value = PurgeBookImpl.class, name = JsonTypeNames.Data.PURGEBOOK),
        @JsonSubTypes.Type(value = MMQuoteMsgImpl.class, name = JsonTypeNames.Data.MMQUOTE),
        @JsonSubTypes.Type(value = IntervalMsgImpl.class, name = JsonTypeNames.Data.INTERVAL),
        @JsonSubTypes.Type(value = NethousePositionMsgImpl.class, name = JsonTypeNames.Data.NETHOUSEPOSITION),
        @JsonSubTypes.Type(value = SymbolInfoMsgImpl.class, name = JsonTypeNames.Data.SYMBOLINFO),
        @JsonSubTypes.Type(value = SymbolStatusMsgImpl.class, name = JsonTypeNames.Data.SYMBOLSTATUS),
        @JsonSubTypes.Type(value = DerivativeInfoMsgImpl.class, name = JsonTypeNames.Data.DERIVATIVEINFO),
        @JsonSubTypes.Type(value = LastSaleMsgImpl.class, name = JsonTypeNames.Data.LASTSALE),
        @JsonSubTypes.Type(value = LimitUpLimitDownMsgImpl.class, name = JsonTypeNames.Data.LIMITUPLIMITDOWN),
        @JsonSubTypes.Type(value = IVGreeksMsgImpl.class, name = JsonTypeNames.Data.IVGREEKS),
        @JsonSubTypes.Type(value = ImbalanceStatusMsgImpl.class, name = JsonTypeNames.Data.IMBALANCESTATUS),
        @JsonSubTypes.Type(value = AlertMsgImpl.class, name = JsonTypeNames.Data.ALERT),
        @JsonSubTypes.Type(value = NewsMsgImpl.class, name = JsonTypeNames.Data.NEWS)})
public class GenericMessageMixin {

}
