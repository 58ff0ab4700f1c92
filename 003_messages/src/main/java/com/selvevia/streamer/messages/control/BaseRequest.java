/*
 * Common base for client requests that adds only an int id, which stays 0 until set; the final
 * accessors cannot be overridden.
 */
package com.selvevia.streamer.messages.control;

public abstract class BaseRequest implements CtrlMessage {

    private int id;

    public final int getId() {
        return id;
    }
    
    public final void setId(int val) {
        id = val;
    }
    
}
