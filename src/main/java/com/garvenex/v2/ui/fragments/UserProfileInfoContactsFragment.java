/*
 * Shows the user's email and phone contacts in a RecyclerView through a ContactActions adapter,
 * and acts as the view for a ContactInfoPresenter. Presenter callbacks run only while
 * GarveNexUtils.isFragmentViewReady passes, and they post their view changes to the UI thread.
 * Adapter delegate callbacks for edit, verify, resend and delete build fresh DTOs and hand them to
 * the presenter, often after a confirmation dialog. The add-phone dialog shares phoneField,
 * areaCodeText, areaCodeFlag and country with showCountry and onActivityResult, which refill them
 * when AreaCodePickerActivity returns. Email entry is checked one second after typing stops, using
 * handler and pendingValidation.
 */
package com.garvenex.v2.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionMenu;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.AreaCodePickerActivity;
import com.garvenex.v2.ui.adapters.delegates.LoginInfoEmailDelegate;
import com.garvenex.v2.ui.adapters.delegates.LoginInfoPhoneDelegate;
import com.garvenex.widget.FormattedPhoneField;

import java.util.List;

import unnamed.PhoneDto;
import unnamed.UserContactsView;
import unnamed.BaseActivity;
import androidx.appcompat.app.AlertDialog;
import unnamed.PersonListView;
import unnamed.GarveNexUtils;
import unnamed.Person;
import unnamed.DefaultCountryProvider;
import unnamed.UserFragmentBase;
import unnamed.EmailDto;
import unnamed.ContactActions;
import unnamed.CountryCode;
import androidx.core.content.ContextCompat;
import unnamed.ContactItem;
import unnamed.ContactInfoPresenter;

