package com.selvevia.streamer.messages.control;

import java.util.HashMap;
import java.util.Map;

public enum StreamEntitlementType {
    /** Real-time */
    RT(1),
    /** Real-time NBBO or TBBO quotes only */
    RTN(2),
    /** Real-time full book */
    RTB(3),
    /** Delayed */
    DL(4),
    /** Not applicable */
    NA(5),
    /** Real-time options */
    RTO(6),
    /** Delayed options */
    DLO(7),
    /** Delayed NBBO or TBBO quotes only */
    DLN(8);

    /**
     * Each constant's id must be unique. A repeated id would make the later constant overwrite the
     * earlier one in IDtoENUM, and forid would then never return the earlier one.
     */
    StreamEntitlementType(int id){
        this.id = id;
    }

    private final int id;

    public int id() {
        return id;
    }

    private static final Map<Integer, StreamEntitlementType> IDtoENUM = new HashMap<Integer, StreamEntitlementType>();

    static {
        // The map is filled here, after all constants exist, because an enum constructor cannot
        // refer to the enum's static fields.
        for (StreamEntitlementType val : StreamEntitlementType.values()) {
            IDtoENUM.put(val.id, val);
        }
    }

    /**
     * Any id outside 1–8 (e.g. 0 or 9) throws IllegalArgumentException instead of returning null.
     */
    public static StreamEntitlementType forid(int id) {
        final StreamEntitlementType val = IDtoENUM.get(id);
        if (val == null) {
            throw new IllegalArgumentException("Invalid MarketdataType id " + id);
        }
        return val;
    }
}
