/*
 * Wraps TextFieldCore.BasicTextField in a composable text input. The wrapper fills in defaults for
 * omitted arguments, tracks which arguments changed since the last composition, and forwards
 * everything on. Change state travels in two packed ints, dirty and dirty1, with one 3-bit slot
 * per parameter; defaultFlags marks the parameters the caller left out. When nothing changed and
 * the composer allows it, the body is skipped. Otherwise defaults are resolved, singleLine is
 * turned into wrap and line-limit values, and onValueChange is wrapped and remembered. Last, a
 * restart callback is registered that calls TextInput again with the resolved values.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TextInputKt {
    /**
     * changedFlags holds change slots for parameters 0 to 9 and changedFlags1 for parameters 10 to
     * 14; bit 0 of changedFlags marks a restart call. Bit n of defaultFlags means parameter n was
     * omitted, e.g. 0x20 for textStyle and 0x200 for maxLines.
     */
    public static final void TextInput(TextInputValue value, Function1<? super TextInputValue, Unit> onValueChange,
            InputModifier modifier, boolean enabled, boolean readOnly, TextStyleSpec textStyle,
            KeyboardOptionsSpec keyboardOptions, CallbackSet callbackSet, boolean singleLine, int maxLines,
            TextFilter textFilter, Function1<? super TextLayout, Unit> onTextLayout, Digest digest, Brush brush,
            Function3<? super Function2<? super PacketSpec, ? super Integer, Unit>, ? super PacketSpec, ? super Integer, Unit> decorationBox,
            PacketSpec packetSpec, int changedFlags, int changedFlags1, int defaultFlags) {
        int dirty = changedFlags;
        int dirty1 = changedFlags1;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        // Opens a restartable group under a fixed key. Both the skipped and the full path reach
        // endRestartGroup below, which closes it.
        PacketSpec startRestartGroup = packetSpec.startRestartGroup(1483898066);
        // Every slot is resolved the same way. An omitted parameter gets both low slot bits (here
        // 6), and a slot the caller already filled is kept. Otherwise the composer compares the
        // argument: the slot gets 4 if it changed and 2 if not.
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 0xe) == 0) {
            dirty = (startRestartGroup.changed(value) ? 4 : 2) | changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 0x30;
        } else if ((changedFlags & 0x70) == 0) {
            dirty |= startRestartGroup.changed(onValueChange) ? 32 : 16;
        }
        int modifierDefault = defaultFlags & 4;
        InputModifier currentModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changedFlags & 0x380) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 256 : 128;
        }
        int enabledDefault = defaultFlags & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changedFlags & 0x1c00) == 0) {
            dirty |= startRestartGroup.changed(enabled) ? 2048 : 1024;
        }
        int readOnlyDefault = defaultFlags & 0x10;
        if (readOnlyDefault != 0) {
            dirty |= 0x6000;
        } else if ((changedFlags & 0xe000) == 0) {
            dirty |= startRestartGroup.changed(readOnly) ? 16384 : 8192;
        }
        // For these parameters the omitted case folds into the unchanged value without asking the
        // composer. For example, an omitted textStyle yields 65536, the slot's unchanged bit.
        if ((changedFlags & 0x70000) == 0) {
            dirty |= (defaultFlags & 0x20) == 0 && startRestartGroup.changed(textStyle) ? 131072 : 65536;
        }
        if ((changedFlags & 0x380000) == 0) {
            dirty |= (defaultFlags & 0x40) == 0 && startRestartGroup.changed(keyboardOptions) ? 1048576 : 524288;
        }
        CallbackSet currentActions = callbackSet;
        if ((changedFlags & 0x1c00000) == 0) {
            dirty |= (defaultFlags & 0x80) == 0 && startRestartGroup.changed(callbackSet) ? 8388608 : 4194304;
        }
        int singleLineDefault = defaultFlags & 0x100;
        if (singleLineDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changedFlags & 0xe000000) == 0) {
            dirty |= startRestartGroup.changed(singleLine) ? 67108864 : 33554432;
        }
        int maxLinesDefault = defaultFlags & 0x200;
        if (maxLinesDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changedFlags & 0x70000000) == 0) {
            dirty |= startRestartGroup.changed(maxLines) ? 536870912 : 268435456;
        }
        // dirty1 tracks textFilter, onTextLayout, digest, brush and decorationBox in the slots at
        // 0xe, 0x70, 0x380, 0x1c00 and 0xe000.
        if ((changedFlags1 & 0xe) == 0) {
            dirty1 = changedFlags1 | ((defaultFlags & 0x400) == 0 && startRestartGroup.changed(textFilter) ? 4 : 2);
        }
        if ((changedFlags1 & 0x70) == 0) {
            dirty1 |= (defaultFlags & 0x800) == 0 && startRestartGroup.changed(onTextLayout) ? 32 : 16;
        }
        int digestDefault = defaultFlags & 0x1000;
        if (digestDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changedFlags1 & 0x380) == 0) {
            dirty1 |= startRestartGroup.changed(digest) ? 256 : 128;
        }
        if ((changedFlags1 & 0x1c00) == 0) {
            // The condition is written inverted compared with the slots above but gives the same
            // result: 1024 when omitted or unchanged, 2048 when changed.
            dirty1 |= (defaultFlags & 0x2000) != 0 || !startRestartGroup.changed(brush) ? 1024 : 2048;
        }
        if ((changedFlags1 & 0xe000) == 0) {
            dirty1 |= (defaultFlags & 0x4000) != 0 || !startRestartGroup.changed(decorationBox) ? 8192 : 16384;
        }
        KeyboardOptionsSpec currentOptions;
        TextFilter currentFilter;
        Function1 currentOnTextLayout;
        Digest currentDigest;
        Brush currentBrush;
        Function3 currentDecoration;
        TextStyleSpec currentStyle;
        // Skip when no argument changed and the composer allows skipping
        if (((dirty & 0x5b6db6db) ^ 0x12492492) == 0 && ((dirty1 & 0xb6db) ^ 0x2492) == 0
                && startRestartGroup.getSkipping()) {
            // The mask tests bit 0, and in each slot the unchanged bit and the top bit. A slot
            // holding 2 or 6 passes and one holding 4 fails. A set bit 0 also fails, so a restart
            // call never skips. When skipping, every local keeps the incoming argument.
            startRestartGroup.skipToGroupEnd();
            currentOptions = keyboardOptions;
            currentFilter = textFilter;
            currentOnTextLayout = onTextLayout;
            currentDigest = digest;
            currentBrush = brush;
            currentDecoration = decorationBox;
            currentStyle = textStyle;
        } else {
            // On a restart with valid defaults, the defaults group from the earlier run is skipped
            // because the arguments already carry resolved values. Only the slots of defaulted
            // parameters are cleared.
            if ((changedFlags & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipCurrentGroup();
                if ((defaultFlags & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaultFlags & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaultFlags & 0x80) != 0) {
                    // 0xfe3fffff clears bits 22 to 24, the callbackSet slot, matching the ~ masks
                    // used for the other slots.
                    dirty &= 0xfe3fffff;
                }
                if ((defaultFlags & 0x400) != 0) {
                    dirty1 &= ~0xe;
                }
                if ((defaultFlags & 0x800) != 0) {
                    dirty1 &= ~0x70;
                }
                if ((defaultFlags & 0x2000) != 0) {
                    dirty1 &= ~0x1c00;
                }
                if ((defaultFlags & 0x4000) != 0) {
                    dirty1 &= ~0xe000;
                }
                currentStyle = textStyle;
                currentOptions = keyboardOptions;
                currentFilter = textFilter;
                currentOnTextLayout = onTextLayout;
                currentDigest = digest;
                currentBrush = brush;
                currentDecoration = decorationBox;
            } else {
                // First run or invalidated defaults: each omitted parameter receives its default
                // and its change slot is cleared.
                startRestartGroup.startDefaults();
                currentModifier = modifierDefault != 0 ? InputModifier.DEFAULT : currentModifier;
                enabled = enabledDefault != 0 ? true : enabled;
                readOnly = readOnlyDefault != 0 ? false : readOnly;
                if ((defaultFlags & 0x20) != 0) {
                    currentStyle = TextStyleSpec.Companion.getDefault();
                    dirty &= ~0x70000;
                } else {
                    currentStyle = textStyle;
                }
                if ((defaultFlags & 0x40) != 0) {
                    currentOptions = KeyboardOptionsSpec.Companion.getDefault();
                    dirty &= ~0x380000;
                } else {
                    currentOptions = keyboardOptions;
                }
                if ((defaultFlags & 0x80) != 0) {
                    currentActions = CallbackSet.Companion.getDefault();
                    dirty &= 0xfe3fffff;
                }
                singleLine = singleLineDefault != 0 ? false : singleLine;
                if (maxLinesDefault != 0) {
                    // An omitted maxLines means no line limit.
                    maxLines = Integer.MAX_VALUE;
                }
                if ((defaultFlags & 0x400) != 0) {
                    currentFilter = TextFilter.COMPANION.getDefault();
                    dirty1 &= ~0xe;
                } else {
                    currentFilter = textFilter;
                }
                if ((defaultFlags & 0x800) != 0) {
                    currentOnTextLayout = EmptyActionHandler.INSTANCE;
                    dirty1 &= ~0x70;
                } else {
                    currentOnTextLayout = onTextLayout;
                }
                if (digestDefault != 0) {
                    // The default digest is created once and kept in the composer's remembered
                    // slot, so later compositions read back the same object. The empty marker
                    // means nothing has been stored yet.
                    startRestartGroup.startReplaceableGroup(-3687241);
                    Object remembered = startRestartGroup.rememberedValue();
                    if (remembered == PacketSpec.Companion.getEmpty()) {
                        remembered = DigestFactory.create();
                        startRestartGroup.updateRememberedValue(remembered);
                    }
                    startRestartGroup.endReplaceableGroup();
                    currentDigest = (Digest) remembered;
                } else {
                    currentDigest = digest;
                }
                if ((defaultFlags & 0x2000) != 0) {
                    currentBrush = new SolidColor(ColorCopyKt.Companion.getDefault(), null);
                    dirty1 &= ~0x1c00;
                } else {
                    currentBrush = brush;
                }
                if ((defaultFlags & 0x4000) != 0) {
                    currentDecoration = DecorationDefaults.Companion.getDefault();
                    dirty1 = ~0xe000 & dirty1;
                } else {
                    currentDecoration = decorationBox;
                }
                startRestartGroup.endDefaults();
            }
            // singleLine overrides the wrapping settings. When it is true, softWrap is false and
            // the limit is one line. When it is false, maxLines is kept, e.g. Integer.MAX_VALUE
            // when maxLines was omitted.
            ImeOptions imeOptions = currentOptions.imeOptions(singleLine);
            boolean softWrap = !singleLine;
            int effectiveMaxLines = singleLine ? 1 : maxLines;
            int valueFlags = dirty & 0xe;
            startRestartGroup.startReplaceableGroup(-3686552);
            // The wrapper is rebuilt when value or onValueChange changed, or when nothing is
            // remembered yet, so it captures the current pair.
            boolean changed = startRestartGroup.changed(value) | startRestartGroup.changed(onValueChange);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == PacketSpec.Companion.getEmpty()) {
                // Forwards only values that differ from the current one
                final class ValueChangeCallback extends Lambda implements Function1 {
                    public final void onValueChanged(TextInputValue it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Drops updates equal to the value already shown, so onValueChange
                        // receives only real changes.
                        if (!Intrinsics.areEqual(value, it)) {
                            onValueChange.invoke(it);
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        onValueChanged((TextInputValue) o);
                        return Unit.INSTANCE;
                    }

                    public ValueChangeCallback() {
                        super(1);
                    }
                }
                rememberedValue = new ValueChangeCallback();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            startRestartGroup.endReplaceableGroup();
            Function1 onValueChangeWrapper = (Function1) rememberedValue;
            // Repacks slots into BasicTextField's argument order. dirty1 << 12 moves textFilter
            // from 0xe to 0xe000, and onTextLayout, digest and brush into the next three slots.
            // The wrapper's slot 0x70 gets no bits.
            int shifted1 = dirty1 << 12;
            // In the second word, dirty >> 3 moves enabled from 0x1c00 to 0x380 and readOnly from
            // 0xe000 to 0x1c00.
            int shifted = dirty >> 3;
            // dirty >> 6 moves textStyle from 0x70000 to 0x1c00, and dirty >> 18 moves callbackSet
            // from 0x1c00000 to 0x70. Derived arguments such as softWrap, effectiveMaxLines and
            // imeOptions get no change bits.
            TextFieldCore.BasicTextField(value, onValueChangeWrapper, currentModifier, currentStyle, currentFilter,
                    currentOnTextLayout, currentDigest, currentBrush, softWrap, effectiveMaxLines, imeOptions,
                    currentActions, enabled, readOnly, currentDecoration, startRestartGroup,
                    valueFlags | (dirty & 0x380) | ((dirty >> 6) & 0x1c00) | (shifted1 & 0xe000)
                    | (shifted1 & 0x70000) | (shifted1 & 0x380000) | (shifted1 & 0x1c00000),
                    (shifted & 0x1c00) | (((dirty >> 18) & 0x70) | (shifted & 0x380)) | (dirty1 & 0xe000), 0);
        }
        // A null result skips registering the restart callback.
        Slots endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Snapshots the resolved values so a restart passes them explicitly. maxLines is the
            // resolved value, so an omitted maxLines restarts as Integer.MAX_VALUE.
            InputModifier capturedModifier = currentModifier;
            boolean capturedEnabled = enabled;
            boolean capturedReadOnly = readOnly;
            TextStyleSpec capturedStyle = currentStyle;
            KeyboardOptionsSpec capturedOptions = currentOptions;
            CallbackSet capturedActions = currentActions;
            boolean capturedSingleLine = singleLine;
            int capturedMaxLines = maxLines;
            TextFilter capturedFilter = currentFilter;
            Function1 capturedOnTextLayout = currentOnTextLayout;
            Digest capturedDigest = currentDigest;
            Brush capturedBrush = currentBrush;
            Function3 capturedDecoration = currentDecoration;
            final class RestartCallback extends Lambda implements Function2 {
                public RestartCallback() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((PacketSpec) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * Setting bit 0 marks the call as a restart, so the next run keeps these resolved
                 * values instead of recomputing defaults. defaultFlags is passed unchanged, so the
                 * slots of omitted parameters are still cleared.
                 */
                public final void invoke(PacketSpec composer, int flags) {
                    TextInputKt.TextInput(value, onValueChange, capturedModifier, capturedEnabled, capturedReadOnly,
                            capturedStyle, capturedOptions, capturedActions, capturedSingleLine, capturedMaxLines,
                            capturedFilter, capturedOnTextLayout, capturedDigest, capturedBrush, capturedDecoration,
                            composer, changedFlags | 1, changedFlags1, defaultFlags);
                }
            }
            endRestartGroup.updateScope(new RestartCallback());
        }
    }
}