public class UserProfileInfoContactsFragment extends UserFragmentBase implements UserContactsView, LoginInfoEmailDelegate.EmailActionListener, LoginInfoPhoneDelegate.PhoneActions {

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.loading_edit_login_info)
    public ViewGroup mLoading;

    @BindView(R.id.activity_edit_login_info)
    public View mRootView;

    @BindView(R.id.no_connection_label)
    public View mNoInternetConnectionLabel;

    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout mRefreshLayout;

    /**
     * Latest list from onContactsLoaded. It is stored even when the view is not ready, so
     * loadContacts can hand it to the adapter once setupViews runs.
     */
    public List<ContactItem> contacts;

    /**
     * Created in initPresenter during onViewCreated, and released in onDestroyView. Every adapter
     * and dialog callback below relies on it being set.
     */
    public PersonListView presenter;

    public ContactActions adapter;

    public Unbinder unbinder;

    /**
     * phoneField, areaCodeText and areaCodeFlag are assigned only in onAddPhoneClicked.
     * showCountry writes into all three, so it must not run before a phone dialog has been
     * inflated.
     */
    public FormattedPhoneField phoneField;

    /**
     * Persists across phone dialogs, so the last picked country is reused instead of the
     * provider's default.
     */
    public CountryCode country;
    /**
     * Country short code saved from the item being edited; resetContactOnUi writes it back onto
     * that item's phone.
     */
    public String countryCode;
    /**
     * Host activity, set in onActivityCreated and cleared in onDestroyView and onDestroy. The
     * phone dialogs and the picker intent are built from it.
     */
    public android.content.Context context;
    public TextView areaCodeText;
    public ImageView areaCodeFlag;

    /**
     * handler and pendingValidation debounce email validation; only the most recent runnable is
     * kept so it can be cancelled.
     */
    public Handler handler;
    public Runnable pendingValidation;

    /**
     * Holds only the add-phone dialog, which submitPhone and cancelPhoneDialog dismiss; the email
     * and delete dialogs use locals.
     */
    public AlertDialog dialog;

    public static UserProfileInfoContactsFragment newInstance(Person user) {

        UserProfileInfoContactsFragment fragment = new UserProfileInfoContactsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter may call this from another thread, hence the check for a live view followed by
     * the hop to the UI thread.
     */
    @Override
    public void onLoadingStarted() {
        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            getHostActivity().runOnUiThread(this::showLoading);
        }
    }

    private void showLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFinished() {
        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            getHostActivity().runOnUiThread(this::hideLoading);
        }
    }

    private void hideLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshFinished() {
        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            getHostActivity().runOnUiThread(this::stopRefreshing);
        }
    }

    /**
     * The list is saved before the readiness check, so a result that arrives early is not lost.
     */
    @Override
    public void onContactsLoaded(List<ContactItem> contacts) {

        this.contacts = contacts;
        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            getHostActivity().runOnUiThread(() -> showContacts(contacts));
        }
    }

    @Override
    public void onAddEmailClicked() {
        runWhenViewReady(this::showAddEmailDialog, mRootView);
    }

    /**
     * The snackbar shows the verified number; the list redraw is posted to the UI thread.
     */
    @Override
    public void onPhoneVerified(PhoneDto phone) {

        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            String message = getString(R.string.msg_info_phone_verified_detail, phone.getNumber());
            ((BaseActivity) getHostActivity()).showSnackbar(mRootView, message, null);
            getHostActivity().runOnUiThread(this::refreshContacts);
        }
    }

    @Override
    public void onEmailVerified(EmailDto email) {
        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            String message = getString(R.string.msg_info_email_verified_detail, email.getEmail());
            ((BaseActivity) getHostActivity()).showSnackbar(mRootView, message, null);
            getHostActivity().runOnUiThread(this::refreshAdapter);
        }
    }

    @Override
    public void onEmailSent() {
        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            ((BaseActivity) getHostActivity()).showSnackbar(mRootView, getString(R.string.msg_info_email_sent), null);
        }
    }

    @Override
    public void onError(String msg) {

        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            ((BaseActivity) getHostActivity()).showSnackbar(mRootView, msg, null);
        }
    }

    @Override
    public void showMessage(int msgId) {
        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            ((BaseActivity) getHostActivity()).showSnackbar(mRootView, getString(msgId), null);
        }
    }

    /**
     * The dialog opens only when GarveNexUtils.isOnWifi is true and presenter.hasMore() is false;
     * otherwise a snackbar explains why and nothing is inflated.
     */
    @Override
    public void onAddPhoneClicked() {

        if (!GarveNexUtils.isOnWifi()) {
            ((BaseActivity) getHostActivity()).showSnackbar(mRootView, getString(R.string.lbl_offline), null);
            return;
        }
        if (presenter.hasMore()) {
            showMessage(R.string.msg_error_phone_pending_for_validation);
            return;
        }

        FloatingActionMenu fab = getHostActivity().findViewById(R.id.fab_btn_add_contacts);
        fab.close(true);

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_add_new_number, null);

        // These must be found before showCountry runs below, because it writes into them.
        areaCodeFlag = layout.findViewById(R.id.areaCodeFlagIv);
        areaCodeText = layout.findViewById(R.id.areaCodeTextView);
        phoneField = layout.findViewById(R.id.edt_txt_phone);
        DefaultCountryProvider provider = new DefaultCountryProvider();
        CountryCode defaultCountry = provider.getDefaultCountry();

        // The provider's default country applies only while no country has been chosen, so an
        // earlier pick survives reopening the dialog.
        if (defaultCountry != null && country == null) {
            country = defaultCountry;
            showCountry(country);
        }
        setupAreaCodeSpinner(layout);

        Button btnAddPhone = layout.findViewById(R.id.btn_add_phone);
        Button cancel = layout.findViewById(R.id.cancel);

        builder.setView(layout);
        dialog = builder.create();
        dialog.show();

        cancel.setOnClickListener(this::cancelPhoneDialog);

        btnAddPhone.setOnClickListener(this::submitPhone);

        if (phoneField != null) {
            // The add button's enabled state follows the boolean that the phone field's formatting
            // listener reports.
            phoneField.setFormattedPhoneListener(btnAddPhone::setEnabled);
        }
    }

    @Override
    public void deletePhone(ContactItem item) {
        showPhoneOptions(item);
    }

    @Override
    public boolean canDeleteEmail() {
        return presenter.isEmpty();
    }

    @Override
    public boolean canEditPhone() {
        return presenter.hasSelection();
    }

    @Override
    public void resendCode(ContactItem contactItem) {
        PhoneDto phoneDto = contactItem.getPhoneDto();
        presenter.removePerson(phoneDto);
    }

    /**
     * Copies the number and country short code into a new PhoneDto alongside the code, leaving the
     * item's own DTO unchanged.
     */
    @Override
    public void verifyCode(ContactItem contactItem, String verificationCode) {

        PhoneDto phoneDto = new PhoneDto();
        phoneDto.setNumber(contactItem.getPhoneDto().getNumber());
        phoneDto.setCountryShortCode(contactItem.getPhoneDto().getCountryShortCode());
        phoneDto.setVerificationCode(verificationCode);
        GarveNexUtils.hideKeyboard(getHostActivity());
        presenter.updatePerson(phoneDto);
    }

    /**
     * Leaves edit mode; resetContactOnUi then restores the country short code saved when editing
     * began.
     */
    @Override
    public void onBackToVerify(ContactItem item) {
        item.setEditing(false);
        resetContactOnUi(item);
    }

    @Override
    public void onEditEmail(ContactItem item) {

        item.setEditing(true);
        updateEmailEntry(item);
    }

    @Override
    public void onResendCode(ContactItem item) {
        presenter.hideItem(item.getEmailDto());
    }

    /**
     * For a phone item, passes the phone to presenter.addPerson and records its current short code
     * in countryCode, so onBackToVerify can put it back. The adapter is updated for either kind of
     * item.
     */
    public final void updateEmailEntry(ContactItem item) {
        if (item.getPhoneDto() != null) {
            updatePhoneDetails(item.getPhoneDto());
            if (item.getPhoneDto() != null) {
                countryCode = item.getPhoneDto().getCountryShortCode();
            }
        }
        adapter.update(item);
    }

    /**
     * An exact, case-sensitive match with the stored address returns early, so an unchanged save
     * reaches no presenter call. The stored address must be non-null.
     */
    @Override
    public void onSaveEmail(ContactItem item, String newEmail) {
        EmailDto email = item.getEmailDto();
        EmailDto newEmailDto = new EmailDto();

        if (email.getEmail().equals(newEmail))
            return;

        newEmailDto.setEmail(newEmail);
        GarveNexUtils.hideKeyboard(getHostActivity());
        presenter.replaceItem(email, newEmailDto);
    }

    /**
     * Does nothing when the presenter has no selected phone or reports the new one as the same
     * person.
     */
    @Override
    public void updatePhone(PhoneDto phone) {
        PhoneDto selectedPhone = presenter.getSelectedPerson();

        if (selectedPhone == null || presenter.isSamePerson(phone, selectedPhone))
            return;

        GarveNexUtils.hideKeyboard(getHostActivity());
        presenter.replacePerson(selectedPhone, phone);
    }

    @Override
    public void onDeleteEmail(ContactItem contactItem) {
        showEmailOptions(contactItem);
    }

    /**
     * Sends a new EmailDto carrying the item's address and the entered code, without changing the
     * item itself.
     */
    @Override
    public void onVerifyCode(ContactItem contactItem, String code) {
        EmailDto emailChanged = new EmailDto();
        emailChanged.setEmail(contactItem.getEmailDto().getEmail());
        emailChanged.setVerificationCode(code);
        GarveNexUtils.hideKeyboard(getHostActivity());
        presenter.addItem(emailChanged);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getHostActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_info_contacts, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Request code 148 comes from openAreaCodePicker (new-phone dialog) and 1 from changeAreaCode
     * (existing entry). A missing extra yields -1; when CountryCode.fromId returns null for it,
     * CountryCode.getDefault() is used.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Country picked for the new phone dialog
            case 148:

                if (resultCode == Activity.RESULT_OK) {
                    int countryId = data.getIntExtra("COUNTRY_ID_EXTRA", -1);
                    CountryCode selected = CountryCode.fromId(countryId) == null ? CountryCode.getDefault() : CountryCode.fromId(countryId);

                    country = selected;
                    showCountry(country);
                }
                break;
            // Country picked for an existing phone entry
            case 1:

                if (resultCode == Activity.RESULT_OK) {
                    int countryId = data.getIntExtra("COUNTRY_ID_EXTRA", -1);
                    country = CountryCode.fromId(countryId) == null ? CountryCode.getDefault() : CountryCode.fromId(countryId);

                    // The item was stored by changeAreaCode through setListState; its phone
                    // receives the picked short code before the adapter redraws it.
                    ContactItem item = presenter.getListState();
                    item.getPhoneDto().setCountryShortCode(country.getShortCode());

                    adapter.update(item);
                }

                // Runs for every result code, so a cancelled pick also clears the stored item.
                presenter.setListState(null);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * Removing the pending runnable stops a debounced check from touching dialog views after the
     * fragment's views are gone. unbind then nulls the bound fields.
     */
    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        handler.removeCallbacks(pendingValidation);
        context = null;
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
    }

    /**
     * Stores the item so the picker result under request code 1 knows which phone to change, and
     * saves its current short code.
     */
    @Override
    public void changeAreaCode(ContactItem item) {

        presenter.setListState(item);

        if (item != null && item.getPhoneDto() != null)
            countryCode = item.getPhoneDto().getCountryShortCode();

        startAreaCodePicker(1);
    }

    /**
     * The request code picks the branch in onActivityResult. The color extras carry resource ids
     * for the picker's toolbar and status bar.
     */
    public final void startAreaCodePicker(int requestCode) {
        Intent intent = new Intent(context, AreaCodePickerActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("toolbar_color_key", R.color.settings_color);
        intent.putExtra("status_bar_color_key", R.color.settings_color_dark);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Tapping the spinner opens the picker with request code 148. A country already chosen is
     * redrawn into the freshly inflated views.
     */
    public final void setupAreaCodeSpinner(View layout) {

        LinearLayout areaCodeSpinner = layout.findViewById(R.id.areaCodeSpinner);
        areaCodeSpinner.setOnClickListener(this::openAreaCodePicker);
        if (country != null) {
            showCountry(country);
        }
    }

    private void openAreaCodePicker(View view) {
        startAreaCodePicker(148);
    }

    /**
     * Formats the dial code with a plus sign, so a dial code of 44 shows as "+44". It also
     * switches the field's formatter to the short code and enables the field.
     */
    public final void showCountry(CountryCode countryCode) {

        String areaCode = String.format("+%s", countryCode.getDialCode());
        areaCodeText.setText(areaCode);
        phoneField.setPhoneCodeFormatter(countryCode.getShortCode());
        phoneField.setEnabled(true);
        areaCodeFlag.setImageResource(countryCode.getFlagResId());
    }

    /**
     * Clears the pull-to-refresh spinner. The adapter check covers results that arrive before
     * setupViews has created it.
     */
    private void showContacts(List<ContactItem> contacts) {

        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);

        if (adapter != null)
            adapter.setItems(contacts);
    }

    /**
     * The presenter must exist before the adapter's listeners can call into it. The handler is
     * created here for the email watcher. loadContacts is posted to show any list stored by an
     * earlier onContactsLoaded.
     */
    public final void setupViews() {

        setupRefreshLayout();
        initPresenter();
        handler = new Handler();
        adapter = new ContactActions();
        adapter.setEmailListener(this);
        adapter.setPhoneListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(GarveNexApplication.getInstance()));
        mRecyclerView.setAdapter(adapter);
        getHostActivity().runOnUiThread(this::loadContacts);
    }

    private void loadContacts() {
        adapter.setItems(contacts);
    }

    /**
     * Constructs the presenter with this fragment as its view, then calls onPause and
     * clearSelection in that order.
     */
    public final void initPresenter() {
        presenter = new ContactInfoPresenter(this);
        presenter.onPause();
        presenter.clearSelection();
    }

    public final void setupRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(GarveNexUtils.getProgressColors());
        mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        // A pull-to-refresh asks presenter.refresh(); the spinner is cleared by onRefreshFinished
        // or showContacts.
        mRefreshLayout.setOnRefreshListener(this::refreshData);
        GarveNexUtils.tintAllProgressBars(mLoading);
    }

    private void refreshData() {
        presenter.refresh();
    }

    private void stopRefreshing() {
        if (mRefreshLayout != null)
            mRefreshLayout.setRefreshing(false);
    }

    /**
     * Needs the root view, the isOnWifi check, and presenter.isSelectionMode() returning false.
     * The dialog is a local, so the phone dialog field is left alone.
     */
    private void showAddEmailDialog() {

        if (mRootView == null)
            return;
        if (!GarveNexUtils.isOnWifi()) {
            ((BaseActivity) getHostActivity()).showSnackbar(mRootView, getString(R.string.lbl_offline), null);
            return;
        }
        if (presenter.isSelectionMode()) {
            showMessage(R.string.msg_error_email_pending_validation);
            return;
        }

        FloatingActionMenu fab = getHostActivity().findViewById(R.id.fab_btn_add_contacts);
        fab.close(true);

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getContext());
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_new_email, null);

        EditText emailET = layout.findViewById(R.id.email);
        Button addEmailButton = layout.findViewById(R.id.addEmail);
        Button cancel = layout.findViewById(R.id.cancel);
        emailET.addTextChangedListener(createEmailWatcher(emailET, addEmailButton));

        builder.setView(layout);
        AlertDialog dialog = builder.create();
        dialog.show();

        cancel.setOnClickListener(v -> cancelEmailDialog(emailET, dialog, v));

        addEmailButton.setOnClickListener(v -> submitEmail(emailET, dialog, v));
    }

    private void cancelEmailDialog(EditText etEmail, AlertDialog dialog, View v) {
        GarveNexUtils.hideKeyboardFromView(getContext(), etEmail);
        dialog.dismiss();
    }

    /**
     * Invalid input keeps the dialog open with an error on the field; valid input closes it and
     * passes a new EmailDto to presenter.showItem.
     */
    private void submitEmail(EditText etEmail, AlertDialog dialog, View v) {
        if (validateEmail(etEmail)) {
            GarveNexUtils.hideKeyboardFromView(getContext(), etEmail);
            dialog.dismiss();
            EmailDto emailDto = new EmailDto();
            emailDto.setEmail(etEmail.getText().toString());
            presenter.showItem(emailDto);
        }
    }

    public final TextWatcher createEmailWatcher(EditText etEmail, Button addEmailButton) {
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce the validation by one second after the last change
                if (pendingValidation != null)
                    handler.removeCallbacks(pendingValidation);

                pendingValidation = createValidationRunnable(s, etEmail, addEmailButton);
                handler.postDelayed(pendingValidation, 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Captures the text at the moment of the change, and that is the text validateInput checks.
     */
    public final Runnable createValidationRunnable(CharSequence s, EditText etEmail, Button addEmailButton) {
        return () -> validateInput(s, etEmail, addEmailButton);
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void refreshContacts() {
        adapter.notifyDataSetChanged();
    }

    /**
     * On failure, shows the error message on the field and moves focus there so the user can
     * correct it.
     */
    public final boolean validateEmail(EditText etEmail) {
        boolean isValid = true;
        if (!GarveNexUtils.isValidEmail(etEmail.getText().toString())) {
            etEmail.setError(getString(R.string.msg_error_email));
            etEmail.requestFocus();
            isValid = false;
        }

        return isValid;
    }

    /**
     * Fails when the field is empty or when FormattedPhoneField.isValid() is false, marking the
     * field with an error either way.
     */
    public final boolean validatePhone() {
        boolean isValid = true;
        if (phoneField.getText().toString().isEmpty() || !phoneField.isValid()) {
            phoneField.setError(getString(R.string.msg_error_phone));
            phoneField.requestFocus();
            isValid = false;
        }

        return isValid;
    }

    /**
     * Non-empty text gets a checkmark or an alert icon, and the add button is enabled only when
     * the address is valid. Empty text just clears the icon.
     */
    private void validateInput(CharSequence s, EditText etEmail, Button addEmailButton) {

        if (s != null && s.length() > 0) {
            String email = String.valueOf(s);
            boolean isValid = GarveNexUtils.isValidEmail(email);
            int iconResource = isValid ? R.drawable.text_validated_checkmark : R.drawable.error_alert;

            Drawable icon = ContextCompat.getDrawable(getContext(), iconResource);

            etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);

            addEmailButton.setEnabled(isValid);
        } else
            etEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    private void cancelDelete(AlertDialog dialog, View v) {
        dialog.dismiss();
        GarveNexUtils.hideKeyboard(getHostActivity());
    }

    /**
     * Passes the item's phone to presenter.selectPerson after closing the dialog.
     */
    private void confirmDeletePhone(AlertDialog dialog, ContactItem item, View v) {
        dialog.dismiss();
        GarveNexUtils.hideKeyboard(getHostActivity());
        PhoneDto personSelected = item.getPhoneDto();
        presenter.selectPerson(personSelected);
    }

    /**
     * Reuses the email options layout, changing only the confirmation text to the phone wording.
     */
    public final void showPhoneOptions(ContactItem contactItem) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_email_options, null);
        TextView confirmText = layout.findViewById(R.id.txt_vw_confirmation);
        confirmText.setText(R.string.msg_error_delete_this_phone);
        Button confirm = layout.findViewById(R.id.yesButton);
        Button cancel = layout.findViewById(R.id.noButton);

        builder.setView(layout);
        AlertDialog dialog = builder.create();
        dialog.show();
        confirm.setOnClickListener(v -> confirmDeletePhone(dialog, contactItem, v));
        cancel.setOnClickListener(v -> cancelDelete(dialog, v));
    }

    public final void showEmailOptions(ContactItem contactItem) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_email_options, null);
        TextView confirmText = layout.findViewById(R.id.txt_vw_confirmation);
        confirmText.setText(R.string.msg_error_delete_this_email);
        Button confirm = layout.findViewById(R.id.yesButton);
        Button cancel = layout.findViewById(R.id.noButton);

        builder.setView(layout);
        AlertDialog dialog = builder.create();
        dialog.show();
        confirm.setOnClickListener(v -> confirmDeleteEmail(dialog, contactItem, v));
        cancel.setOnClickListener(v -> cancelDialog(dialog, v));
    }

    private void confirmDeleteEmail(AlertDialog dialog, ContactItem item, View v) {
        dialog.dismiss();
        GarveNexUtils.hideKeyboard(getHostActivity());
        presenter.removeItem(item.getEmailDto());
    }

    /**
     * Writes the saved countryCode back onto the item's phone, then posts the adapter update and
     * scroll to the UI thread.
     */
    public final void resetContactOnUi(ContactItem item) {
        if (item.getPhoneDto() != null)
            item.getPhoneDto().setCountryShortCode(countryCode);
        getHostActivity().runOnUiThread(() -> updateItem(item));
    }

    private void updateItem(ContactItem contactItem) {
        adapter.update(contactItem);
        scrollToBottom();
    }

    /**
     * Targets the position equal to adapter.getItemCount(), the end of the list.
     */
    public final void scrollToBottom() {
        mRecyclerView.smoothScrollToPosition(adapter.getItemCount());
    }

    /**
     * Builds the PhoneDto from the raw field text and the chosen country, so country must already
     * be set by the default or the picker. An invalid number leaves the dialog open.
     */
    private void submitPhone(View view) {
        PhoneDto emailDto = new PhoneDto();
        emailDto.setNumber(phoneField.getText().toString());
        emailDto.setCountryShortCode(country.getShortCode());
        GarveNexUtils.hideKeyboardFromView(getContext(), phoneField);

        if (validatePhone()) {
            presenter.setPersonChecked(emailDto, true);
            dialog.dismiss();
        }
    }

    private void cancelPhoneDialog(View view) {
        GarveNexUtils.hideKeyboardFromView(getContext(), phoneField);
        dialog.dismiss();
    }

    private void cancelDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
        GarveNexUtils.hideKeyboard(getHostActivity());
    }

    public final void updatePhoneDetails(PhoneDto phoneDto) {
        presenter.addPerson(phoneDto);
    }
}
