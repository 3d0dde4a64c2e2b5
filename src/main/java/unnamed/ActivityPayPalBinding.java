/*
 * Binds the views of the PayPal activity layout. The inflate methods build the view tree, and bind
 * looks up the toolbar and the web view by id inside it. The constructor then stores both views
 * with the root. The root ConstraintLayout is stored twice, as rootView and as sbPayPal. bind
 * throws a NullPointerException naming the first id it cannot find, so the layout must contain
 * both ids.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class ActivityPayPalBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout sbPayPal;
    public final Toolbar toolbarPayPal;
    public final WebView webVwPaypal;

    public ActivityPayPalBinding(ConstraintLayout rootView2, ConstraintLayout constraintLayout, Toolbar toolbar, WebView webView) {
        this.rootView = rootView2;
        this.sbPayPal = constraintLayout;
        this.toolbarPayPal = toolbar;
        this.webVwPaypal = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPayPalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached, and root is then added to parent by hand only when
     * attachToParent is true; in that case parent must not be null, or addView fails.
     */
    public static ActivityPayPalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pay_pal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * i2 records which id is being looked up, so the exception names the toolbar id when the
     * toolbar is absent and the web view id when only the web view is absent; a root that is not a
     * ConstraintLayout fails the cast before any lookup.
     */
    public static ActivityPayPalBinding bind(View rootView2) {
        int i;
        ConstraintLayout sbPayPal2 = (ConstraintLayout) rootView2;
        int i2 = R.id.toolbar_pay_pal;
        Toolbar toolbar = (Toolbar) rootView2.findViewById(R.id.toolbar_pay_pal);
        if (toolbar != null) {
            i2 = R.id.web_vw_paypal;
            WebView webView = (WebView) rootView2.findViewById(R.id.web_vw_paypal);
            if (webView != null) {
                // The same root view fills both the rootView and the sbPayPal slots.
                return new ActivityPayPalBinding(sbPayPal2, sbPayPal2, toolbar, webView);
            }
            i = i2;
        } else {
            i = R.id.toolbar_pay_pal;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
