/*
 * Binds the LinkedIn screen layout, whose LinearLayout root holds one WebView. inflate builds the
 * layout and calls bind, which returns a binding only when the WebView is found and otherwise
 * throws with that view's resource name.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.garvenex.android.R;

public final class LinkedInBinding implements ViewBinding {
    /**
     * Same object as root; bind passes the cast root view for both.
     */
    public final LinearLayout container;
    public final LinearLayout root;
    public final WebView linkedInWebView;

    public LinkedInBinding(LinearLayout rootView, LinearLayout container, WebView linkedInWebView) {
        this.root = rootView;
        this.container = container;
        this.linkedInWebView = linkedInWebView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static LinkedInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinkedInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand afterwards; a null parent with attachToParent true
        // throws from addView.
        View root = inflater.inflate(R.layout.activity_linked_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinkedInBinding bind(View rootView) {
        int i = R.id.linked_in_web_view;
        // The root view itself must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout container = (LinearLayout) rootView;
        WebView linkedInWebView = (WebView) rootView.findViewById(R.id.linked_in_web_view);
        if (linkedInWebView != null) {
            return new LinkedInBinding((LinearLayout) rootView, container, linkedInWebView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
