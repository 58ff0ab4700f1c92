package com.selvevia.streamer.messages.control;

/**
 * Subscribes to (or unsubscribes from) all symbols of one exchange, depending
 * on the action. The server responds with {@link ExchangeSubscribeResponse}
 * or {@link ExchangeUnsubscribeResponse}.
 */
public class ExchangeSubscribeMessage extends BaseRequest {

    // action to perform on the exchange
    private Action action;

    // exchange code
    private String exchange;

    // Client's desired response format
    private String mimetype;

    /**
     * Null means no conflation was requested.
     */
    private Integer conflation;

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getMimetype() {
        return mimetype;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public Integer getConflation() {
        return conflation;
    }

    public void setConflation(Integer conflation) {
        this.conflation = conflation;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append(" {");
        sb.append("id: ").append(getId());
        sb.append(" ,action: ").append(this.action);
        sb.append(" ,exchange: ").append(this.exchange);
        sb.append(" ,mimetype: ").append(this.mimetype);
        sb.append("}");
        return sb.toString();
    }

}
