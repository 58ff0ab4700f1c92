package com.selvevia.streamer.messages.control;

/**
 * Flow control update sent by the client: it acknowledges the sequence number
 * of the last message received. It carries no request id, it is never answered.
 */
public class FlowMessage implements CtrlMessage {

    // sequence number of the acknowledged message
    private long sequence;

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long val) {
        sequence = val;
    }

    @Override
    public final String toString() {
        final StringBuilder str = new StringBuilder();
        str.append("{");
        str.append("class: ").append(this.getClass().getSimpleName());
        str.append(", sequence: ").append(sequence);
        str.append("}");
        return str.toString();
    }

}
