package com.selvevia.streamer.client.impl;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AsynchronousMessageProcessorTest {

    /**
     * stop() hands on what is still queued, a handler that fails costs only its own message, and
     * a stopped processor starts again once its worker has ended, and stop() does not leave a
     * producer blocked on a full queue.
     */
    @Test
    public void stopDeliversTheQueueAndAFailingMessageCostsOnlyItself() throws Exception {
        final AsynchronousMessageProcessor processor = new AsynchronousMessageProcessor(100);
        for (int run = 0; run < 2; run++) {
            final List<Object> got = new CopyOnWriteArrayList<>();
            processor.start((timestamp, msg) -> {
                if ("bad".equals(msg)) {
                    throw new IllegalArgumentException("bad message");
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                got.add(msg);
            });
            processor.process(0, "bad");
            for (int i = 0; i < 10; i++) {
                processor.process(i, i);
            }
            processor.stop();
            for (int wait = 0; got.size() < 10 && wait < 100; wait++) {
                Thread.sleep(20);
            }
            assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9]", got.toString());
            // the worker ends at most one 500 ms poll after the queue is drained
            Thread.sleep(600);
        }
        // a producer blocked on a full queue when stop() runs gets through
        final AsynchronousMessageProcessor full = new AsynchronousMessageProcessor(1);
        full.start((timestamp, msg) -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        final Thread producer = new Thread(() -> {
            for (int i = 0; i < 5; i++) {
                full.process(i, i);
            }
        });
        producer.start();
        Thread.sleep(20);
        full.stop();
        producer.join(2000);
        assertFalse(producer.isAlive());
    }
}
