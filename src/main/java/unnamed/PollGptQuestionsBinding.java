/*
 * View binding for the activity_poll_gpt_questions layout. inflate builds the view tree, and bind
 * looks up seven required child views by ID and wraps them, with the root, in one immutable
 * holder. Callers reach the root through getRoot and the children through the public fields.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

public final class PollGptQuestionsBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, typed as ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final AppCompatButton btnCancel;

  public final AppCompatButton btnPublish;

  public final AppCompatButton btnSave;

  public final RelativeLayout contentLoadingQuestionContainer;

  public final ConstraintLayout linlayAnswersFooterBtnsContainer;

  public final RecyclerView recPollQuestions;

  public final Toolbar toolbarPollQuestions;

  public PollGptQuestionsBinding(ConstraintLayout rootView,
      AppCompatButton btnCancel, AppCompatButton btnPublish,
      AppCompatButton btnSave, RelativeLayout contentLoadingQuestionContainer,
      ConstraintLayout linlayAnswersFooterBtnsContainer,
      RecyclerView recPollQuestions, Toolbar toolbarPollQuestions) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPublish = btnPublish;
    this.btnSave = btnSave;
    this.contentLoadingQuestionContainer = contentLoadingQuestionContainer;
    this.linlayAnswersFooterBtnsContainer = linlayAnswersFooterBtnsContainer;
    this.recPollQuestions = recPollQuestions;
    this.toolbarPollQuestions = toolbarPollQuestions;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PollGptQuestionsBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the inflater cannot build layout params for the
    // root and the root's layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  public static PollGptQuestionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is added just
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_poll_gpt_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PollGptQuestionsBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      AppCompatButton btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.content_loading_question_container;
      RelativeLayout contentLoadingQuestionContainer = rootView.findViewById(id);
      if (contentLoadingQuestionContainer == null) {
        break missingId;
      }

      id = R.id.linlay_answers_footer_btns_container;
      ConstraintLayout linlayAnswersFooterBtnsContainer = rootView.findViewById(id);
      if (linlayAnswersFooterBtnsContainer == null) {
        break missingId;
      }

      id = R.id.rec_poll_questions;
      RecyclerView recPollQuestions = rootView.findViewById(id);
      if (recPollQuestions == null) {
        break missingId;
      }

      id = R.id.toolbar_poll_questions;
      Toolbar toolbarPollQuestions = rootView.findViewById(id);
      if (toolbarPollQuestions == null) {
        break missingId;
      }

      // The cast expects the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PollGptQuestionsBinding((ConstraintLayout) rootView, btnCancel, btnPublish,
          btnSave, contentLoadingQuestionContainer, linlayAnswersFooterBtnsContainer,
          recPollQuestions, toolbarPollQuestions);
    }
    // Turns the numeric ID into a resource name of the form package:id/entry, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup returned null; no binding is produced in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
