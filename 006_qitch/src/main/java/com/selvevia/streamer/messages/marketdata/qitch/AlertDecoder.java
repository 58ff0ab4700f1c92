/*
 * Builds an AlertImpl from one fixed-layout Alert record by reading each field at offset plus its
 * AlertDef constant. QITCH reads the symbol, the timestamp and the 64-bit alert id, and
 * QITCHMarketdata reads the instrument type and the decimal trigger value. No state is kept, so
 * every call returns a new object.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.Alert;
import com.selvevia.streamer.messages.market.impl.AlertImpl;

/**
 * Reads from the buffer a fixed length byte array of the Alert:
 * 
 * <pre>
 * type:17 length:51 {
 *   symbol:*, timestamp:*, instrumenttype:*, alertid:long, triggervalue:dec8double
 * }
 * </pre>
 */
public class AlertDecoder implements DataDecoder<Alert> {
    public int type() {
        return AlertDef.TYPEID;
    }

    @Override
    public Alert decode(byte[] src, final int offset, final int length) {
        final AlertImpl out = new AlertImpl();
        out.setSymbol(QITCH.symbol(src, offset + AlertDef.SYMBOL_OFFSET));
        out.setTimestamp(QITCH.timestamp(src, offset + AlertDef.TIMESTAMP_OFFSET));
        out.setInstrumenttype(QITCHMarketdata.instrumenttype(src, offset + AlertDef.INSTRUMENTTYPE_OFFSET));
        out.setAlertId(QITCH.int64(src, offset + AlertDef.ALERTID_OFFSET));
        // The trigger value fills the last eight bytes, from 43 up to the 51-byte length.
        out.setTriggerValue(QITCHMarketdata.dec8double(src, offset + AlertDef.TRIGGERVALUE_OFFSET));
        return out;
    }

}
