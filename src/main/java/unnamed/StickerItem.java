package unnamed;

/**
 * A sticker of the chat's catalogue: the image the picker shows and the content that a sticker
 * message carries.
 */
public class StickerItem {
    private final String content;
    private final String imageUrl;

    public StickerItem(String content, String imageUrl) {
        this.content = content;
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
