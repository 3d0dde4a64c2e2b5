/*
 * Deletes old entries from the internal cache directory on every run. Only when the signed-in
 * user's preference to save a media copy is off, it also asks FileHelper to delete six named media
 * folders. Without a user or preferences, saving counts as disabled, so those folders are removed.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;

import org.joda.time.DateTime;

public class MediaCacheCleaner
{
    public void clearMediaCache()
    {
        deleteStaleFiles(FileHelper.INSTANCE.getInternalCacheDir());

        if (!isSaveCopyEnabled()) {
            for (final String folderName : Arrays.asList(
                    "audio",
                    "img",
                    "new_text",
                    "txt",
                    "pdf",
                    "video")) {
                FileHelper.INSTANCE.deleteMedia(folderName);
            }
        }
    }


    public final void deleteStaleFiles(File file)
    {
        // A null, missing or non-directory argument is ignored.
        if(file != null && file.exists() && file.isDirectory()) {

            File[] files = file.listFiles();
            // A null listing, which listFiles returns on an I/O error, or an empty one leads to
            // deleting the directory itself.
            if(files != null && files.length > 0) {

                DateTime now = new DateTime();

                for (File f : files) {
                    long elapsed = TimeUtils.getDifference(f.lastModified(), now.getMillis());
                    // Only entries whose TimeUtils difference from now is at least 15 are deleted.
                    // File.delete removes a directory only when it is empty, so a non-empty
                    // subdirectory stays and the log shows false.
                    if (elapsed >= 15) {
                        boolean success = f.delete();
                        GarveNexUtils.logMessage("SaveMediaUseCase", f.getAbsolutePath() + " file deleted: " + success);
                    }
                }
            } else {
                boolean success = file.delete();
                GarveNexUtils.logMessage("SaveMediaUseCase", file.getAbsolutePath() + " directory deleted: " + success);
            }

        }

    }

    public final boolean isSaveCopyEnabled()
    {
        // With no signed-in user, the method reports false, so clearMediaCache also deletes the
        // media folders.
        Person user = SessionManager.getInstance().getUser();
        if (user == null)
            return false;

        MyPreferencesDto pref = SessionManager.getInstance().getUser().getMyPreferencesDTO();
        return pref != null && pref.isSaveCopyMediaDevice();
    }

}
