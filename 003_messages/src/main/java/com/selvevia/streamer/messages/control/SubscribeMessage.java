/*
 * Request to act on market data for a set of symbols and data types. It carries an Action, the
 * symbols, the types, the response format the client wants, an optional skip of the heavy initial
 * load and an optional conflation value. All fields start null and are set one by one, and only
 * the skip flag is turned into a plain boolean when read.
 */
package com.selvevia.streamer.messages.control;

import com.selvevia.streamer.messages.market.MarketdataType;

import java.util.Arrays;

public final class SubscribeMessage extends BaseRequest {

    // action to perform on the given symbols/types
    private Action action;

    // symbol names
    private String[] symbols;

    // types of marketdata
    private MarketdataType[] types;

    // Client's desired response format
    private String mimetype;

    // Client can ask the server to skip the heavy initial load
    private Boolean skipHeavyInitialLoad;

    private Integer conflation;

    public final void setAction(Action value) {
        this.action = value;
    }

    public final Action getAction() {
        return this.action;
    }

    /**
     * The varargs array itself is stored, not copied, so later changes to the caller's array show
     * through getSymbols. Calling with no arguments stores an empty array.
     */
    public final void setSymbols(String... value) {
        this.symbols = value;
    }

    public final String[] getSymbols() {
        return this.symbols;
    }

    public final void setTypes(MarketdataType... value) {
        this.types = value;
    }

    public final MarketdataType[] getTypes() {
        return this.types;
    }

    public final void setMimetype(String value) {
        this.mimetype = value;
    }

    public final String getMimetype() {
        return this.mimetype;
    }

    /**
     * Returns false when the flag was never set. After setSkipHeavyInitialLoad runs, the field can
     * no longer be null, because the boolean argument is autoboxed.
     */
    public boolean getSkipHeavyInitialLoad() {
        return skipHeavyInitialLoad != null ? skipHeavyInitialLoad : false;
    }

    public void setSkipHeavyInitialLoad(boolean skipHeavyInitialLoad) {
        this.skipHeavyInitialLoad = skipHeavyInitialLoad;
    }

    public Integer getConflation() {
        return conflation;
    }

    /**
     * Conflation interval for the given symbols; may be null.
     * @param conflation the conflation interval
     */
    public void setConflation(Integer conflation) {
        this.conflation = conflation;
    }

    /**
     * Writes id, action, symbols, types and mimetype. Arrays.toString renders a null array as the
     * text null.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append(" {");
        sb.append("id: ").append(getId());
        sb.append(" ,action: ").append(this.action);
        sb.append(" ,symbols: ").append(Arrays.toString(this.symbols));
        sb.append(" ,types: ").append(Arrays.toString(this.types));
        sb.append(" ,mimetype: ").append(this.mimetype);
        sb.append("}");
        return sb.toString();
    }


}
