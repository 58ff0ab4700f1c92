package com.selvevia.streamer.messages.control;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.NoClass;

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
        // Each name is the exact "@T" token read from the message and must map to one class only.
        // Tokens are matched by name, so their order here does not matter (C28 sits after C7). A
        // new control message needs an entry here, or it cannot be read as that subtype. Because
        // defaultImpl is NoClass, a message whose "@T" is missing or not listed deserialises to
        // null instead of throwing, so callers must handle null.
        @JsonSubTypes.Type(value = Heartbeat.class, name = "C1"),
        @JsonSubTypes.Type(value = SubscribeMessage.class, name = "C2"),
        @JsonSubTypes.Type(value = SubscribeResponse.class, name = "C3"),
        @JsonSubTypes.Type(value = UnsubscribeResponse.class, name = "C4"),
        @JsonSubTypes.Type(value = ConnectResponse.class, name = "C5"),
        @JsonSubTypes.Type(value = ConnectionClose.class, name = "C6"),
        @JsonSubTypes.Type(value = FlowMessage.class, name = "C7"),
        @JsonSubTypes.Type(value = OpenFlowMessage.class, name = "C28"),
        @JsonSubTypes.Type(value = SlowConnection.class, name = "C8"),
        @JsonSubTypes.Type(value = InitialDataSent.class, name = "C9"),
        @JsonSubTypes.Type(value = StatsMessage.class, name = "C12"),
        @JsonSubTypes.Type(value = StatsResponse.class, name = "C13"),
        @JsonSubTypes.Type(value = ResubscribeMessage.class, name = "C10"),
        @JsonSubTypes.Type(value = ExchangeSubscribeMessage.class, name = "C14"),
        @JsonSubTypes.Type(value = ExchangeSubscribeResponse.class, name = "C15"),
        @JsonSubTypes.Type(value = ExchangeUnsubscribeResponse.class, name = "C16"),
        @JsonSubTypes.Type(value = NewsSubscribeMessage.class, name = "C17"),
        @JsonSubTypes.Type(value = NewsSubscribeResponse.class, name = "C18"),
        @JsonSubTypes.Type(value = SubUnsubAlertMessage.class, name = "C19"),
        @JsonSubTypes.Type(value = AlertsSubUnsubResponse.class, name = "C20"),
        @JsonSubTypes.Type(value = TradeNotifSubscribeMessage.class, name = "C21"),
        @JsonSubTypes.Type(value = TradeNotifSubscribeResponse.class, name = "C22"),
        @JsonSubTypes.Type(value = NewsUnsubscribeResponse.class, name = "C23"),
        @JsonSubTypes.Type(value = NewsCommandMessage.class, name = "C24"),
        @JsonSubTypes.Type(value = NewsCmdFilterRefreshResponse.class, name = "C25"),
        @JsonSubTypes.Type(value = NewsCmdFilterResponse.class, name = "C26"),
        @JsonSubTypes.Type(value = AuthenticateMessage.class, name = "C27"),
        @JsonSubTypes.Type(value = ReconnectResponse.class, name = "C29"),
        @JsonSubTypes.Type(value = TradeNotifUnsubscribeResponse.class, name = "C30"),
        @JsonSubTypes.Type(value = MissedDataSent.class, name = "C31"),
})
public interface CtrlMessageMixin {

}
