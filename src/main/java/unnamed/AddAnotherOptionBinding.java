/*
 * Binds a layout whose root is a ConstraintLayout holding one required TextView, exposing both as
 * final fields. bind looks the text view up by id and, when it is absent, throws a
 * NullPointerException naming the missing id's resource name.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class AddAnotherOptionBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final TextView txtAddAnotherOption;

   public AddAnotherOptionBinding(ConstraintLayout rootView, TextView txtAddAnotherOption) {
      this.rootView = rootView;
      this.txtAddAnotherOption = txtAddAnotherOption;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static AddAnotherOptionBinding bind(View rootView) {
         int id;
         // The labeled block lets a failed lookup jump past the successful return to the shared
         // error path below; id is declared outside it so that path can still name the id.
         missingId: {
            id = R.id.txt_add_another_option;
            TextView txtAddAnotherOption = rootView.findViewById(id);
            if (txtAddAnotherOption == null) {
               break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other view type throws
            // ClassCastException here.
            return new AddAnotherOptionBinding((ConstraintLayout) rootView, txtAddAnotherOption);
         }
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
