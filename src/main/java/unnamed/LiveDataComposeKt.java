/*
 * Exposes a LiveData as Compose State. The state is created once per composition position with the
 * initial value. A disposable effect then subscribes a LiveDataObserver that copies every emitted
 * value into that state for as long as the lifecycle owner allows delivery.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

public final class LiveDataComposeKt {
    public static final <R, T extends R> State<R> observeAsState(LiveData<T> receiver, R initial, Composer packetSpec, int changed) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // The group keys must stay fixed, because Compose uses them to match remembered slots
        // between recompositions.
        packetSpec.startReplaceableGroup(-2027639486);
        LifecycleOwner lifecycleOwner = packetSpec.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        packetSpec.startReplaceableGroup(-3687241);
        Object object = packetSpec.rememberedValue();
        // rememberedValue returns the Empty sentinel only on the first composition at this
        // position. The state is therefore created once, and later calls keep it and ignore a
        // changed initial value.
        if (object == Composer.Companion.getEmpty()) {
            object = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            packetSpec.updateRememberedValue(object);
        }
        packetSpec.endReplaceableGroup();
        MutableState currentState = (MutableState) object;
        // Observes the LiveData while the effect is active and removes the observer on dispose
        final class ObserveEffect extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {
            @Override
            public final DisposableEffectResult invoke(DisposableEffectScope disposableEffectScope0) {
                Intrinsics.checkNotNullParameter(disposableEffectScope0, "$this$DisposableEffect");
                LiveDataObserver observer = new LiveDataObserver(currentState);
                LifecycleOwner owner = lifecycleOwner;
                LiveData<T> liveData = receiver;
                // observe ties delivery to the owner's lifecycle: values arrive only while the
                // owner is at least started, and the observer is removed when the owner is
                // destroyed.
                liveData.observe(owner, observer);
                return new LiveDataDisposable(liveData, observer);
            }

            public ObserveEffect() {
                super(1);
            }
        }
        // The effect is keyed on receiver and lifecycleOwner. If either changes, the old
        // LiveDataDisposable removes its observer and the effect subscribes again.
        EffectsKt.DisposableEffect(receiver, lifecycleOwner, new ObserveEffect(), packetSpec, 72);
        packetSpec.endReplaceableGroup();
        // Callers get the same MutableState object on every recomposition; only its value changes.
        return currentState;
    }

}
