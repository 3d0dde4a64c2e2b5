/*
 * Holds two kinds of public constants: int values from 0 to 35, and int arrays of large fixed
 * values. No code runs here except the static initializer, which builds the arrays once when the
 * class loads. The int constants are compile-time constants, so the compiler copies their values
 * into each class that reads them, and a change made here reaches a caller only after that caller
 * is recompiled. The arrays are single shared objects: every reader gets the same instance and
 * sees any write to its elements, so callers must treat them as read-only.
 */
package unnamed;

/**
 * The class is final and has only static members, and because it declares no constructor it still
 * gets the default public one.
 */
public final class StyleableIds3 {
    /**
     * The constants ending in 0, from attrIndexA0 to attrIndexZ0, form one unbroken run with one
     * step per letter: A0 is 8, B0 is 9, and Z0 is 8 + 25 = 33.
     */
    public static final int attrIndexA0 = 8;
    /**
     * The constants ending in 1 from attrIndexA1 to attrIndexJ1 run from 0 to 9, and a second run
     * from attrIndexL1 to attrIndexU1 starts again at 0, so attrIndexA1 and attrIndexL1 are both
     * 0; there is no attrIndexK1.
     */
    public static final int attrIndexA1 = 0;
    public static final int attrIndexB0 = 9;
    public static final int attrIndexB1 = 1;
    public static final int attrIndexC0 = 10;
    public static final int attrIndexC1 = 2;
    /**
     * The single-letter constants attrIndexD to attrIndexO run from 0 to 11, so attrIndexD also
     * equals attrIndexA1. Because many constants here share a value, two of them cannot be case
     * labels in the same switch, since Java rejects duplicate case constants.
     */
    public static final int attrIndexD = 0;
    public static final int attrIndexD0 = 11;
    public static final int attrIndexD1 = 3;
    public static final int attrIndexE = 1;
    public static final int attrIndexE0 = 12;
    public static final int attrIndexE1 = 4;
    public static final int attrIndexF = 2;
    public static final int attrIndexF0 = 13;
    public static final int attrIndexF1 = 5;
    public static final int attrIndexG = 3;
    public static final int attrIndexG0 = 14;
    public static final int attrIndexG1 = 6;
    public static final int attrIndexH = 4;
    public static final int attrIndexH0 = 15;
    public static final int attrIndexH1 = 7;
    public static final int attrIndexI = 5;
    public static final int attrIndexI0 = 16;
    public static final int attrIndexI1 = 8;
    public static final int attrIndexJ = 6;
    public static final int attrIndexJ0 = 17;
    public static final int attrIndexJ1 = 9;
    public static final int attrIndexK = 7;
    public static final int attrIndexK0 = 18;
    public static final int attrIndexL = 8;
    public static final int attrIndexL0 = 19;
    public static final int attrIndexL1 = 0;
    public static final int attrIndexM = 9;
    public static final int attrIndexM0 = 20;
    public static final int attrIndexM1 = 1;
    public static final int attrIndexN = 10;
    public static final int attrIndexN0 = 21;
    public static final int attrIndexN1 = 2;
    public static final int attrIndexO = 11;
    public static final int attrIndexO0 = 22;
    public static final int attrIndexO1 = 3;
    public static final int attrIndexP0 = 23;
    public static final int attrIndexP1 = 4;
    public static final int attrIndexQ0 = 24;
    public static final int attrIndexQ1 = 5;
    /**
     * attrIndexR stands alone at 0, while attrIndexS to attrIndexX, declared further down, run
     * from 0 to 5.
     */
    public static final int attrIndexR = 0;
    public static final int attrIndexR0 = 25;
    public static final int attrIndexR1 = 6;
    public static final int attrIndexS0 = 26;
    public static final int attrIndexS1 = 7;
    public static final int attrIndexT0 = 27;
    public static final int attrIndexT1 = 8;
    public static final int attrIndexU0 = 28;
    public static final int attrIndexU1 = 9;
    public static final int attrIndexV0 = 29;
    public static final int attrIndexW0 = 30;
    public static final int attrIndexX0 = 31;
    public static final int attrIndexY0 = 32;
    public static final int attrIndexZ0 = 33;
    /**
     * attrIndexA1Alt and attrIndexB1Alt carry the run of constants ending in 0 on to 34 and 35,
     * the largest of all the int constants here.
     */
    public static final int attrIndexA1Alt = 34;
    public static final int attrIndexB1Alt = 35;
    /**
     * The lower-case group splits into short runs that each start again near zero:
     * attrIndexLowerC0 to attrIndexLowerG0 give 0 to 4, and attrIndexLowerF1, attrIndexLowerG1 and
     * attrIndexLowerJ1 give 1, 2 and 3.
     */
    public static final int attrIndexLowerC0 = 0;
    public static final int attrIndexLowerD0 = 1;
    public static final int attrIndexLowerE0 = 2;
    public static final int attrIndexLowerF0 = 3;
    public static final int attrIndexLowerF1 = 1;
    public static final int attrIndexLowerG0 = 4;
    public static final int attrIndexLowerG1 = 2;
    /**
     * attrIndexLowerI1 equals attrIndexLowerG1, both 2, so the two cannot be told apart by value.
     */
    public static final int attrIndexLowerI1 = 2;
    public static final int attrIndexLowerJ1 = 3;
    /**
     * attrIndexLowerL0 to attrIndexLowerO0 run from 0 to 3, and attrIndexLowerP1 to
     * attrIndexLowerR1 run from 1 to 3, with no 0 among them.
     */
    public static final int attrIndexLowerL0 = 0;
    public static final int attrIndexLowerM0 = 1;
    public static final int attrIndexLowerN0 = 2;
    public static final int attrIndexLowerO0 = 3;
    public static final int attrIndexLowerP1 = 1;
    public static final int attrIndexLowerQ1 = 2;
    public static final int attrIndexLowerR1 = 3;
    /**
     * Three runs are interleaved line by line here: attrIndexLowerS0 to attrIndexLowerZ0 give 0 to
     * 7, attrIndexS to attrIndexX give 0 to 5, and attrIndexLowerS1 to attrIndexLowerU1 give 4 to
     * 6.
     */
    public static final int attrIndexS = 0;
    public static final int attrIndexLowerS0 = 0;
    public static final int attrIndexLowerS1 = 4;
    public static final int attrIndexT = 1;
    public static final int attrIndexLowerT0 = 1;
    public static final int attrIndexLowerT1 = 5;
    public static final int attrIndexU = 2;
    public static final int attrIndexLowerU0 = 2;
    public static final int attrIndexLowerU1 = 6;
    public static final int attrIndexV = 3;
    public static final int attrIndexLowerV0 = 3;
    public static final int attrIndexW = 4;
    public static final int attrIndexLowerW0 = 4;
    public static final int attrIndexX = 5;
    public static final int attrIndexLowerX0 = 5;
    public static final int attrIndexLowerY0 = 6;
    public static final int attrIndexLowerZ0 = 7;
    /**
     * Every array with two or more entries lists its values in strictly ascending order with no
     * repeats, so inserting a value moves every later entry back one position. themeAttrIdsA has
     * 29 entries, at positions 0 to 28.
     */
    public static final int[] themeAttrIdsA = {2130968659, 2130968667, 2130968668, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968992, 2130969021, 2130969024, 2130969052, 2130969205, 2130969212, 2130969221, 2130969222, 2130969225, 2130969247, 2130969268, 2130969397, 2130969547, 2130969603, 2130969622, 2130969623, 2130969795, 2130969799, 2130969922, 2130969934};
    /**
     * A one-entry array like this has only position 0; its value also opens attrIdsUpperB and
     * attrIdsUpperZ.
     */
    public static final int[] attrIdsB = {16842931};
    public static final int[] attrIdsC = {16843071};
    /**
     * attrIdsD has length zero, so a loop over it runs no times, and reading any position, even 0,
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIdsD = new int[0];
    /**
     * Five of the six values in attrIdsE also appear in themeAttrIdsA; 2130968824 is the only one
     * that does not.
     */
    public static final int[] attrIdsE = {2130968659, 2130968667, 2130968824, 2130969205, 2130969799, 2130969934};
    public static final int[] attrIdsF = {2130969079, 2130969253};
    public static final int[] attrIdsG = {16842994, 2130968719, 2130968720, 2130969385, 2130969386, 2130969540, 2130969742, 2130969754};
    /**
     * attrIdsH and attrIdsW1Set hold the same six values in the same order but are separate array
     * objects, so == between them is false while Arrays.equals is true, and a write into one
     * leaves the other unchanged.
     */
    public static final int[] attrIdsH = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] attrIdsI = {16842960, 16843161};
    public static final int[] attrIdsJ = {16843161, 16843849, 16843850, 16843851};
    public static final int[] attrIdsK = {16843033, 2130969773, 2130969920, 2130969921};
    public static final int[] attrIdsL = {16843074, 2130969915, 2130969916, 2130969917};
    public static final int[] attrIdsM = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * attrIdsN has 22 entries, at positions 0 to 21, and it starts with the same value as
     * attrIdsM.
     */
    public static final int[] attrIdsN = {16842804, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130969032, 2130969033, 2130969034, 2130969037, 2130969039, 2130969040, 2130969041, 2130969042, 2130969055, 2130969127, 2130969149, 2130969158, 2130969295, 2130969378, 2130969861, 2130969891};
    /**
     * attrIdsO is by far the longest array here, with 127 entries at positions 0 to 126.
     */
    public static final int[] attrIdsO = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968616, 2130968621, 2130968622, 2130968623, 2130968624, 2130968651, 2130968694, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968722, 2130968723, 2130968776, 2130968786, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968845, 2130968846, 2130968853, 2130968893, 2130969012, 2130969017, 2130969018, 2130969025, 2130969027, 2130969044, 2130969045, 2130969048, 2130969049, 2130969051, 2130969221, 2130969242, 2130969381, 2130969382, 2130969383, 2130969384, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969575, 2130969576, 2130969577, 2130969602, 2130969604, 2130969639, 2130969641, 2130969642, 2130969643, 2130969682, 2130969695, 2130969697, 2130969698, 2130969765, 2130969766, 2130969814, 2130969872, 2130969874, 2130969875, 2130969876, 2130969878, 2130969879, 2130969880, 2130969881, 2130969884, 2130969885, 2130969937, 2130969938, 2130969941, 2130969942, 2130969985, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010};
    /**
     * The second value of attrIdsP also appears in attrIdsO.
     */
    public static final int[] attrIdsP = {16843534, 2130969697};
    public static final int[] attrIdsQ = {2130968629};
    /**
     * All six values of attrIdsR reappear in attrIdsZ1Set, which adds two more in the middle and
     * two at the end, so shared values sit at different positions: 2130969020 is at position 3
     * here but at position 5 in attrIdsZ1Set.
     */
    public static final int[] attrIdsR = {16843247, 16843248, 16843249, 2130969020, 2130969805, 2130969806};
    public static final int[] attrIdsY = {16843173, 16843551, 16844359, 2130968630, 2130969289};
    public static final int[] attrIdsZ = {16843015, 2130968717, 2130968724, 2130968725};
    public static final int[] attrIdsUpperA = {2130969288, 2130969788};
    public static final int[] attrIdsUpperB = {16842931, 2130969304, 2130969305, 2130969307, 2130969352, 2130969362, 2130969363};
    public static final int[] attrIdsUpperC = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969013, 2130969014, 2130969015, 2130969019, 2130969550, 2130969605};
    public static final int[] attrIdsUpperP = {2130968648, 2130968649, 2130968676, 2130968831, 2130969038, 2130969167, 2130969764, 2130969901};
    public static final int[] attrIdsUpperQ = {2130969979};
    public static final int[] attrIdsUpperS = {2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156};
    public static final int[] attrIdsUpperT = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969148, 2130969157, 2130969158, 2130969159, 2130969966};
    /**
     * attrIdsUpperV is attrIdsUpperU without its middle entry, so their shared last value is at
     * position 2 in attrIdsUpperU and at position 1 in attrIdsUpperV.
     */
    public static final int[] attrIdsUpperU = {16842755, 16842960, 16842961};
    public static final int[] attrIdsUpperV = {16842755, 16842961};
    public static final int[] attrIdsUpperW = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrIdsUpperX = {16843173, 16844052};
    public static final int[] attrIdsUpperY = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969024, 2130969026, 2130969463, 2130969737};
    public static final int[] attrIdsUpperZ = {16842931, 16842996, 16842997, 16843137};
    public static final int[] attrIdsA0 = {16843436, 16843437};
    /**
     * attrIdsB0 is attrIdsK0Set with one more value at the end, the same single value that
     * attrIdsUpperQ holds.
     */
    public static final int[] attrIdsB0 = {16842930, 16843256, 2130969069, 2130969070, 2130969979};
    public static final int[] attrIdsH0Set = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * attrIdsI0Set has 23 entries, at positions 0 to 22.
     */
    public static final int[] attrIdsI0Set = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968631, 2130968877, 2130969236, 2130969237, 2130969556, 2130969735, 2130969944};
    public static final int[] attrIdsJ0Set = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969619, 2130969793};
    public static final int[] attrIdsK0Set = {16842930, 16843256, 2130969069, 2130969070};
    public static final int[] attrIdsP0Set = {16843126, 16843465, 2130969565};
    public static final int[] attrIdsQ0Set = {2130969782};
    /**
     * attrIdsR0Set has 36 entries, at positions 0 to 35, making it the second longest array here.
     */
    public static final int[] attrIdsR0Set = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968625, 2130968627, 2130969006, 2130969010, 2130969056, 2130969059, 2130969162, 2130969225, 2130969234, 2130969259, 2130969285, 2130969300, 2130969563, 2130969591, 2130969696, 2130969730, 2130969756, 2130969804, 2130969922, 2130969994};
    /**
     * attrIdsC1Set and attrIdsD1Set hold the same four values in the same order, yet each is its
     * own object, so a write into one does not show in the other.
     */
    public static final int[] attrIdsC1Set = {16842994, 16843049, 16843050, 2130968626};
    public static final int[] attrIdsD1Set = {16842994, 16843049, 16843050, 2130968626};
    public static final int[] attrIdsE1Set = {16843239, 2130969254, 2130969564};
    public static final int[] attrIdsH1Set = {16843039, 16843040, 2130969458, 2130969462};
    public static final int[] attrIdsK1Set = {2130968770, 2130969016, 2130969046, 2130969050, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969694, 2130969812, 2130969813};
    public static final int[] attrIdsL1Set = {2130969567, 2130969573};
    public static final int[] attrIdsM1Set = {16842948, 16842987, 16842993, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969303, 2130969652, 2130969763, 2130969775};
    public static final int[] attrIdsN1Set = {16842970, 16843039, 16843296, 16843364, 2130968817, 2130968868, 2130969003, 2130969200, 2130969239, 2130969300, 2130969636, 2130969637, 2130969680, 2130969681, 2130969794, 2130969803, 2130969987};
    public static final int[] attrIdsO1Set = {16842994, 16843062, 2130968620, 2130969507, 2130969693, 2130969740, 2130969976};
    public static final int[] attrIdsV1Set = {16842930, 16843126, 16843131, 16843362, 2130969603};
    public static final int[] attrIdsW1Set = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The single value of attrIdsX1Set also opens attrIdsJ and ends attrIdsI.
     */
    public static final int[] attrIdsX1Set = {16843161};
    public static final int[] attrIdsY1Set = {16843044, 16843045, 16843074, 2130969741, 2130969772, 2130969810, 2130969811, 2130969815, 2130969908, 2130969909, 2130969910, 2130969949, 2130969956, 2130969957};
    public static final int[] attrIdsZ1Set = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969020, 2130969805, 2130969806, 2130969816, 2130969817};
    /**
     * attrIdsUpperK1 repeats attrIdsZ1Set entry for entry as a separate array.
     */
    public static final int[] attrIdsUpperK1 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969020, 2130969805, 2130969806, 2130969816, 2130969817};
    /**
     * attrIdsUpperV1 has 16 entries, and all of its last four values also appear in attrIdsN.
     */
    public static final int[] attrIdsUpperV1 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969149, 2130969158, 2130969861, 2130969891};
    /**
     * attrIdsUpperW1 has 30 entries, at positions 0 to 29.
     */
    public static final int[] attrIdsUpperW1 = {16842927, 16843072, 2130968718, 2130968825, 2130968826, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130969397, 2130969398, 2130969456, 2130969466, 2130969544, 2130969545, 2130969603, 2130969795, 2130969797, 2130969798, 2130969922, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933};
    public static final int[] attrIdsUpperX1 = {16842752, 16842970, 2130969569, 2130969572, 2130969899};
    public static final int[] attrIdsUpperY1 = {16842964, 2130968669, 2130968670};
    /**
     * attrIdsUpperZ1 has three entries, so reading position 3 or beyond throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIdsUpperZ1 = {16842960, 16842994, 16842995};
}
