// Stands in for the maker's QITCH library: its argument checks.
package com.selvevia.qitch;

public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Returns ref, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T ref) {
        if (ref == null) {
            throw new NullPointerException();
        }
        return ref;
    }
}
