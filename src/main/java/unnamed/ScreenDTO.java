package unnamed;

/**
 * Size of the screen in pixels, used to lay out full-width images and pages; maxHeight caps the
 * height of a photo row.
 */
public class ScreenDTO {
    public int width;
    public int height;
    public int maxHeight;

    public ScreenDTO(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
