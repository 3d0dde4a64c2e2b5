package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns files picked from the gallery into pictures to upload: each picture's url is its file's
 * uri, and its local path the same, until the server gives it its own.
 */
public final class PictureMapper {

    private PictureMapper() {
    }

    public static List<ProfilePicture> mapFiles(List<File> files) {
        List<ProfilePicture> pictures = new ArrayList<>();
        for (File file : files) {
            ProfilePicture picture = new ProfilePicture();
            String uri = Uri.fromFile(file).toString();
            picture.setUrl(uri);
            picture.setLocalPath(uri);
            pictures.add(picture);
        }
        return pictures;
    }
}
