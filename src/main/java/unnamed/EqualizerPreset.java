/*
 * Lists twenty-five numbered equalizer presets, PRESET0 through PRESET24, followed by NONE and
 * UNEXPECTED_VALUE.
 */
package unnamed;

public enum EqualizerPreset {
    PRESET0,

    PRESET1,

    PRESET2,

    PRESET3,

    PRESET4,

    PRESET5,

    PRESET6,

    PRESET7,

    PRESET8,

    PRESET9,

    PRESET10,

    PRESET11,

    PRESET12,

    PRESET13,

    PRESET14,

    PRESET15,

    PRESET16,

    PRESET17,

    PRESET18,

    PRESET19,

    PRESET20,

    PRESET21,

    PRESET22,

    PRESET23,

    PRESET24,

    /**
     * Because these follow the numbered presets, NONE has ordinal 25 and UNEXPECTED_VALUE has
     * ordinal 26.
     */
    NONE,

    UNEXPECTED_VALUE;
}
