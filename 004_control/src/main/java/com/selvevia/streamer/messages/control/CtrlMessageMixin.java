/*
 * Jackson mixin that picks the concrete control-message class from the value of the "@T" property.
 * Its annotations reach CtrlMessage only through the addMixInAnnotations call in
 * CtrlObjectMapperFactory, so CtrlMessage and its subclasses need no type annotations of their
 * own. The type name is written as an "@T" field inside the same JSON object, next to the
 * message's other fields. When reading, Jackson looks up that value among the names in the
 * JsonTypeNames.Ctrl constants below. With defaultImpl set to NoClass, Jackson 2 yields null
 * instead of throwing when the "@T" value is missing or unknown. The interface has no members;
 * only its annotations matter.
 */
package com.selvevia.streamer.messages.control;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.NoClass;
import com.selvevia.streamer.messages.json.JsonTypeNames.Ctrl;

/**
 * Control json message whose type is given by the "@T" entry.
 * For example a subscribe response has token "C3" (@T: "C3")
 * <p/>
 * Jackson json deserialisation takes care of the conversion based on the type field
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "@T",
        defaultImpl = NoClass.class)
@JsonSubTypes({
        // Each entry links a class to the "@T" token it is read from and written with. For
        // example, an object whose "@T" equals Ctrl.HEARTBEAT becomes a Heartbeat. A new control
        // message type needs its own entry here, or its token will not be recognised. Two entries
        // must not share a name, because the token would then be ambiguous.
        @JsonSubTypes.Type(value = Heartbeat.class, name = Ctrl.HEARTBEAT),
        @JsonSubTypes.Type(value = SubscribeMessage.class, name = Ctrl.SUBSCRIBE),
        @JsonSubTypes.Type(value = SubscribeResponse.class, name = Ctrl.SUBSCRIBE_RESPONSE),
        @JsonSubTypes.Type(value = UnsubscribeResponse.class, name = Ctrl.UNSUBSCRIBE_RESPONSE),
        @JsonSubTypes.Type(value = ConnectResponse.class, name = Ctrl.CONNECT_RESPONSE),
        @JsonSubTypes.Type(value = ConnectionClose.class, name = Ctrl.CONNECTION_CLOSE),
        @JsonSubTypes.Type(value = FlowMessage.class, name = Ctrl.FLOW),
        @JsonSubTypes.Type(value = OpenFlowMessage.class, name = Ctrl.OPEN_FLOW),
        @JsonSubTypes.Type(value = SlowConnection.class, name = Ctrl.SLOW_CONNECTION),
        @JsonSubTypes.Type(value = InitialDataSent.class, name = Ctrl.INITIAL_DATA_SENT),
        @JsonSubTypes.Type(value = StatsMessage.class, name = Ctrl.STATS),
        @JsonSubTypes.Type(value = StatsResponse.class, name = Ctrl.STATS_RESPONSE),
        @JsonSubTypes.Type(value = ResubscribeMessage.class, name = Ctrl.RESUBSCRIBE_MESSAGE),
        @JsonSubTypes.Type(value = ExchangeSubscribeMessage.class, name = Ctrl.EXCHANGE_SUBSCRIBE),
        @JsonSubTypes.Type(value = ExchangeSubscribeResponse.class, name = Ctrl.EXCHANGE_SUBSCRIBE_RESPONSE),
        @JsonSubTypes.Type(value = ExchangeUnsubscribeResponse.class, name = Ctrl.EXCHANGE_UNSUBSCRIBE_RESPONSE),
        @JsonSubTypes.Type(value = NewsSubscribeMessage.class, name = Ctrl.NEWS_SUBSCRIBE),
        @JsonSubTypes.Type(value = NewsSubscribeResponse.class, name = Ctrl.NEWS_SUBSCRIBE_RESPONSE),
        @JsonSubTypes.Type(value = SubUnsubAlertMessage.class, name = Ctrl.ALERTS_SUBUNSUB),
        @JsonSubTypes.Type(value = AlertsSubUnsubResponse.class, name = Ctrl.ALERTS_SUBUNSUB_RESPONSE),
        @JsonSubTypes.Type(value = TradeNotifSubscribeMessage.class, name = Ctrl.TRADE_SUBSCRIBE),
        @JsonSubTypes.Type(value = TradeNotifSubscribeResponse.class, name = Ctrl.TRADE_SUBSCRIBE_RESPONSE),
        @JsonSubTypes.Type(value = NewsUnsubscribeResponse.class, name = Ctrl.NEWS_UNSUBSCRIBE_RESPONSE),
        @JsonSubTypes.Type(value = NewsCommandMessage.class, name = Ctrl.NEWS_COMMAND),
        @JsonSubTypes.Type(value = NewsCmdFilterRefreshResponse.class, name = Ctrl.NEWS_CMD_FILTER_REFRESH_RESPONSE),
        @JsonSubTypes.Type(value = NewsCmdFilterResponse.class, name = Ctrl.NEWS_CMD_FILTER_RESPONSE),
        @JsonSubTypes.Type(value = AuthenticateMessage.class, name = Ctrl.AUTHENTICATION),
        @JsonSubTypes.Type(value = ReconnectResponse.class, name = Ctrl.RECONNECT_RESPONSE),
        @JsonSubTypes.Type(value = TradeNotifUnsubscribeResponse.class, name = Ctrl.TRADE_UNSUBSCRIBE_RESPONSE),
        @JsonSubTypes.Type(value = MissedDataSent.class, name = Ctrl.MISSED_DATA_RESPONSE),
})
public interface CtrlMessageMixin {

}
