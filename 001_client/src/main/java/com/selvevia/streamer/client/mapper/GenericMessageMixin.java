package com.selvevia.streamer.client.mapper;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.NoClass;
import com.selvevia.streamer.messages.market.impl.BookDeleteImpl;
import com.selvevia.streamer.messages.market.impl.PurgeBookImpl;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "@T", defaultImpl = NoClass.class)
@JsonSubTypes({@JsonSubTypes.Type(value = QuoteMsgImpl.class, name = "D1"),
        @JsonSubTypes.Type(value = PriceDataMsgImpl.class, name = "D2"),
        @JsonSubTypes.Type(value = TradeMsgImpl.class, name = "D3"),
        @JsonSubTypes.Type(value = BookOrderMsgImpl.class, name = "D4"),
        @JsonSubTypes.Type(value = BookDeleteImpl.class, name = "D5"),
        @JsonSubTypes.Type(value = PurgeBookImpl.class, name = "D6"),
        @JsonSubTypes.Type(value = MMQuoteMsgImpl.class, name = "D7"),
        @JsonSubTypes.Type(value = IntervalMsgImpl.class, name = "D8"),
        @JsonSubTypes.Type(value = NethousePositionMsgImpl.class, name = "D9"),
        @JsonSubTypes.Type(value = SymbolInfoMsgImpl.class, name = "D10"),
        @JsonSubTypes.Type(value = SymbolStatusMsgImpl.class, name = "D11"),
        @JsonSubTypes.Type(value = DerivativeInfoMsgImpl.class, name = "D12"),
        @JsonSubTypes.Type(value = LastSaleMsgImpl.class, name = "D13"),
        @JsonSubTypes.Type(value = LimitUpLimitDownMsgImpl.class, name = "D14"),
        @JsonSubTypes.Type(value = IVGreeksMsgImpl.class, name = "D15"),
        @JsonSubTypes.Type(value = ImbalanceStatusMsgImpl.class, name = "D16"),
        @JsonSubTypes.Type(value = AlertMsgImpl.class, name = "D17"),
        @JsonSubTypes.Type(value = NewsMsgImpl.class, name = "D18")})
public class GenericMessageMixin {

}
