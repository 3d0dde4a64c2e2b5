/*
 * Exposes a fixed set of long keys, each computed once during class initialization, both as static
 * fields and through getters on a singleton.
 */
package unnamed;

import androidx.compose.ui.input.key.Key_androidKt;

/**
 * Holds long keys computed once, at class load, by Key_androidKt.Key. Each field's numeric suffix is the
 * argument passed for it.
 */
public final class Keys {

    /**
     * These are not compile-time constants, since each comes from a method call, so callers read
     * them at run time and the values are not inlined.
     */
    public static final long KEY_19;
    public static final long KEY_20;
    public static final long KEY_21;
    public static final long KEY_22;
    public static final long KEY_29;
    public static final long KEY_31;
    public static final long KEY_36;
    public static final long KEY_50;
    public static final long KEY_52;
    public static final long KEY_54;
    public static final long KEY_61;
    public static final long KEY_66;
    public static final long KEY_67;
    public static final long KEY_73;
    public static final long KEY_92;
    public static final long KEY_93;
    public static final long KEY_112;
    public static final long KEY_122;
    public static final long KEY_123;
    public static final long KEY_124;
    public static final long KEY_277;
    public static final long KEY_279;
    /**
     * Created before the static block runs. This is harmless because the constructor touches no
     * fields and the getters read the statics only when called, after initialization has finished.
     */
    public static final Keys INSTANCE = new Keys();

    static {
        // Assignment order here differs from declaration order; each field is assigned exactly
        // once, as a static final field requires.
        KEY_29 = Key_androidKt.Key(29);
        KEY_31 = Key_androidKt.Key(31);
        KEY_36 = Key_androidKt.Key(36);
        KEY_50 = Key_androidKt.Key(50);
        KEY_52 = Key_androidKt.Key(52);
        KEY_54 = Key_androidKt.Key(54);
        KEY_73 = Key_androidKt.Key(73);
        KEY_21 = Key_androidKt.Key(21);
        KEY_22 = Key_androidKt.Key(22);
        KEY_19 = Key_androidKt.Key(19);
        KEY_20 = Key_androidKt.Key(20);
        KEY_92 = Key_androidKt.Key(92);
        KEY_93 = Key_androidKt.Key(93);
        KEY_122 = Key_androidKt.Key(122);
        KEY_123 = Key_androidKt.Key(123);
        KEY_124 = Key_androidKt.Key(124);
        KEY_66 = Key_androidKt.Key(66);
        KEY_67 = Key_androidKt.Key(67);
        KEY_112 = Key_androidKt.Key(112);
        KEY_279 = Key_androidKt.Key(279);
        KEY_277 = Key_androidKt.Key(277);
        KEY_61 = Key_androidKt.Key(61);
    }

    /**
     * Each of the 22 fields has one getter, and each getter returns its static field unchanged, so
     * callers holding INSTANCE see the same values as the fields.
     */
    public final long getKey29() {
        return KEY_29;
    }

    public final long getKey73() {
        return KEY_73;
    }

    public final long getKey67() {
        return KEY_67;
    }

    public final long getKey31() {
        return KEY_31;
    }

    public final long getKey277() {
        return KEY_277;
    }

    public final long getKey112() {
        return KEY_112;
    }

    public final long getKey20() {
        return KEY_20;
    }

    public final long getKey21() {
        return KEY_21;
    }

    public final long getKey22() {
        return KEY_22;
    }

    public final long getKey19() {
        return KEY_19;
    }

    public final long getKey66() {
        return KEY_66;
    }

    public final long getKey36() {
        return KEY_36;
    }

    public final long getKey124() {
        return KEY_124;
    }

    public final long getKey123() {
        return KEY_123;
    }

    public final long getKey122() {
        return KEY_122;
    }

    public final long getKey93() {
        return KEY_93;
    }

    public final long getKey92() {
        return KEY_92;
    }

    public final long getKey279() {
        return KEY_279;
    }

    public final long getKey61() {
        return KEY_61;
    }

    public final long getKey50() {
        return KEY_50;
    }

    public final long getKey52() {
        return KEY_52;
    }

    public final long getKey54() {
        return KEY_54;
    }
}
