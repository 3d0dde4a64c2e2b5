/*
 * Binds an already inflated item layout with a ConstraintLayout root to its single user-name
 * TextView. bind looks up the view by ID and throws NullPointerException naming the resource when
 * it is missing. A root of any other type fails the cast with ClassCastException.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class UserNameItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final TextView userName;

   public UserNameItemBinding(ConstraintLayout rootView, TextView userName) {
      this.rootView = rootView;
      this.userName = userName;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static UserNameItemBinding bind(View rootView) {
      int id = R.id.txt_vw_user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
         String resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         return new UserNameItemBinding((ConstraintLayout) rootView, userName);
      }
   }
}
