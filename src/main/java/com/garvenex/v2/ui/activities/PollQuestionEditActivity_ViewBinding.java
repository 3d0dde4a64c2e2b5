/*
 * Binds fifteen PollQuestionEditActivity fields and seven buttons from a source view. These cover
 * the question editor, timers, image area, answer spinner, loading view and the action buttons.
 * All seven buttons route their clicks through debouncing listeners to the single onViewClicked
 * method, passing the clicked view. unbind nulls every field, detaches every listener, and throws
 * if the bindings were already cleared.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvenex.android.R;
import com.garvenex.v2.widget.TimerViewWidget;


public class PollQuestionEditActivity_ViewBinding implements Unbinder {
  public PollQuestionEditActivity target;

  /**
   * Each button view is retained separately so unbind can detach its click listener after the
   * activity's fields are nulled.
   */
  public View garbageButtonView;
  public View cancelButtonView;
  public View cancelRightButtonView;
  public View duplicateButtonView;
  public View saveButtonView;
  public View publishButtonView;
  public View doneButtonView;

  public PollQuestionEditActivity_ViewBinding(final PollQuestionEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the description string identifies the field in that error.
    target.mEdTxtPollQuestion = Utils.findRequiredViewAsType(source, R.id.ed_txt_poll_question, "field 'mEdTxtPollQuestion'", AppCompatEditText.class);
    target.mTxtVwPollQuestionEditQuestion = Utils.findRequiredViewAsType(source, R.id.txt_vw_poll_question_edit_question, "field 'mTxtVwPollQuestionEditQuestion'", TextView.class);
    target.mRecVwPollQuestion = Utils.findRequiredViewAsType(source, R.id.rec_vw_poll_question_edit_question, "field 'mRecVwPollQuestion'", RecyclerView.class);
    target.mConLayPollQuestionEditRootvw = Utils.findRequiredViewAsType(source, R.id.con_lay_poll_question_edit_rootvw, "field 'mConLayPollQuestionEditRootvw'", LinearLayout.class);
    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.rl_poll_question_container, "field 'questionContainer'", RelativeLayout.class);
    target.mTimerWidgetValueTimeToResponse = Utils.findRequiredViewAsType(source, R.id.timer_widget_time_to_response, "field 'mTimerWidgetValueTimeToResponse'", TimerViewWidget.class);
    target.mTimerWidgetValueExpiry = Utils.findRequiredViewAsType(source, R.id.timer_widget_expiry, "field 'mTimerWidgetValueExpiry'", TimerViewWidget.class);
    // Bound as a plain View, so no type check or cast is applied to this container.
    target.mPollImageContainer = Utils.findRequiredView(source, R.id.poll_image_container, "field 'mPollImageContainer'");
    target.mPollImage = Utils.findRequiredViewAsType(source, R.id.img_vw_poll_question_image, "field 'mPollImage'", ImageView.class);
    target.mCameraIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_camera_icon, "field 'mCameraIcon'", ImageView.class);
    target.mScrollViewQUestionContainer = Utils.findRequiredViewAsType(source, R.id.scroll_vw_poll_question_container, "field 'mScrollViewQUestionContainer'", ScrollView.class);
    target.mAnswerContainer = Utils.findRequiredView(source, R.id.rl_lay_spinner_container, "field 'mAnswerContainer'");
    target.mSpinnerCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.spinner_correct_answer, "field 'mSpinnerCorrectAnswer'", AppCompatSpinner.class);
    target.mTxtVwSpinnerValue = Utils.findRequiredViewAsType(source, R.id.txt_vw_spinner_value, "field 'mTxtVwSpinnerValue'", AppCompatTextView.class);
    // Bound as a plain View like the image and answer containers, with no type cast.
    target.mLoading = Utils.findRequiredView(source, R.id.content_loading_question_container, "field 'mLoading'");
    // One local is reused for each button, because every button needs both its field cast and its
    // listener set from the same lookup.
    View view;
    // The description names both the field and the click method, so a missing view reports both
    // bindings in its error.
    view = Utils.findRequiredView(source, R.id.btn_garbage, "field 'mBtnGarbage' and method 'onViewClicked'");
    target.mBtnGarbage = Utils.castView(view, R.id.btn_garbage, "field 'mBtnGarbage'", ImageButton.class);
    garbageButtonView = view;
    // The debouncing listener drops rapid repeated taps instead of invoking onViewClicked for each
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the single onViewClicked handler can tell the buttons apart.
        target.onViewClicked(p0);
      }
    });
    // Same lookup, cast and listener pattern as the garbage button, bound to the cancel button.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", AppCompatButton.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right-hand cancel button has its own id and field but shares the same handler.
    view = Utils.findRequiredView(source, R.id.btn_cancel_right, "field 'mBtnCancelRight' and method 'onViewClicked'");
    target.mBtnCancelRight = Utils.castView(view, R.id.btn_cancel_right, "field 'mBtnCancelRight'", AppCompatButton.class);
    cancelRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The duplicate button follows the same pattern and shares the same handler.
    view = Utils.findRequiredView(source, R.id.btn_duplicate, "field 'mBtnDuplicate' and method 'onViewClicked'");
    target.mBtnDuplicate = Utils.castView(view, R.id.btn_duplicate, "field 'mBtnDuplicate'", AppCompatButton.class);
    duplicateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button follows the same pattern and shares the same handler.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", AppCompatButton.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The publish button follows the same pattern and shares the same handler.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish' and method 'onViewClicked'");
    target.mBtnPublish = Utils.castView(view, R.id.btn_publish, "field 'mBtnPublish'", AppCompatButton.class);
    publishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The done button is the last of the seven buttons, all routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onViewClicked'");
    target.mBtnDone = Utils.castView(view, R.id.btn_done, "field 'mBtnDone'", AppCompatButton.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PollQuestionEditActivity target = this.target;
    // A second unbind call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views from a layout that is going away.
    target.mEdTxtPollQuestion = null;
    target.mTxtVwPollQuestionEditQuestion = null;
    target.mRecVwPollQuestion = null;
    target.mConLayPollQuestionEditRootvw = null;
    target.questionContainer = null;
    target.mTimerWidgetValueTimeToResponse = null;
    target.mTimerWidgetValueExpiry = null;
    target.mPollImageContainer = null;
    target.mPollImage = null;
    target.mCameraIcon = null;
    target.mScrollViewQUestionContainer = null;
    target.mAnswerContainer = null;
    target.mSpinnerCorrectAnswer = null;
    target.mTxtVwSpinnerValue = null;
    target.mLoading = null;
    // The button fields are nulled here; their listeners are removed separately below through the
    // retained views.
    target.mBtnGarbage = null;
    target.mBtnCancel = null;
    target.mBtnCancelRight = null;
    target.mBtnDuplicate = null;
    target.mBtnSave = null;
    target.mBtnPublish = null;
    target.mBtnDone = null;

    // Each listener is removed before its retained view is dropped, so no button keeps the handler
    // that calls back into the old activity.
    garbageButtonView.setOnClickListener(null);
    garbageButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    cancelRightButtonView.setOnClickListener(null);
    cancelRightButtonView = null;
    duplicateButtonView.setOnClickListener(null);
    duplicateButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    publishButtonView.setOnClickListener(null);
    publishButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
