/*
 * Picks one font from a list for a requested weight and style, and throws IllegalStateException
 * when nothing can be chosen. matchFontFamily only checks its arguments and hands the family's
 * fonts to matchFontList. That method first returns an exact weight-and-style match. Failing that,
 * it narrows the candidates to fonts of the requested style when any exist, then chooses by weight
 * with rules that depend on whether the request is below normal, above bold, or between them
 * inclusive. The list is iterated several times, so it must be an Iterable that can be walked more
 * than once.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import androidx.compose.ui.text.font.FontWeight;
import kotlin.collections.CollectionsKt;

public class FontMatcher {
    /**
     * Delegates to matchFontList with fontFamily.getFonts(), so it shares that method's tie rules
     * and its exception on an empty family.
     */
    public WeightedItem matchFontFamily(ReadOnlyFontList fontFamily, FontWeight fontWeight, int fontStyle) {
        Intrinsics.checkNotNullParameter(fontFamily, "fontFamily");
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
        // Arguments are checked here and again in matchFontList; fontStyle is a plain int and is
        // not checked.
        return this.matchFontList(fontFamily.getFonts(), fontWeight, fontStyle);
    }

    // Returns the first font with the exact weight and style; otherwise picks the
    // closest weight among the fonts of the requested style (or all fonts if none has it).
    public WeightedItem matchFontList(Iterable<? extends WeightedItem> fontList, FontWeight fontWeight, int fontStyle) {
        Intrinsics.checkNotNullParameter(fontList, "fontList");
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
        ArrayList<WeightedItem> exactMatches = new ArrayList<>();
        for (WeightedItem font : fontList) {
            if (Intrinsics.areEqual(font.getWeight(), fontWeight) && FontStyle.equalsImpl0(font.getSize(), fontStyle)) {
                exactMatches.add(font);
            }
        }
        if (!exactMatches.isEmpty()) {
            // When several fonts match exactly, the earliest in iteration order wins.
            return exactMatches.get(0);
        }
        Unit unit = Unit.INSTANCE;
        ArrayList<WeightedItem> sameStyle = new ArrayList<>();
        for (WeightedItem font : fontList) {
            if (FontStyle.equalsImpl0(font.getSize(), fontStyle)) {
                sameStyle.add(font);
            }
        }
        // If no font has the requested style, the full list stays in play, so asking for a style
        // no font has still returns the best weight among all fonts rather than failing.
        if (!sameStyle.isEmpty()) {
            fontList = sameStyle;
        }
        FontWeight.Companion companion = FontWeight.Companion;
        WeightedItem result;
        // Normal and bold are the Compose constants, weights 400 and 700; a request of exactly 400
        // or 700 falls into the final else branch, not the first two.
        if (fontWeight.compareTo(companion.getNormal()) < 0) {
            // Lighter than normal: heaviest font not heavier than requested, else lightest heavier one.
            ArrayList<WeightedItem> lighter = new ArrayList<>();
            for (WeightedItem font : fontList) {
                // Includes the requested weight itself, which can only appear here when the style
                // differs, because a font with the right style and weight would already have been
                // returned as an exact match.
                if (font.getWeight().compareTo(fontWeight) <= 0) {
                    lighter.add(font);
                }
            }
            result = null;
            if (!lighter.isEmpty()) {
                result = lighter.get(0);
                FontWeight best = result.getWeight();
                int last = CollectionsKt.getLastIndex(lighter);
                for (int index = 1; index <= last; index++) {
                    WeightedItem font = lighter.get(index);
                    FontWeight weight = font.getWeight();
                    // Strict comparison, so among fonts of equal weight the first one found stays
                    // selected.
                    if (best.compareTo(weight) < 0) {
                        result = font;
                        best = weight;
                    }
                }
            }
            // Example: a request of 200 with fonts 300, 500 and 700 finds none at or below 200, so
            // this fallback returns the lightest heavier font, 300.
            if (result == null) {
                ArrayList<WeightedItem> heavier = new ArrayList<>();
                for (WeightedItem font : fontList) {
                    if (font.getWeight().compareTo(fontWeight) > 0) {
                        heavier.add(font);
                    }
                }
                if (!heavier.isEmpty()) {
                    result = heavier.get(0);
                    FontWeight best = result.getWeight();
                    int last = CollectionsKt.getLastIndex(heavier);
                    for (int index = 1; index <= last; index++) {
                        WeightedItem font = heavier.get(index);
                        FontWeight weight = font.getWeight();
                        if (best.compareTo(weight) > 0) {
                            result = font;
                            best = weight;
                        }
                    }
                }
            }
        } else if (fontWeight.compareTo(companion.getBold()) > 0) {
            // Heavier than bold: lightest font not lighter than requested, else heaviest lighter one.
            ArrayList<WeightedItem> heavier = new ArrayList<>();
            // Example: a request of 800 with fonts 300 and 700 finds nothing at or above 800, so
            // the fallback below returns 700, the heaviest lighter font.
            for (WeightedItem font : fontList) {
                if (font.getWeight().compareTo(fontWeight) >= 0) {
                    heavier.add(font);
                }
            }
            result = null;
            if (!heavier.isEmpty()) {
                result = heavier.get(0);
                FontWeight best = result.getWeight();
                int last = CollectionsKt.getLastIndex(heavier);
                for (int index = 1; index <= last; index++) {
                    WeightedItem font = heavier.get(index);
                    FontWeight weight = font.getWeight();
                    // Keeps the lightest candidate, and the earliest one on ties.
                    if (best.compareTo(weight) > 0) {
                        result = font;
                        best = weight;
                    }
                }
            }
            if (result == null) {
                ArrayList<WeightedItem> lighter = new ArrayList<>();
                for (WeightedItem font : fontList) {
                    if (font.getWeight().compareTo(fontWeight) < 0) {
                        lighter.add(font);
                    }
                }
                if (!lighter.isEmpty()) {
                    result = lighter.get(0);
                    FontWeight best = result.getWeight();
                    int last = CollectionsKt.getLastIndex(lighter);
                    for (int index = 1; index <= last; index++) {
                        WeightedItem font = lighter.get(index);
                        FontWeight weight = font.getWeight();
                        if (best.compareTo(weight) < 0) {
                            result = font;
                            best = weight;
                        }
                    }
                }
            }
        } else {
            // Between normal and bold: lightest font from requested up to bold, else heaviest
            // lighter one, else lightest font heavier than bold.
            ArrayList<WeightedItem> upToBold = new ArrayList<>();
            for (WeightedItem font : fontList) {
                // Example: a request of 400 with fonts 300, 500 and 900 keeps only 500 here, since
                // 300 is lighter than requested and 900 lies above bold, so 500 is returned.
                if (font.getWeight().compareTo(fontWeight) >= 0 && font.getWeight().compareTo(FontWeight.Companion.getBold()) <= 0) {
                    upToBold.add(font);
                }
            }
            result = null;
            if (!upToBold.isEmpty()) {
                result = upToBold.get(0);
                FontWeight best = result.getWeight();
                int last = CollectionsKt.getLastIndex(upToBold);
                for (int index = 1; index <= last; index++) {
                    WeightedItem font = upToBold.get(index);
                    FontWeight weight = font.getWeight();
                    if (best.compareTo(weight) > 0) {
                        result = font;
                        best = weight;
                    }
                }
            }
            // With fonts 300 and 900 and a request of 500, nothing lies in the 500 to 700 range,
            // so this step returns 300 ahead of the heavier 900.
            if (result == null) {
                ArrayList<WeightedItem> lighter = new ArrayList<>();
                for (WeightedItem font : fontList) {
                    if (font.getWeight().compareTo(fontWeight) < 0) {
                        lighter.add(font);
                    }
                }
                if (!lighter.isEmpty()) {
                    result = lighter.get(0);
                    FontWeight best = result.getWeight();
                    int last = CollectionsKt.getLastIndex(lighter);
                    for (int index = 1; index <= last; index++) {
                        WeightedItem font = lighter.get(index);
                        FontWeight weight = font.getWeight();
                        if (best.compareTo(weight) < 0) {
                            result = font;
                            best = weight;
                        }
                    }
                }
                // Only reached when every font is heavier than bold; for example fonts 800 and 900
                // give 800.
                if (result == null) {
                    ArrayList<WeightedItem> heavierThanBold = new ArrayList<>();
                    for (WeightedItem font : fontList) {
                        if (font.getWeight().compareTo(FontWeight.Companion.getBold()) > 0) {
                            heavierThanBold.add(font);
                        }
                    }
                    if (!heavierThanBold.isEmpty()) {
                        result = heavierThanBold.get(0);
                        FontWeight best = result.getWeight();
                        int last = CollectionsKt.getLastIndex(heavierThanBold);
                        for (int index = 1; index <= last; index++) {
                            WeightedItem font = heavierThanBold.get(index);
                            FontWeight weight = font.getWeight();
                            if (best.compareTo(weight) > 0) {
                                result = font;
                                best = weight;
                            }
                        }
                    }
                }
            }
        }
        // Only an empty font list reaches here with null, because in each branch the candidate
        // sets together cover every possible weight, so any non-empty list yields a result.
        if (result == null) {
            throw new IllegalStateException("Cannot match any font");
        }
        return result;
    }
}
