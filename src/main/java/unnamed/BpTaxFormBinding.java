/*
 * Holds typed references to every view of the tax form layout, so a screen reaches them without
 * repeated lookups. inflate and inflateWithParent inflate the layout, optionally add it to a
 * parent, and hand the inflated root to bind. bind looks up each required view by id and builds
 * the binding, or throws an exception naming the first id it could not find. The nested loading
 * view is wrapped in its own binding rather than kept as a raw view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

public final class BpTaxFormBinding implements ViewBinding {
    /**
     * The inflated layout's root, which getRoot returns; bind casts the view it is given to
     * ConstraintLayout, so the layout's root must be of that class.
     */
    public final ConstraintLayout rootView;

    public final View blockingOverlay;

    /**
     * A child binding, not a view: bind finds the loading view by id and wraps it with
     * LoadingViewBinding.bind.
     */
    public final LoadingViewBinding loadingView;

    public final Button cancelButton;

    public final Button deleteButton;

    public final Button doneButton;

    public final EditText descriptionField;

    public final EditText titleField;

    /**
     * A custom edit-text class; the cast in bind throws ClassCastException if the layout puts a
     * different view class at this id.
     */
    public final GarvenexEditText valueField;

    public final ImageView availableAtWarning;

    public final LinearLayout footerLayout;

    /**
     * Found under the id root_view, yet it is a ScrollView inside the ConstraintLayout root, not
     * the root itself.
     */
    public final ScrollView scrollView;

    public final TextView selectTaxRule;

    public final TextView selectSpecialRule;

    /**
     * The two separators are kept as plain Views, since bind only needs them to exist and does not
     * narrow their type.
     */
    public final View specialRuleSeparator;

    public final View taxRuleSeparator;

    public final TextView noEditPerTax;

    public final TextView selectItems;

    public final TextView selectLocations;

    public final TextView selectQueues;

    public final TextView taxAvailableAt;

    public final TextView taxDescription;

    public final TextView taxName;

    public final TextView taxRate;

    public final TextView taxRule;

    public final TextView taxSpecialRules;

    public final Toolbar toolbar;



    /**
     * Only stores the views it is given and checks none of them; bind is where the presence of
     * each view is enforced.
     */
    public BpTaxFormBinding(ConstraintLayout rootView, View blockingOverlay, LoadingViewBinding loadingView, Button cancelButton, Button deleteButton, Button doneButton, EditText descriptionField, EditText titleField, GarvenexEditText valueField, ImageView availableAtWarning, LinearLayout footerLayout, ScrollView scrollView, TextView selectTaxRule, TextView selectSpecialRule, View specialRuleSeparator, View taxRuleSeparator, TextView noEditPerTax, TextView selectItems, TextView selectLocations, TextView selectQueues, TextView taxAvailableAt, TextView taxDescription, TextView taxName, TextView taxRate, TextView taxRule, TextView taxSpecialRules, Toolbar toolbar) {

        this.rootView = rootView;
        this.blockingOverlay = blockingOverlay;
        this.loadingView = loadingView;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.doneButton = doneButton;
        this.descriptionField = descriptionField;
        this.titleField = titleField;
        this.valueField = valueField;
        this.availableAtWarning = availableAtWarning;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.selectTaxRule = selectTaxRule;
        this.selectSpecialRule = selectSpecialRule;
        this.specialRuleSeparator = specialRuleSeparator;
        this.taxRuleSeparator = taxRuleSeparator;
        this.noEditPerTax = noEditPerTax;
        this.selectItems = selectItems;
        this.selectLocations = selectLocations;
        this.selectQueues = selectQueues;
        this.taxAvailableAt = taxAvailableAt;
        this.taxDescription = taxDescription;
        this.taxName = taxName;
        this.taxRate = taxRate;
        this.taxRule = taxRule;
        this.taxSpecialRules = taxSpecialRules;
        this.toolbar = toolbar;



    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers can use the root's layout
     * type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks views up in a fixed order and writes each id into id before its lookup, so the
     * exception after the block can name exactly the lookup that failed.
     */
    public static BpTaxFormBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out of this labelled block; only the path where all views are
        // found returns from inside it, so falling out of the block always means a view is
        // missing.
        missingId: {
            id = R.id.bp_tax_form_blocking;
            View blockingOverlay = rootView.findViewById(id);
            if (blockingOverlay == null) {
                break missingId;
            }

            // The loading view is null-checked before LoadingViewBinding.bind wraps it, so the
            // inner bind always receives a view that was found.
            id = R.id.bp_tax_loading;
            View loadingViewView = rootView.findViewById(id);
            if (loadingViewView == null) {
                break missingId;
            }
            LoadingViewBinding loadingView = LoadingViewBinding.bind(loadingViewView);

            id = R.id.btn_cancel_bp_tax;
            // These casts are not checked against the layout: a view of the wrong class at one of
            // these ids throws ClassCastException instead of the missing-view exception.
            Button cancelButton = (Button) rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btn_delete_bp_tax;
            Button deleteButton = (Button) rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.btn_done_bp_tax;
            Button doneButton = (Button) rootView.findViewById(id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.ed_txt_tax_description;
            EditText descriptionField = (EditText) rootView.findViewById(id);
            if (descriptionField == null) {
                break missingId;
            }

            id = R.id.ed_txt_tax_title;
            EditText titleField = (EditText) rootView.findViewById(id);
            if (titleField == null) {
                break missingId;
            }

            id = R.id.ed_txt_tax_value;
            GarvenexEditText valueField = (GarvenexEditText) rootView.findViewById(id);
            if (valueField == null) {
                break missingId;
            }

            id = R.id.img_available_at_warning;
            ImageView availableAtWarning = (ImageView) rootView.findViewById(id);
            if (availableAtWarning == null) {
                break missingId;
            }

            id = R.id.rel_lay_footer_bp_tax_form;
            LinearLayout footerLayout = (LinearLayout) rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            // Despite the id name, this lookup returns the ScrollView inside the layout, not the
            // root passed in.
            id = R.id.root_view;
            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.select_tax_rule;
            TextView selectTaxRule = (TextView) rootView.findViewById(id);
            if (selectTaxRule == null) {
                break missingId;
            }

            id = R.id.select_tax_special_rule;
            TextView selectSpecialRule = (TextView) rootView.findViewById(id);
            if (selectSpecialRule == null) {
                break missingId;
            }

            id = R.id.special_rule_separator;
            View specialRuleSeparator = rootView.findViewById(id);
            if (specialRuleSeparator == null) {
                break missingId;
            }

            id = R.id.tax_rule_separator;
            View taxRuleSeparator = rootView.findViewById(id);
            if (taxRuleSeparator == null) {
                break missingId;
            }

            id = R.id.txt_no_edit_per_tax;
            TextView noEditPerTax = (TextView) rootView.findViewById(id);
            if (noEditPerTax == null) {
                break missingId;
            }

            id = R.id.txt_vw_select_items;
            TextView selectItems = (TextView) rootView.findViewById(id);
            if (selectItems == null) {
                break missingId;
            }

            id = R.id.txt_vw_select_locations;
            TextView selectLocations = (TextView) rootView.findViewById(id);
            if (selectLocations == null) {
                break missingId;
            }

            id = R.id.txt_vw_select_queues;
            TextView selectQueues = (TextView) rootView.findViewById(id);
            if (selectQueues == null) {
                break missingId;
            }

            id = R.id.txt_vw_tax_available_at;
            TextView taxAvailableAt = (TextView) rootView.findViewById(id);
            if (taxAvailableAt == null) {
                break missingId;
            }

            id = R.id.txt_vw_tax_description;
            TextView taxDescription = (TextView) rootView.findViewById(id);
            if (taxDescription == null) {
                break missingId;
            }

            id = R.id.txt_vw_tax_name;
            TextView taxName = (TextView) rootView.findViewById(id);
            if (taxName == null) {
                break missingId;
            }

            id = R.id.txt_vw_tax_rate;
            TextView taxRate = (TextView) rootView.findViewById(id);
            if (taxRate == null) {
                break missingId;
            }

            id = R.id.txt_vw_tax_rule;
            TextView taxRule = (TextView) rootView.findViewById(id);
            if (taxRule == null) {
                break missingId;
            }

            id = R.id.txt_vw_tax_special_rules;
            TextView taxSpecialRules = (TextView) rootView.findViewById(id);
            if (taxSpecialRules == null) {
                break missingId;
            }

            id = R.id.vw_toolbar_bp_tax_form;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The passed rootView itself becomes the binding's root, so it must be the
            // ConstraintLayout of this layout, or this cast throws.
            return new BpTaxFormBinding((ConstraintLayout) rootView, blockingOverlay, loadingView, cancelButton, deleteButton, doneButton, descriptionField, titleField, valueField, availableAtWarning, footerLayout, scrollView, selectTaxRule, selectSpecialRule, specialRuleSeparator, taxRuleSeparator, noEditPerTax, selectItems, selectLocations, selectQueues, taxAvailableAt, taxDescription, taxName, taxRate, taxRule, taxSpecialRules, toolbar);
        }

        // Reached only through a break, so id still holds the last id tried; getResourceName turns
        // it into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and without attaching, so the caller gets the layout root back.
     */
    public static BpTaxFormBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static BpTaxFormBinding inflateWithParent(LayoutInflater inflater, ViewGroup parentView, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and added by hand afterwards,
        // because inflate with attachToRoot true returns the parent rather than the new root, and
        // bind needs the new root.
        View view = inflater.inflate(R.layout.activity_bp_tax_form, parentView, false);
        // parentView must be non-null whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parentView.addView(view);
        }

        return bind(view);
    }
}
