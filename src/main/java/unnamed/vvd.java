/*
 * Waits for a result by parking the calling thread, then returns or throws it. W0 parks repeatedly
 * until C() returns true, each time for the nanoseconds that the optional event loop d's I0
 * returns, or Long.MAX_VALUE when there is no loop. D, when called from any thread other than c,
 * unparks c so it wakes and checks again. The final state comes from yyd.h(j0()): an rwd state is
 * thrown through its b field, and anything else is returned as T.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.LockSupport;

public final class vvd<T> extends ovd<T> {
	public final Thread c;
	public final ayd d;

	public vvd(vnd parentContext, Thread blockedThread, ayd eventLoop) {
		super(parentContext, true, true);
		this.c = blockedThread;
		this.d = eventLoop;
	}

	@Override
	public void D(Object state) {
		if (!Intrinsics.areEqual(Thread.currentThread(), this.c)) {
			Thread blockedThread = this.c;
			if (qvd.a() != null) {
				throw null;
			}
			LockSupport.unpark(blockedThread);
		}
	}

	/**
	 * An interrupt ends the wait: G receives a new InterruptedException, which is then thrown. On
	 * every exit, the finally block calls ayd.u0 on d, pairing the F0 call made before waiting.
	 */
	public final T W0() {
		try {
			pvd timeSource = qvd.a();
			rwd failure = null;
			if (timeSource != null) {
				throw null;
			}
			try {
				ayd eventLoop = this.d;
				if (eventLoop != null) {
					ayd.F0(eventLoop, false, 1, null);
				}
				waiting: {
					try {
						while (!Thread.interrupted()) {
							ayd loop = this.d;
							long parkNanos = loop != null ? loop.I0() : Long.MAX_VALUE;
							if (C()) {
								break waiting;
							}
							if (qvd.a() != null) {
								throw null;
							}
							// parkNanos may return early or spuriously; the loop handles this by
							// checking C() again.
							LockSupport.parkNanos(this, parkNanos);
						}
						InterruptedException interrupted = new InterruptedException();
						G(interrupted);
						throw interrupted;
					} finally {
						ayd loop = this.d;
						if (loop != null) {
							ayd.u0(loop, false, 1, null);
						}
					}
				}
			} catch (Throwable e) {
				if (qvd.a() != null) {
					throw null;
				}
				throw e;
			}
			if (qvd.a() != null) {
				throw null;
			}
			Object state = yyd.h(j0());
			if (state instanceof rwd) {
				failure = (rwd) state;
			}
			if (failure != null) {
				throw failure.b;
			}
			return (T) state;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public boolean o0() {
		return true;
	}

	// rethrows any throwable without declaring it
	private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
}
