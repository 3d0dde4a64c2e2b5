package unnamed;

/**
 * The bus event of a place's menu picture (code 6120 when linked, error codes otherwise): the
 * picture that PlaceDetailPresenter and PlaceImagePresenter open.
 */
public class MenuImageEvent extends BaseResponse {
    public ProfilePicture image;

    public ProfilePicture getImage() {
        return image;
    }

    public void setProfilePicture(ProfilePicture image) {
        this.image = image;
    }
}
