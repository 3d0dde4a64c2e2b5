/*
 * Moves MediaCodec input-buffer queueing off the caller's thread and onto a HandlerThread. Each
 * queue call copies its arguments into a pooled BufferParams and posts it as a message, and the
 * handler thread makes the actual codec call. A codec error raised on that thread is held in
 * pendingError and rethrown to the caller on its next queue call or maybeThrowPendingError. start
 * must run before any queue call so that handler exists. flush drops queued messages, then blocks
 * until the handler thread has caught up, using the Gate and a marker message. Message code 0 is a
 * clear buffer, 1 a secure buffer and 2 the idle marker.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.CryptoInfo;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public class AsyncMediaCodecAdapter {
    /**
     * Being static, this lock makes secure queueing wait in turn across every adapter instance and
     * handler thread.
     */
    public static final Object LOCK = new Object();
    /**
     * Reusable BufferParams shared by all instances and touched only under its own monitor, so
     * queue calls and the handler thread can both use it.
     */
    public static final ArrayDeque<BufferParams> POOL = new ArrayDeque<>();
    public final Gate conditionVariable;
    public final MediaCodec codec;
    public Handler handler;
    /**
     * Holds the earliest codec error from the handler thread, because compareAndSet keeps the
     * first error and drops later ones until the caller takes it.
     */
    public final AtomicReference<RuntimeException> pendingError;
    public boolean started;
    public final HandlerThread thread;

    public AsyncMediaCodecAdapter(MediaCodec codec, HandlerThread handlerThread) {
        this(codec, handlerThread, new Gate());
    }

    public AsyncMediaCodecAdapter(MediaCodec codec, HandlerThread handlerThread, Gate gate) {
        this.codec = codec;
        this.thread = handlerThread;
        this.conditionVariable = gate;
        this.pendingError = new AtomicReference<>();
    }

    /**
     * A second call while started does nothing. thread.start must come before getLooper, because
     * getLooper returns null for a thread that was never started.
     */
    public void start() {
        if (!this.started) {
            this.thread.start();
            this.handler = new Handler(this.thread.getLooper()) {
                @Override
                public void handleMessage(Message message) {
                    AsyncMediaCodecAdapter.handleMessage2(AsyncMediaCodecAdapter.this, message);
                }
            };
            this.started = true;
        }
    }

    public void maybeThrowPendingError() {
        // getAndSet also clears the stored error, so each error is thrown once.
        RuntimeException andSet = this.pendingError.getAndSet(null);
        if (andSet != null) {
            throw andSet;
        }
    }

    /**
     * Checks for an earlier codec error first, so a failure reaches the caller on the next call.
     * Then it fills a pooled params object and posts message 0. handler is only set by start.
     */
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        maybeThrowPendingError();
        BufferParams params = obtainParams();
        params.set(index, offset, size, presentationTimeUs, flags);
        Util.castNonNull(this.handler).obtainMessage(0, params).sendToTarget();
    }

    /**
     * Like queueInputBuffer, but size is 0 and the crypto fields are copied into the params' own
     * MediaCodec.CryptoInfo on the caller's thread before message 1 is posted, so the caller may
     * reuse cryptoData once this returns.
     */
    public void queueSecureInputBuffer(int index, int offset, CryptoInfo cryptoData, long presentationTimeUs, int flags) {
        maybeThrowPendingError();
        BufferParams params = obtainParams();
        params.set(index, offset, 0, presentationTimeUs, flags);
        populateCryptoInfo(cryptoData, params.cryptoInfo);
        Util.castNonNull(this.handler).obtainMessage(1, params).sendToTarget();
    }

    /**
     * Does nothing before start. flush does not declare InterruptedException, so an interrupt
     * during the wait restores the thread's interrupt flag and is rethrown as
     * IllegalStateException.
     */
    public void flush() {
        if (this.started) {
            try {
                flushInternal();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Flushes before quitting so no posted message is left waiting. started is cleared even if the
     * adapter was never started.
     */
    public void shutdown() {
        if (this.started) {
            flush();
            this.thread.quit();
        }
        this.started = false;
    }

    /**
     * Copies the source into dest when dest is at least as long, otherwise returns a new
     * exact-length copy; a null source returns dest unchanged. For example, a 16-byte source into
     * a 32-byte dest fills its first 16 bytes, while an 8-byte dest yields a new 16-byte array.
     */
    public static byte[] copyOrReuseBytes(byte[] message, byte[] message2) {
        if (message == null) {
            return message2;
        }
        if (message2 == null || message2.length < message.length) {
            return Arrays.copyOf(message, message.length);
        }
        System.arraycopy(message, 0, message2, 0, message.length);
        return message2;
    }

    /**
     * Int counterpart of copyOrReuseBytes, with the same null and length rules.
     */
    public static int[] copyOrReuseInts(int[] message, int[] array) {
        if (message == null) {
            return array;
        }
        if (array == null || array.length < message.length) {
            return Arrays.copyOf(message, message.length);
        }
        System.arraycopy(message, 0, array, 0, message.length);
        return array;
    }

    /**
     * Runs on the handler thread. A codec failure is stored rather than thrown, so it does not
     * escape handleMessage and can be rethrown to the queueing thread later.
     */
    public final void doQueueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        try {
            this.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
        } catch (RuntimeException e) {
            this.pendingError.compareAndSet(null, e);
        }
    }

    /**
     * Same error handling as doQueueInputBuffer, with the call made under the shared static LOCK.
     */
    public final void doQueueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        try {
            synchronized (LOCK) {
                this.codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
            }
        } catch (RuntimeException e) {
            this.pendingError.compareAndSet(null, e);
        }
    }

    /**
     * Removing all callbacks and messages discards buffers not yet handed to the codec. A message
     * already running is not removed, so waitForIdle then waits for it to finish.
     */
    public final void flushInternal() throws InterruptedException {
        Assertions.checkNotNull(this.handler).removeCallbacksAndMessages(null);
        waitForIdle();
    }

    /**
     * The handler opens the gate when marker message 2 runs, and messages run in order, so await
     * returns only after every message posted before the marker has been handled.
     */
    public final void waitForIdle() throws InterruptedException {
        this.conditionVariable.consume();
        Assertions.checkNotNull(this.handler).obtainMessage(2).sendToTarget();
        this.conditionVariable.await();
    }

    /**
     * Dispatches on message.what. Codes 0 and 1 queue a buffer and then return its params to the
     * pool, 2 opens the gate, and any other code is stored as an IllegalStateException naming it.
     * Params go back to the pool only after the codec call returns, so they are not reused while
     * still being read.
     */
    public final void handleInternalMessage(Message message) {
        BufferParams paramsToRecycle;
        int what = message.what;
        BufferParams params = null;
        if (what == 0) {
            params = (BufferParams) message.obj;
            doQueueInputBuffer(params.index, params.offset, params.size, params.presentationTimeUs, params.flags);
            paramsToRecycle = params;
        } else if (what != 1) {
            paramsToRecycle = null;
            if (what == 2) {
                this.conditionVariable.open();
            } else {
                this.pendingError.compareAndSet(null, new IllegalStateException(String.valueOf(message.what)));
            }
        } else {
            params = (BufferParams) message.obj;
            doQueueSecureInputBuffer(params.index, params.offset, params.cryptoInfo, params.presentationTimeUs, params.flags);
            paramsToRecycle = params;
        }
        if (params != null) {
            recycleParams(paramsToRecycle);
        }
    }

    /**
     * Copies the fields into the platform CryptoInfo, reusing its arrays where they are large
     * enough. key and iv must end up non-null: a null source with no earlier array in the target
     * fails checkNotNull. The encryption pattern is set only on API 24 and later, where setPattern
     * exists.
     */
    public static void populateCryptoInfo(CryptoInfo cryptoData, MediaCodec.CryptoInfo cryptoInfo) {
        cryptoInfo.numSubSamples = cryptoData.numSubSamples;
        cryptoInfo.numBytesOfClearData = copyOrReuseInts(cryptoData.numBytesOfClearData, cryptoInfo.numBytesOfClearData);
        cryptoInfo.numBytesOfEncryptedData = copyOrReuseInts(cryptoData.numBytesOfEncryptedData, cryptoInfo.numBytesOfEncryptedData);
        cryptoInfo.key = Assertions.checkNotNull(copyOrReuseBytes(cryptoData.key, cryptoInfo.key));
        cryptoInfo.iv = Assertions.checkNotNull(copyOrReuseBytes(cryptoData.iv, cryptoInfo.iv));
        cryptoInfo.mode = cryptoData.mode;
        if (Util.SDK_INT >= 24) {
            cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoData.encryptedBlocks, cryptoData.clearBlocks));
        }
    }

    /**
     * Returns a pooled instance, or a new one when the pool is empty. Pooled instances keep fields
     * from their last use, so callers overwrite them through set.
     */
    public static BufferParams obtainParams() {
        synchronized (POOL) {
            if (POOL.isEmpty()) {
                return new BufferParams();
            }
            return POOL.removeFirst();
        }
    }

    public static void recycleParams(BufferParams bufferParams) {
        synchronized (POOL) {
            POOL.add(bufferParams);
        }
    }

    /**
     * Carries one queue call's arguments across threads. cryptoInfo is allocated once per
     * instance, and its arrays are reused each time the instance comes back from the pool.
     */
    public static class BufferParams {
        public final MediaCodec.CryptoInfo cryptoInfo;
        public int flags;
        public int index;
        public int offset;
        public long presentationTimeUs;
        public int size;

        public BufferParams() {
            this.cryptoInfo = new MediaCodec.CryptoInfo();
        }

        public void set(int index, int offset, int size, long presentationTimeUs, int flags) {
            this.index = index;
            this.offset = offset;
            this.size = size;
            this.presentationTimeUs = presentationTimeUs;
            this.flags = flags;
        }
    }

    /**
     * Unlike flush, keeps pending messages and waits until all of them have been handed to the
     * codec.
     */
    public void blockUntilIdle() throws InterruptedException {
        waitForIdle();
    }

    /**
     * Static bridge called by the anonymous Handler created in start.
     */
    public static void handleMessage2(AsyncMediaCodecAdapter adapter, Message message) {
        adapter.handleInternalMessage(message);
    }
}
