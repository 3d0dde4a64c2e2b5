/*
 * Static int arrays named as attribute sets, each preceded by a small int constant; the constants
 * run 0 to 3 and then repeat 0 to 3 under the Alt names.
 */
package unnamed;

public final class StyleableIds2 {
    public static final int firstIndex = 0;
    public static final int[] firstAttrs = {16843173, 16843551, 16844359, 2130968630, 2130969289};
    public static final int secondIndex = 1;
    public static final int[] secondAttrs = {2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156};
    public static final int thirdIndex = 2;
    public static final int[] thirdAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969148, 2130969157, 2130969158, 2130969159, 2130969966};
    public static final int fourthIndex = 3;
    public static final int[] fourthAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int firstIndexAlt = 0;
    public static final int[] fifthAttrs = {16843173, 16844052};
    public static final int secondIndexAlt = 1;
    /**
     * sixthAttrs and seventhAttrs hold the same four values in the same order, and fifthAttrs
     * shares its first value with firstAttrs.
     */
    public static final int[] sixthAttrs = {2130969464, 2130969465, 2130969699, 2130969700};
    public static final int thirdIndexAlt = 2;
    public static final int[] seventhAttrs = {2130969464, 2130969465, 2130969699, 2130969700};
    public static final int fourthIndexAlt = 3;
}
