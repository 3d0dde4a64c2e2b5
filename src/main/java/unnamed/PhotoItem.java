/*
 * Photo entry holding its position, size, file path, title and URL, with a bitmap that can be
 * attached after construction.
 */
package unnamed;

import android.graphics.Bitmap;

public class PhotoItem {

    public final String title;

    public final String url;
    /**
     * The only mutable field; null until setBitmap is called.
     */
    public Bitmap bitmap;

    public final int index;
    public final int size;
    public final String path;

    public PhotoItem(int index, int size,String path, String title, String url) {
        this.index = index;
        this.size = size;
        this.path = path;
        this.title = title;
        this.url = url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public int getIndex() {
        return index;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
