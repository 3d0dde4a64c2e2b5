package unnamed;

/**
 * Holds long keys computed once, at class load, by LongKeys.of. Each field's numeric suffix is the
 * argument passed for it.
 */
public final class Keys {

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
     * This is created before the static block runs. The constructor does not touch the keys, and
     * the getters read the static fields at call time, so the order is harmless.
     */
    public static final Keys INSTANCE = new Keys();

    static {
        KEY_29 = LongKeys.of(29);
        KEY_31 = LongKeys.of(31);
        KEY_36 = LongKeys.of(36);
        KEY_50 = LongKeys.of(50);
        KEY_52 = LongKeys.of(52);
        KEY_54 = LongKeys.of(54);
        KEY_73 = LongKeys.of(73);
        KEY_21 = LongKeys.of(21);
        KEY_22 = LongKeys.of(22);
        KEY_19 = LongKeys.of(19);
        KEY_20 = LongKeys.of(20);
        KEY_92 = LongKeys.of(92);
        KEY_93 = LongKeys.of(93);
        KEY_122 = LongKeys.of(122);
        KEY_123 = LongKeys.of(123);
        KEY_124 = LongKeys.of(124);
        KEY_66 = LongKeys.of(66);
        KEY_67 = LongKeys.of(67);
        KEY_112 = LongKeys.of(112);
        KEY_279 = LongKeys.of(279);
        KEY_277 = LongKeys.of(277);
        KEY_61 = LongKeys.of(61);
    }

    /**
     * Each getter returns the matching static field unchanged. They are instance methods so
     * callers can use INSTANCE.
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
