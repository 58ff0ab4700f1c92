/*
 * Hands each message from process() to one worker thread through a bounded queue, and the worker
 * passes each timestamp and message to the OnMarketDataMessage handler in arrival order. start()
 * must come before process() and stop(), because start() creates the queue, sets the flags and
 * launches the worker. isStreamRunning keeps the worker looping. isStreamClosing makes process()
 * drop new messages while stop() waits for the queue to drain.
 */
package com.selvevia.streamer.client.impl;

import com.selvevia.streamer.client.MessageProcessor;
import com.selvevia.streamer.client.OnMarketDataMessage;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A {@link com.selvevia.streamer.client.MessageProcessor} wrapper that places messages into a queue for consumption by a thread.
 *
 */
public class AsynchronousMessageProcessor implements MessageProcessor {

    private static final Logger log = LoggerFactory.getLogger(AsynchronousMessageProcessor.class);
    /**
     * Bound for each queue built in start(); with a capacity of 2, a third process() call blocks
     * in put until the worker polls one message off.
     */
    private int queueCapacity;
    private OnMarketDataMessage ondatamessage;
    private AtomicBoolean isStreamRunning = new AtomicBoolean(false);
    /**
     * Set only by stop() and cleared by start(); while it is true, process() discards messages.
     */
    private AtomicBoolean isStreamClosing = new AtomicBoolean(false);
    private BlockingQueue<MessageContainer> messageQueue;
    /**
     * Holds the current worker so that start() and stop() can inspect it; it is empty until the
     * first start().
     */
    private AtomicReference<Thread> messageProcessingThread;

    public AsynchronousMessageProcessor(int queueCapacity) {
        this.queueCapacity = queueCapacity;
        messageProcessingThread = new AtomicReference<>();
    }

    @Override
    public void start(OnMarketDataMessage ondatamessage) {
        // A second start is refused while the recorded thread is still alive.
        if (isMessageProcessingThreadRunning()) {
            throw new IllegalStateException("Message processor has been already started.");
        }

        this.ondatamessage = ondatamessage;
        // Each start gets a new queue; LinkedBlockingQueue rejects a capacity of zero or less with
        // IllegalArgumentException.
        messageQueue = new LinkedBlockingQueue<>(queueCapacity);
        // Must be true before the worker starts, otherwise its loop condition would be false on an
        // empty queue and the thread would exit at once.
        isStreamRunning.set(true);
        // Clearing the flag lets process() accept messages again after an earlier stop().
        isStreamClosing.set(false);
        initializeMessageProcessingThread();
    }

    @Override
    public void stop() {
        // The worker leaves its loop once the queue is drained, at most one 500 ms poll later.
        isStreamRunning.set(false);
        // Null here means start() was never called.
        Thread thread = messageProcessingThread.get();
        if (thread == null || thread.isInterrupted()) {
            log.warn("Message processing thread was already closed");
        } else {
            // Set before the drain wait so that process() stops adding messages while the queue
            // empties.
            isStreamClosing.set(true);
            /* Busy-wait until the queue is drained or the processing thread has ended. */
            while (!messageQueue.isEmpty() && messageProcessingThread.get().isAlive()) {
            }
        }
    }

    @Override
    public void process(long timestamp, Object message) {
        // Messages that arrive during or after stop() are dropped silently, not queued.
        if (isStreamClosing.get()) {
            return;
        }
        try {
            // put blocks while the queue is full, which holds the calling thread back until the
            // worker catches up.
            messageQueue.put(new MessageContainer(timestamp, message));
        } catch (InterruptedException e) {
            log.error("Problem adding message to a queue. Reason: {}: {}", 
                        e.getClass().getSimpleName(), e.getMessage());
            // Restores the interrupt flag for the caller; the message that was being added is
            // lost.
            Thread.currentThread().interrupt();
        }
    }

    private final class MessageProcessingThread implements Runnable {

        /**
         * Bounds each wait, so the worker rechecks the interrupt and running flags at least every
         * half second.
         */
        private static final int TIME_TO_WAIT_TILL_GIVE_UP_MS = 500;

        @Override
        public void run() {
            // The loop ends when the thread is interrupted, or once stop() has cleared isStreamRunning
            // and the queue is drained.
            while (!Thread.currentThread().isInterrupted() && (isStreamRunning.get() || !messageQueue.isEmpty())) {
                    try {
                        // Returns null on timeout, which simply starts the next turn of the loop.
                        MessageContainer container = messageQueue.poll(TIME_TO_WAIT_TILL_GIVE_UP_MS, TimeUnit.MILLISECONDS);
                        if (container != null) {
                            try {
                                ondatamessage.on(container.getTimestamp(), container.getMessage());
                            } catch (RuntimeException e) {
                                // A failing handler loses its one message, not the worker.
                                log.error("Problem processing message. Reason {}: {}", e.getClass().getSimpleName(), e.getMessage());
                            }
                        }
                    } catch (Throwable t) {
                        // Reached by an InterruptedException from poll or by any Error; the
                        // rethrow ends the worker, and a later start() can then launch a new one.
                        log.error("Problem processing messages. Reason {}: {}", t.getClass().getSimpleName(),t.getMessage());
                        log.debug("Source problem polling queue.", t);
                            throw new RuntimeException(t);
                    }
            }
        }


    }

    private void initializeMessageProcessingThread() {
        // The thread is stored before it is started, so stop() and the running check see it at
        // once.
        messageProcessingThread.set(new Thread(new MessageProcessingThread(), "messageProcessor"));
        messageProcessingThread.get().start();
    }

    private boolean isMessageProcessingThreadRunning() {
        // Checks liveness and not just presence, so a finished worker does not block a restart.
        return messageProcessingThread != null && messageProcessingThread.get() != null && messageProcessingThread.get().isAlive();
    }

    private class MessageContainer {
        private long timestamp;
        private Object message;

        MessageContainer(long timestamp, Object message) {
            this.timestamp = timestamp;
            this.message = message;
        }

        long getTimestamp() {
            return timestamp;
        }

        Object getMessage() {
            return message;
        }
    }
}
