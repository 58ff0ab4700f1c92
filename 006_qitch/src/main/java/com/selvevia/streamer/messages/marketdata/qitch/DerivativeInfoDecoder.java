/*
 * Builds a DerivativeInfoImpl from one fixed-layout derivative record, reading each field at
 * offset plus its DerivativeInfoDef constant, so src must hold the full record from offset.
 * Expiration and delivery are both decoded as QITCH timestamps. Open interest is a 64-bit int and
 * contract size a 32-bit int. A new object is returned on every call.
 */
package com.selvevia.streamer.messages.marketdata.qitch;

import com.selvevia.qitch.DataDecoder;
import com.selvevia.qitch.QITCH;
import com.selvevia.streamer.messages.market.DerivativeInfo;
import com.selvevia.streamer.messages.market.impl.DerivativeInfoImpl;

/**
 * Reads from the buffer a fixed length byte array of the Derivative Info:
 * 
 * <pre>
 * type:12 length:67 {
 *   locatecode:*, rootSymbol:*, expiration:*, delivery:*, openInterest:long, contractSize:int,
 *   callPutIndicator:asciichar, minTickSize:dec8double
 * }
 * </pre>
 */
public class DerivativeInfoDecoder implements DataDecoder<DerivativeInfo> {
    public int type() {
        return DerivativeInfoDef.TYPEID;
    }

    @Override
    public DerivativeInfo decode(byte[] src, final int offset, final int length) {
        final DerivativeInfoImpl out = new DerivativeInfoImpl();
        out.setSymbolLocateCode(QITCHMarketdata.locatecode(src, offset + DerivativeInfoDef.SYMBOL_OFFSET));
        out.setRootSymbol(QITCH.symbol(src, offset + DerivativeInfoDef.ROOTSYMBOL_OFFSET));
        // Expiration and delivery each take eight bytes, 30 to 38 and 38 to 46.
        out.setExpiration(QITCH.timestamp(src, offset + DerivativeInfoDef.EXPIRATION_OFFSET));
        out.setDelivery(QITCH.timestamp(src, offset + DerivativeInfoDef.DELIVERY_OFFSET));
        out.setOpenInterest(QITCH.int64(src, offset + DerivativeInfoDef.OPENINTEREST_OFFSET));
        out.setContractSize(QITCH.int32(src, offset + DerivativeInfoDef.CONTRACTSIZE_OFFSET));
        // A single ASCII byte at 58, between the contract size and the eight-byte decimal minimum
        // tick size.
        out.setCallPutIndicator(QITCH.asciichar(src, offset + DerivativeInfoDef.CALLPUTINDICATOR_OFFSET));
        out.setMinTickSize(QITCHMarketdata.dec8double(src, offset + DerivativeInfoDef.MINTICKSIZE_OFFSET));
        return out;
    }

}
