/*
 * Provides a horizontal LinearLayout that inflates a timer layout with hour, minute and second
 * text views and exposes each one through a getter. The binding is created in the constructor.
 * Each text view is wrapped in a Kotlin Lazy whose lambda reads it from the binding on first
 * access and then caches it. Callers set the digits themselves, because the widget keeps no time
 * state of its own.
 */
package com.garvenex.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AdvancedOptionsTimerToResponseBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * A timer {@link View} showing hours, minutes and seconds.
 */
public final class TimerViewWidget extends LinearLayout {

    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Each Lazy reads its binding field on the first getValue and returns the same TextView on
     * every later call.
     */
    public final Lazy<TextView> hourText;
    public final Lazy<TextView> minuteText;
    public final Lazy<TextView> secondText;

    /**
     * The {@link AdvancedOptionsTimerToResponseBinding}.
     */
    public final AdvancedOptionsTimerToResponseBinding binding;

    /**
     * Initializes the {@link TimerViewWidget}.
     *
     * @param context  The application context.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a style
     *                 resource that supplies default values for the view.
     */
    public TimerViewWidget(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Inflated with this as parent, so the timer views are children of the widget before any
        // lazy getter can read them.
        final AdvancedOptionsTimerToResponseBinding advancedOptionsTimerToResponseBinding = AdvancedOptionsTimerToResponseBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(advancedOptionsTimerToResponseBinding, "inflate(LayoutInflater.from(context), this)");
        this.binding = advancedOptionsTimerToResponseBinding;
        // Function0 whose invoke returns the hour view; super(0) declares zero arguments, and the
        // null check fails fast if the binding holds no view.
        final class HourTextLambda extends Lambda<TextView> implements Function0<TextView> {
            HourTextLambda() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                TextView textView = TimerViewWidget.this.binding.timeToResponseHour;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.txtVwValueTimeToResponseHour");
                return textView;
            }
        }
        this.hourText = LazyKt.lazy(new HourTextLambda());
        // Same pattern as the hour lambda, for the minute view.
        final class MinuteTextLambda extends Lambda<TextView> implements Function0<TextView> {
            MinuteTextLambda() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                TextView textView = TimerViewWidget.this.binding.timeToResponseMinute;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.txtVwValueTimeToResponseMinute");
                return textView;
            }
        }
        this.minuteText = LazyKt.lazy(new MinuteTextLambda());
        // Same pattern again, for the second view.
        final class SecondTextLambda extends Lambda<TextView> implements Function0<TextView> {
            SecondTextLambda() {
                super(0);
            }

            @Override
            public final TextView invoke() {
                TextView textView = TimerViewWidget.this.binding.timeToResponseSecond;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.txtVwValueTimeToResponseSecond");
                return textView;
            }
        }
        this.secondText = LazyKt.lazy(new SecondTextLambda());
        // Orientation is set after inflation, so the inflated children are laid out side by side
        // in a row.
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Bit 2 of i2 drops attributeSet and bit 4 replaces i with 0; the two-argument constructor
     * passes 4.
     */
    public TimerViewWidget(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * The first call runs HourTextLambda and later calls return the cached view; the minute and
     * second getters work the same way.
     */
    public final TextView getTxtVwValueTimeToResponseHour() {
        return this.hourText.getValue();
    }

    public final TextView getTxtVwValueTimeToResponseMinute() {
        return this.minuteText.getValue();
    }

    public final TextView getTxtVwValueTimeToResponseSecond() {
        return this.secondText.getValue();
    }

    /**
     * Constructor used for XML inflation; it forwards mask 4 so defStyle becomes 0.
     */
    public TimerViewWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
