/*
 * Checks the ObjectMapper from CtrlObjectMapperFactory on control messages. Each one is written
 * with an "@T" type code, read back through the CtrlMessage base type, and must come out as the
 * expected class with its fields intact. The tests also show that an unknown code reads as null.
 */
package com.selvevia.streamer.messages.control;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CtrlObjectMapperFactoryTest {

    private final ObjectMapper mapper = new CtrlObjectMapperFactory().create();

    private <T extends CtrlMessage> T roundtrip(CtrlMessage msg, String code, Class<T> type) throws Exception {
        final String json = mapper.writeValueAsString(msg);
        assertTrue(json, json.contains("\"@T\":\"" + code + "\""));
        final CtrlMessage read = mapper.readValue(json, CtrlMessage.class);
        assertEquals(type, read.getClass());
        return type.cast(read);
    }

    @Test
    public void flowMessageTravelsAsC7() throws Exception {
        final FlowMessage msg = new FlowMessage();
        // Four billion is above the int maximum of 2147483647, so the sequence must travel and
        // read back as a long.
        msg.setSequence(4000000000L);
        assertEquals(4000000000L, roundtrip(msg, "C7", FlowMessage.class).getSequence());
    }

    @Test
    public void openFlowMessageKeepsEveryFieldForTheEcho() throws Exception {
        final String json = "{\"@T\":\"C28\",\"sequence\":5,\"ts\":123,\"note\":\"x\"}";
        final OpenFlowMessage msg = (OpenFlowMessage) mapper.readValue(json, CtrlMessage.class);
        // Comparing whole strings checks that no field is dropped and that the fields are written
        // back in the order they were read.
        assertEquals(json, mapper.writeValueAsString(msg));
    }

    @Test
    public void exchangeSubscribeMessageKeepsIdAndValues() throws Exception {
        final ExchangeSubscribeMessage msg = new ExchangeSubscribeMessage();
        msg.setId(7);
        msg.setAction(Action.UNSUBSCRIBE);
        msg.setExchange("NYE");
        msg.setMimetype("application/json");
        msg.setConflation(250);
        final ExchangeSubscribeMessage read = roundtrip(msg, "C14", ExchangeSubscribeMessage.class);
        assertEquals(7, read.getId());
        assertEquals(Action.UNSUBSCRIBE, read.getAction());
        assertEquals("NYE", read.getExchange());
        assertEquals("application/json", read.getMimetype());
        assertEquals(Integer.valueOf(250), read.getConflation());
    }

    @Test
    public void tradeNotifSubscribeMessageKeepsId() throws Exception {
        final TradeNotifSubscribeMessage msg = new TradeNotifSubscribeMessage();
        msg.setId(3);
        assertEquals(3, roundtrip(msg, "C21", TradeNotifSubscribeMessage.class).getId());
    }

    @Test
    public void unknownTypeReadsAsNull() throws Exception {
        // An unknown code gives null rather than an exception.
        assertNull(mapper.readValue("{\"@T\":\"C99\",\"id\":1}", CtrlMessage.class));
    }
}
