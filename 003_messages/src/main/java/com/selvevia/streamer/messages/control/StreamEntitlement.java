/*
 * Describes one granted stream: a symbol, the kind of market data it covers and the entitlement
 * level given for it. Subscribe and reconnect responses hold collections of these. duplicate
 * produces a separate instance, so later setter calls on it leave the source unchanged.
 */
package com.selvevia.streamer.messages.control;

import com.selvevia.streamer.messages.market.MarketdataType;

public final class StreamEntitlement {

  /** The symbol which the StreamEntitlement <br>
   * instance relates to. */
  private String symbol;
  
  // what kind of marketdata the entitlement covers
  private MarketdataType marketdatatype;

  // entitlement level for the symbol and marketdata type
  private StreamEntitlementType entitlement;

  public final String getSymbol() {
      return this.symbol;
  }

  public final void setSymbol(String val) {
      this.symbol = val;
  }

  public final MarketdataType getMarketdatatype() {
      return this.marketdatatype;
  }

  public final void setMarketdatatype(MarketdataType val) {
      this.marketdatatype = val;
  }

  public final StreamEntitlementType getEntitlement() {
      return this.entitlement;
  }

  public final void setEntitlement(StreamEntitlementType val) {
      this.entitlement = val;
  }

  @Override
  public final String toString() {
      final StringBuilder str = new StringBuilder();
      str.append("{");
      str.append("class: ").append(this.getClass().getSimpleName());
      str.append(", symbol: ").append(this.symbol);
      str.append(", marketdatatype: ").append(this.marketdatatype);
      str.append(", entitlement: ").append(this.entitlement);
      str.append("}");
      return str.toString();
  }

    /**
     * Copies the three field references into a new instance, so the copy points at the same
     * symbol, marketdatatype and entitlement objects. The class does not override equals, so under
     * Object.equals the copy is not equal to the original.
     */
    public StreamEntitlement duplicate() {
        final StreamEntitlement duplicateStreamEnt = new StreamEntitlement();
        duplicateStreamEnt.setSymbol(this.symbol);
        duplicateStreamEnt.setMarketdatatype(this.marketdatatype);
        duplicateStreamEnt.setEntitlement(this.entitlement);
        return duplicateStreamEnt;
    }
}
