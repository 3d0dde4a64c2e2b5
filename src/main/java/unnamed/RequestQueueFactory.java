/*
 * Builds Volley request queues in three layers: the plain entry point picks an HTTP stack, the
 * stack entry point wraps it in a BasicNetwork, and the network entry point adds a disk cache and
 * starts the queue. Every path ends in newRequestQueueWithNetwork, so each caller gets a queue
 * that is already running.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class RequestQueueFactory {

   public static RequestQueue newRequestQueue(Context context) {
      return newRequestQueueWithStack(context, null);
   }

   public static RequestQueue newRequestQueueWithStack(final Context context, BaseHttpStack httpStack) {
      BasicNetwork stack;
      // Without a given stack, the platform level chooses HurlStack, or an HttpClientStack with
      // its own user agent below level 9.
      if (httpStack == null) {
         if (Build.VERSION.SDK_INT >= 9) {
            stack = new BasicNetwork(new HurlStack());
         } else {
            // Stays "volley/0" when the package lookup throws NameNotFoundException; otherwise it
            // becomes package name, slash, versionCode.
            String userAgent = "volley/0";
            try {
               String packageName = context.getPackageName();
               PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
               userAgent = packageName + "/" + info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            stack = new BasicNetwork(new HttpClientStack(AndroidHttpClient.newInstance(userAgent)));
         }
      } else {
         stack =new BasicNetwork(httpStack);
      }

      return newRequestQueueWithNetwork(context, stack);
   }

   public static RequestQueue newRequestQueueWithNetwork(Context context, Network network) {
      // The cache supplier captures the application context rather than the one passed in.
      Context appContext = context.getApplicationContext();
      DiskBasedCache.FileSupplier cacheProvider = new DiskBasedCache.FileSupplier() {
         public File cacheDir = null;

         // Created lazily so the cache directory is only resolved on first use
         @Override
         public File get() {
            if (cacheDir == null) {
               // The cache lives in a "volley" folder inside the app cache directory.
               cacheDir = new File(appContext.getCacheDir(), "volley");
            }
            return cacheDir;
         }
      };
      RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheProvider), network);
      // Started before being returned, so callers can add requests at once.
      queue.start();
      return queue;
   }
}
