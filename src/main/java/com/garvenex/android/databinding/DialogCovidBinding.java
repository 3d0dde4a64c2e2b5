/*
 * Binds the COVID information dialog: two headers and two value texts, for the test date and for
 * the tested staff. Both inflate overloads build dialog_covid and end in bind. bind checks each of
 * the four text views in order and only then builds the holder around the LinearLayout root.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * Holds the views of the COVID information dialog (layout dialog_covid).
 */
public final class DialogCovidBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView covidDialogTestDateHeader;

  public final TextView covidDialogTestedStaffHeader;

  public final TextView testDateText;

  public final TextView testedStaffText;

  public DialogCovidBinding(LinearLayout rootView, TextView covidDialogTestDateHeader,
      TextView covidDialogTestedStaffHeader, TextView testDateText, TextView testedStaffText) {
    this.rootView = rootView;
    this.covidDialogTestDateHeader = covidDialogTestDateHeader;
    this.covidDialogTestedStaffHeader = covidDialogTestedStaffHeader;
    this.testDateText = testDateText;
    this.testedStaffText = testedStaffText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCovidBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCovidBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the root's layout parameters unless attachToParent is true; in that case
    // addView attaches the root, and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_covid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCovidBinding bind(View rootView) {
    int id;
    // Leaving the labelled block by break skips the return and reaches the throw with id set to
    // the absent view. For example, if both headers are found but test_date_text is absent, the
    // message ends with that id's resource name. The checks run in order, so only the first absent
    // view is reported.
    missingId: {
      id = R.id.covid_dialog_test_date_header;
      TextView covidDialogTestDateHeader = rootView.findViewById(id);
      if (covidDialogTestDateHeader == null) {
        break missingId;
      }

      id = R.id.covid_dialog_tested_staff_header;
      TextView covidDialogTestedStaffHeader = rootView.findViewById(id);
      if (covidDialogTestedStaffHeader == null) {
        break missingId;
      }

      id = R.id.test_date_text;
      TextView testDateText = rootView.findViewById(id);
      if (testDateText == null) {
        break missingId;
      }

      id = R.id.tested_staff_text;
      TextView testedStaffText = rootView.findViewById(id);
      if (testedStaffText == null) {
        break missingId;
      }

      return new DialogCovidBinding((LinearLayout) rootView, covidDialogTestDateHeader,
          covidDialogTestedStaffHeader, testDateText, testedStaffText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
