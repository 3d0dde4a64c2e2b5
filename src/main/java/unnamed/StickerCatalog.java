package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's sticker catalogue: the content paths listed in the app's sticker_contents array, each
 * with the address its image is loaded from (the one a sticker message shows).
 */
public final class StickerCatalog {

    private StickerCatalog() {
    }

    public static List<StickerItem> getStickers() {
        String[] contents = GarveNexApplication.getInstance().getResources().getStringArray(R.array.sticker_contents);
        List<StickerItem> stickers = new ArrayList<>(contents.length);
        for (String content : contents) {
            stickers.add(new StickerItem(content, ContentUrlHelper.buildUrl(content)));
        }
        return stickers;
    }
}
