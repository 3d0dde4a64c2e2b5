/*
 * Binds the views of the poll-question layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child in a fixed order and, at the first one missing, throws with that id's resource
 * name. The loading child is wrapped in its own nested binding. Every field is final and set once
 * by the constructor, so a binding reflects the views found at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

public final class ActivityAddPollGptQuestionsBinding implements ViewBinding {
   /**
    * Root of the inflated layout. bind casts the passed root to this type, so a layout whose root
    * is some other view type fails there with a ClassCastException.
    */
   public final ConstraintLayout rootView;
   public final Button btnCancelFilter;
   public final AppCompatButton btnDeleteFilter;
   public final Button btnDoneFilter;
   public final CardView cvFooterQpInputsFilter;
   public final EditText etxtVwPollQuestionContent;
   /**
    * Nested binding over the included loading view, built with LoadingViewBinding.bind instead of
    * being stored as a plain view.
    */
   public final LoadingViewBinding pollQuestionsLoading;
   public final Toolbar toolbarPollQuestions;
   public final TextView txtVwPollQuestionContent;
   public final View vwPollQuestionsRectangle;

   public ActivityAddPollGptQuestionsBinding(ConstraintLayout rootView, Button btnCancelFilter, AppCompatButton btnDeleteFilter, Button btnDoneFilter, CardView cvFooterQpInputsFilter,
                                      EditText etxtVwPollQuestionContent, LoadingViewBinding pollQuestionsLoading, Toolbar toolbarPollQuestions, TextView txtVwPollQuestionContent, View vwPollQuestionsRectangle) {
      this.rootView = rootView;
      this.btnCancelFilter = btnCancelFilter;
      this.btnDeleteFilter = btnDeleteFilter;
      this.btnDoneFilter = btnDoneFilter;
      this.cvFooterQpInputsFilter = cvFooterQpInputsFilter;
      this.etxtVwPollQuestionContent = etxtVwPollQuestionContent;
      this.pollQuestionsLoading = pollQuestionsLoading;
      this.toolbarPollQuestions = toolbarPollQuestions;
      this.txtVwPollQuestionContent = txtVwPollQuestionContent;
      this.vwPollQuestionsRectangle = vwPollQuestionsRectangle;
   }

   /**
    * Checks the nine children in the order below. id is reassigned before every lookup, so after a
    * failed lookup it still holds the id that was missing, and the error message names that id.
    * The root itself is only cast, never looked up.
    */
   public static unnamed.ActivityAddPollGptQuestionsBinding bind(View rootView) {
      int id = R.id.btn_cancel_filter;
      Button btnCancelFilter = rootView.findViewById(id);
      if (btnCancelFilter != null) {
         id = R.id.btn_delete_filter;
         AppCompatButton btnDeleteFilter = rootView.findViewById(id);
         if (btnDeleteFilter != null) {
            id = R.id.btn_done_filter;
            Button btnDoneFilter = rootView.findViewById(id);
            if (btnDoneFilter != null) {
               id = R.id.cv_footer_qp_inputs_filter;
               CardView cvFooterQpInputsFilter = rootView.findViewById(id);
               if (cvFooterQpInputsFilter != null) {
                  id = R.id.etxt_vw_poll_question_content;
                  EditText etxtVwPollQuestionContent = rootView.findViewById(id);
                  if (etxtVwPollQuestionContent != null) {
                     id = R.id.poll_questions_loading;
                     // Fetched as a plain View because it is wrapped in its own binding below
                     // rather than cast to a widget type.
                     View pollQuestionsLoadingView = rootView.findViewById(id);
                     if (pollQuestionsLoadingView != null) {
                         LoadingViewBinding pollQuestionsLoading = LoadingViewBinding.bind(pollQuestionsLoadingView);
                        id = R.id.toolbar_poll_questions;
                        Toolbar toolbarPollQuestions = rootView.findViewById(id);
                        if (toolbarPollQuestions != null) {
                           id = R.id.txt_vw_poll_question_content;
                           TextView txtVwPollQuestionContent = rootView.findViewById(id);
                           if (txtVwPollQuestionContent != null) {
                              id = R.id.vw_poll_questions_rectangle;
                              View vwPollQuestionsRectangle = rootView.findViewById(id);
                              if (vwPollQuestionsRectangle != null) {
                                 // Reached only when all nine lookups returned non-null views.
                                 return new unnamed.ActivityAddPollGptQuestionsBinding((ConstraintLayout)rootView, btnCancelFilter, btnDeleteFilter, btnDoneFilter, cvFooterQpInputsFilter, etxtVwPollQuestionContent, pollQuestionsLoading, toolbarPollQuestions, txtVwPollQuestionContent, vwPollQuestionsRectangle);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a lookup returned null. For example, if the toolbar is absent, id
      // equals R.id.toolbar_poll_questions and the message ends with that resource's full name.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivityAddPollGptQuestionsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static unnamed.ActivityAddPollGptQuestionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Always inflates with attach set to false and adds the view afterwards; passing the parent
      // still lets the inflater build layout params that fit it. With attachToParent true, parent
      // must be non-null, or the addView call throws NullPointerException.
      View view = inflater.inflate(R.layout.activity_add_poll_gpt_questions, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      // Freshly inflated layouts go through the same missing-view check as any other root.
      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
