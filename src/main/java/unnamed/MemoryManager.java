/*
 * Reports heap usage as text and frees disk cache when the system reports low memory.
 * clearCacheIfLowMemory queries ActivityManager memory info through the application singleton's
 * context, and only if lowMemory is set does it recursively delete the app cache directory and
 * request garbage collection.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.garvenex.v2.GarveNexApplication;

import java.io.File;

 public class MemoryManager {

    public static String getMemoryUsage() {
        StringBuilder usage = new StringBuilder();
        // The leading blank lines let the text be appended to other output.
        usage.append("\n \nMemory used (mb): ");
        try {
            Runtime rt = Runtime.getRuntime();
            long free = rt.freeMemory();
            long total = rt.totalMemory();
            // Used bytes are total minus free, divided by 1 MiB (0x100000 = 1048576) with integer
            // truncation. For example, a total of 67108864 and free of 16777216 give "48/64".
            usage.append(((total - free) / 0x100000L));
            usage.append("/");
            usage.append((total / 0x100000L));
        } catch (Exception e) {
            // On failure the label is still returned, possibly without numbers.
            e.printStackTrace();
        }
        return usage.toString();
    }

    public static void clearCacheIfLowMemory() {
        // A throwaway instance is enough because the class holds no state.
        MemoryManager memoryManager = new MemoryManager();
        if (memoryManager.getMemoryInfo().lowMemory) {
            memoryManager.clearCache();
        }
    }

    public final void clearCache() {
        try {
            Context context = GarveNexApplication.getInstance().getApplicationContext();
            File cacheDirectory = context.getCacheDir();
            if (cacheDirectory != null && cacheDirectory.isDirectory()) {
                // Deletes the cache directory's contents and then the directory itself.
                deleteRecursively(cacheDirectory);
            }
            // Only a request; the runtime may ignore it.
            System.gc();
        } catch (Exception ex) {
            Logger.logError("Error clearing", ex, "AppMemoryManager");
        }
    }

    public final void deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            File[] children = dir.listFiles();
            // listFiles returns null when the directory cannot be read, in which case only
            // deleting the directory itself is attempted.
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory())
                        deleteRecursively(child);
                    else
                        child.delete();
                }
            }
            // Runs after the children are removed, because a non-empty directory cannot be
            // deleted. Failed deletions are not reported.
            dir.delete();
        }
    }

    public final ActivityManager.MemoryInfo getMemoryInfo() {
        Context appContext = GarveNexApplication.getInstance().getApplicationContext();
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // Fills the passed object in place, so lowMemory and the other fields are valid only after
        // this call.
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }
}
