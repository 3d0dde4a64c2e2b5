/*
 * Adapts Android's CountDownTimer to two callbacks. Each tick passes the milliseconds still left
 * to onTickAction, and the end of the countdown runs onFinishAction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.os.CountDownTimer;

public final class TickCountDownTimer extends CountDownTimer {
    private final Function1<Long, Unit> onTickAction;
    private final Function0<Unit> onFinishAction;

    public TickCountDownTimer(long millisInFuture, long countDownInterval, Function1<? super Long, Unit> onTickAction, Function0<Unit> onFinishAction) {
        super(millisInFuture, countDownInterval);
        // The unchecked cast narrows the wildcard so invoke can take a Long, which any function
        // over a supertype of Long accepts.
        this.onTickAction = (Function1<Long, Unit>) onTickAction;
        this.onFinishAction = onFinishAction;
    }

    @Override
    public void onFinish() {
        onFinishAction.invoke();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        onTickAction.invoke(millisUntilFinished);
    }
}
