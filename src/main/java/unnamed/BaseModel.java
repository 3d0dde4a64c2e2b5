package unnamed;

/** Base of the items that lists show: whether the item is pinned (sticky) and the image it loads. */
public class BaseModel {
    private boolean sticky;
    private ImageRequest imageRequest;

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public ImageRequest getImageRequest() {
        return imageRequest;
    }

    public void setImageRequest(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
    }
}
