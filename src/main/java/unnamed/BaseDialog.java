/*
 * Base for dialogs whose layout comes from a view binding: onCreate sets the content to the root
 * of getBinding(), so subclasses must have the binding ready by that point.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public abstract class BaseDialog<VB extends ViewBinding> extends AlertDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
    }

    public abstract VB getBinding();
}
