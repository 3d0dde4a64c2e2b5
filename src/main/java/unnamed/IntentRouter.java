package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deep links reach the app through here: an intent that opened the app with a link (a Firebase
 * Dynamic Link) has the link resolved first, and its deep link becomes the intent's data. The
 * caller's next step runs once that is done, or at once when the intent carries no link.
 */
public final class IntentRouter {
    public static final IntentRouter INSTANCE = new IntentRouter();

    private IntentRouter() {
    }

    public void route(Intent intent, Function0<Unit> next) {
        if (intent == null || intent.getData() == null) {
            next.invoke();
            return;
        }
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnCompleteListener(task -> {
            PendingDynamicLinkData data = task.isSuccessful() ? task.getResult() : null;
            Uri link = data != null ? data.getLink() : null;
            if (link != null) {
                intent.setData(link);
            }
            next.invoke();
        });
    }
}
