/*
 * Turns a failed business-profile request into user feedback. showErrorDialog sorts a Throwable by
 * its NetworkException code into a two-button plan dialog, an OK-only dialog or a snackbar.
 * showDialog builds a non-cancelable dialog from DialogApplyJobWarningBinding. In the two-button
 * form, the confirm button dismisses the dialog and calls open, which starts BPProductsActivity
 * with the profile, resource id and screen as extras. Callers reach every member through the
 * single static Companion instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garvenex.android.R;
import com.garvenex.v2.dtos.NetworkException;
import com.garvenex.v2.ui.activities.BPProductsActivity;

public final class BusinessProfileDialogs {
    /**
     * The one shared instance; the constructor taking a DefaultConstructorMarker just delegates to
     * the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Applies defaults from a bit mask: when bit value 32 is set, okOnly becomes false
         * whatever was passed, and marker is ignored. Both calls in showErrorDialog pass 32, so
         * they always get the two-button dialog.
         */
        public static void showPlanDialogDefaults(Companion companion, Context context, String screen, BusinessProfile businessProfile, String message, String resourceId, boolean okOnly, int mask, Object marker) {
            if ((mask & 32) != 0) {
                okOnly = false;
            }
            companion.showDialog(context, screen, businessProfile, message, resourceId, okOnly);
        }

        /**
         * Every argument must be non-null; the Intrinsics checks throw at once otherwise.
         */
        public final void showErrorDialog(Context context, Throwable throwable, View root_view, String screen, BusinessProfile bpDTO) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            Intrinsics.checkNotNullParameter(root_view, "root_view");
            Intrinsics.checkNotNullParameter(screen, "screen");
            Intrinsics.checkNotNullParameter(bpDTO, "bpDTO");

            // Only a NetworkException is inspected further; any other throwable falls through to a
            // snackbar with its message.
            if (throwable instanceof NetworkException) {
                NetworkException networkException = (NetworkException) throwable;
                // Read before the code is checked, so the error response's resource id reaches
                // whichever dialog follows and, through it, the products screen.
                String resourceId = networkException.getErrorResponse().getResourceId();
                // Codes 739 and 873 open the two-button dialog with different messages, 988 opens
                // the OK-only dialog, and any other code shows a snackbar.
                if (networkException.getCode() == 739) {
                    showPlanDialogDefaults(this, context, screen, bpDTO, ResourceUtils.getString(R.string.you_are_not_subscribed_to_plan), resourceId, false, 32, null);
                    return;
                }
                if (networkException.getCode() == 873) {
                    showPlanDialogDefaults(this, context, screen, bpDTO, ResourceUtils.getString(R.string.branch_is_not_subscribed_in_plan), resourceId, false, 32, null);
                    return;
                } else if (networkException.getCode() == 988) {
                    showDialog(context, screen, bpDTO, ResourceUtils.getString(R.string.bp_country_not_supported_for_that_plan_feature), resourceId, true);
                    return;
                } else {
                    showSnackbar(root_view, throwable.getMessage());
                    return;
                }
            }
            showSnackbar(root_view, throwable.getMessage());
        }

        /**
         * Does nothing when message is null, so a throwable without a message produces no feedback
         * at all.
         */
        public final void showSnackbar(View root_view, String message) {
            if (message != null) {
                GarveNexUtils.showSnackbarWithCallback(root_view, message, null);
            }
        }

        public final void showDialog(final Context context, String screen, final BusinessProfile bpDTO, String message, String resourceId, boolean okOnly) {
            final DialogApplyJobWarningBinding inflate = DialogApplyJobWarningBinding.inflate(LayoutInflater.from(context));
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            // Not cancelable, so only the dialog's own buttons can close it.
            dialog.setCancelable(false);
            dialog.setContentView(inflate.getRoot());
            inflate.txtMessage.setText(message);
            inflate.txtUpdateProfile.setAllCaps(true);

            // With okOnly, the confirm button reads OK and only dismisses, and the cancel view is
            // hidden. Otherwise confirm reads update subscription and opens the products screen,
            // and cancel dismisses.
            if (okOnly) {
                inflate.txtUpdateProfile.setText(ResourceUtils.getString(R.string.btn_ok));
                TextView textView = inflate.cancel;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.cancel");
                ViewExtensionsKt.hide(textView);
                // Each listener is a lambda capturing this dialog, so the static handlers below
                // dismiss the right instance.
                inflate.txtUpdateProfile.setOnClickListener(view -> onDismissClick(dialog, view));
            } else {
                inflate.txtUpdateProfile.setText(ResourceUtils.getString(R.string.update_subscription));
                inflate.cancel.setOnClickListener(view -> onCancelClick(dialog, view));
                inflate.txtUpdateProfile.setOnClickListener(view -> onProductsClick(dialog, context, bpDTO, screen, resourceId, view));
            }

            dialog.show();
        }

        public static final void onDismissClick(Dialog dialog, View view) {
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            dialog.dismiss();
        }

        public static final void onCancelClick(Dialog dialog, View view) {
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            dialog.dismiss();
        }

        public static final void onProductsClick(Dialog dialog, Context context, BusinessProfile businessProfile, String screen, String resourceId, View view) {
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(businessProfile, "$bpDTO");
            Intrinsics.checkNotNullParameter(screen, "$screen");
            // Dismissed before open runs, so the dialog is closed before the new activity starts.
            dialog.dismiss();
            Companion.open(context, businessProfile, screen, resourceId);
        }

        /**
         * The plan extra receives whatever string the caller passes; onProductsClick passes the
         * screen name. The other extras are fixed values read by BPProductsActivity.
         */
        public final void open(Context context, BusinessProfile businessProfile, String plan, String resourceId) {
            Intent intent = new Intent(context, BPProductsActivity.class);
            // If BPProductsActivity is already in the task, the activities above it are finished
            // instead of another copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("bpdto", businessProfile);
            intent.putExtra("type", 879);
            intent.putExtra("status_bar_color_key", R.color.cyan_dark);
            intent.putExtra("toolbar_color_key", R.color.aquamarine);
            intent.putExtra("resourceId", resourceId);
            intent.putExtra("plan", plan);
            context.startActivity(intent);
        }
    }
}
