/*
 * Builds lists of drawables whose names are a prefix plus a two-digit number, resolving each name
 * to a resource id through the application's resources. loadAll returns the "emoticon_fem" set
 * followed by the "emoticon" set.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EmoticonLoader {

    public static List<RankedLabel> loadAll() {
        List<RankedLabel> list = new ArrayList<>();
        List<RankedLabel> males = loadEmoticons("emoticon");
        List<RankedLabel> females = loadEmoticons("emoticon_fem");
        list.addAll(females);
        list.addAll(males);
        return list;
    }

    public static String formatName(int number, String format) {
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, format, number);
    }

    /**
     * Tries numbers 1 through 33, so "emoticon" yields "emoticon01" to "emoticon33". Names with no
     * drawable are skipped without stopping the loop, and the resource id is stored as the
     * priority.
     */
    public static List<RankedLabel> loadEmoticons(String prefix) {
        List<RankedLabel> list = new ArrayList<>();
        int max = 33;
        String name;
        int drawableId;
        for (int i = 1; i <= max; i++) {
            name = formatName(i, prefix + "%02d");
            drawableId = resolveDrawable(name, 0);
            if (drawableId != 0) {
                RankedLabel elem = new RankedLabel();
                elem.setLabel(name);
                elem.setPriority(drawableId);
                list.add(elem);
            }
        }
        return list;
    }

    /**
     * getIdentifier returns 0 for an unknown name, in which case a fixed drawable is used instead.
     */
    public static int getDrawableIdOrDefault(String resName) {
        int id = GarveNexApplication.getInstance().getResources().getIdentifier(resName, "drawable", GarveNexApplication.getInstance().getPackageName());
        if(id==0){
            return R.drawable.wizard_wifiestero;
        }
        return id;
    }

    public static int resolveDrawable(String resName, int def) {
        int id = GarveNexApplication.getInstance().getResources().getIdentifier(resName, "drawable", GarveNexApplication.getInstance().getPackageName());
        if (id != 0)
            return id;
        return def;
    }
}
