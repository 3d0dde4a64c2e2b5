package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BPStepsAdapter;
import unnamed.BaseActivity;
import unnamed.BusinessProfile;
import unnamed.CustomDialog;
import unnamed.ProcessStep;
import unnamed.ProcessStepsView;
import unnamed.SpStepsActions;
import unnamed.SpStepsPresenter;
import unnamed.SubscriptionPlan;

/**
 * The sales profile's steps screen, driven by SpStepsPresenter: create the profile (the profile
 * form), pick a profit sharing plan (the plans screen), accept the terms of service. The rows are
 * the business steps' rows (BPStepsAdapter). SalesProfileMainActivity opens it for result with the
 * profile under "bpdto"; the creation wizard's pages open it with "locb" and no profile (the
 * presenter then starts a new one and fetches its steps). Leaving it without finishing answers
 * RESULT_CANCELED, which closes the main screen; finishing answers RESULT_OK with the profile.
 */
public final class SalesProfileStepsActivity extends BaseActivity implements ProcessStepsView, BPStepsAdapter.Listener, View.OnClickListener {
    public static final Companion Companion;
    public static int requestCodeSteps;
    public static int requestCodeForm;
    /** The plans screen (BPProductsActivity) for the profit sharing plan, as the business steps open it. */
    public static final int REQUEST_CODE_PLAN = 3;
    public static final int PLAN_TYPE_PROFIT_SHARING = 684;

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
        // Next to the creation wizard's 234.
        requestCodeSteps = 235;
        requestCodeForm = 236;
    }

    public static final int getRequestCodeSteps() {
        return requestCodeSteps;
    }

    public static final int getRequestCodeForm() {
        return requestCodeForm;
    }

    private final ArrayList<ProcessStep> items = new ArrayList<>();
    private SpStepsActions presenter;
    private RecyclerView.Adapter<?> adapter;
    private TextView stepText;
    private ProgressBar progress;
    private TextView lockedText;
    private View tosLayout;
    private CheckBox tosCheck;
    private Button deleteButton;
    private View overlay;
    /** Set while the screen itself changes the terms box, so only the user's tap accepts. */
    private boolean settingTos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_profile_steps);
        stepText = findViewById(R.id.txt_sp_steps_step);
        progress = findViewById(R.id.progress_sp_steps);
        lockedText = findViewById(R.id.txt_sp_steps_locked);
        tosLayout = findViewById(R.id.lay_sp_steps_tos);
        tosCheck = findViewById(R.id.check_sp_steps_tos);
        deleteButton = findViewById(R.id.btn_sp_steps_delete);
        overlay = findViewById(R.id.overlay_sp_steps);

        RecyclerView recycler = findViewById(R.id.recycler_sp_steps);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BPStepsAdapter(items, this);
        recycler.setAdapter(adapter);

        tosCheck.setOnCheckedChangeListener((button, checked) -> {
            if (checked && !settingTos) {
                presenter.acceptTos();
            }
        });
        findViewById(R.id.txt_sp_steps_tos).setOnClickListener(this);
        findViewById(R.id.btn_sp_steps_close).setOnClickListener(this);
        findViewById(R.id.btn_sp_steps_next).setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        BusinessProfile profile = getIntent().getParcelableExtra("bpdto");
        presenter = new SpStepsPresenter(this, profile);
        presenter.reload();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sp_steps_next) {
            presenter.onNextClicked();
        } else if (id == R.id.btn_sp_steps_close) {
            presenter.onCloseClicked();
        } else if (id == R.id.txt_sp_steps_tos) {
            presenter.requestTos();
        } else if (id == R.id.btn_sp_steps_delete) {
            CustomDialog dialog = new CustomDialog.Builder(this)
                    .setTitle(getString(R.string.msg_sp_delete_title))
                    .setMessage(getString(R.string.msg_sp_delete_description))
                    .setPositiveButtonText(getString(R.string.btn_yes))
                    .setNegativeButtonText(getString(R.string.btn_no))
                    .setHeaderBackground(R.drawable.dialog_header_background_blue).build();
            dialog.setOnPositiveClickListener(view -> {
                presenter.deleteSp();
                dialog.dismiss();
            });
            dialog.setOnNegativeClickListener(view -> dialog.dismiss());
        }
    }

    @Override
    public void onNoticeHidden(ProcessStep step) {
        presenter.onStepRowClicked(step);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == requestCodeForm) {
            // The form saved the profile: fetch it again with its steps.
            presenter.reloadSp();
        } else if (requestCode == REQUEST_CODE_PLAN) {
            List<SubscriptionPlan> plans = data == null ? null : data.getParcelableArrayListExtra("plan");
            presenter.onStepsUpdated(plans == null ? new ArrayList<SubscriptionPlan>() : plans);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    private Intent profileIntent(Class<?> screen, BusinessProfile profile) {
        Intent intent = new Intent(this, screen);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("bpdto", profile);
        intent.putExtra("status_bar_color_key", R.color.tangerine_dark);
        intent.putExtra("toolbar_color_key", R.color.tangerine);
        return intent;
    }

    private void setTosChecked(boolean checked) {
        settingTos = true;
        tosCheck.setChecked(checked);
        settingTos = false;
    }

    // ProcessStepsView: what SpStepsPresenter shows.

    @Override
    public void setItems(ArrayList<ProcessStep> processStepList) {
        runOnUiThread(() -> {
            items.clear();
            items.addAll(processStepList);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public ArrayList<ProcessStep> getItems() {
        return items;
    }

    /** The rows were rebound: redraw them. */
    @Override
    public void dismiss() {
        runOnUiThread(() -> adapter.notifyDataSetChanged());
    }

    /** Whether the terms box can be ticked (off while the acceptance is sent). */
    @Override
    public void setProgressVisible(boolean b) {
        runOnUiThread(() -> tosCheck.setEnabled(b));
    }

    /** Whether the terms are accepted. */
    @Override
    public void setRefreshing(boolean b) {
        runOnUiThread(() -> setTosChecked(b));
    }

    /** Clears the terms box before the steps are shown again. */
    @Override
    public void clearSelection() {
        runOnUiThread(() -> setTosChecked(false));
    }

    /** Starts the progress over: no step done, no terms box, nothing to delete yet. */
    @Override
    public void openCart() {
        runOnUiThread(() -> {
            progress.setProgress(0);
            tosLayout.setVisibility(View.GONE);
            deleteButton.setVisibility(View.INVISIBLE);
        });
    }

    /** The profile step is done: the profile exists and can be deleted. */
    @Override
    public void goBack() {
        runOnUiThread(() -> {
            progress.setProgress(1);
            deleteButton.setVisibility(View.VISIBLE);
        });
    }

    /** One more step is done. */
    @Override
    public void retry() {
        runOnUiThread(() -> progress.incrementProgressBy(1));
    }

    /** The plan is chosen: the terms can be accepted. */
    @Override
    public void showNoNetwork() {
        runOnUiThread(() -> tosLayout.setVisibility(View.VISIBLE));
    }

    /** The step to do now, by its key ("all_steps_completed" when none is left). */
    @Override
    public void showToast(String msg) {
        runOnUiThread(() -> {
            if ("step_prft_shr_pln".equals(msg)) {
                stepText.setText(R.string.lbl_select_profit_sharing_plan);
            } else if ("step_accpt_tos".equals(msg)) {
                stepText.setText(R.string.lbl_sp_accept_tos);
            } else if ("all_steps_completed".equals(msg)) {
                stepText.setText(R.string.btn_done);
            } else {
                stepText.setText(R.string.lbl_create_sales_profile);
            }
        });
    }

    /** A later step was tapped before the profile exists. */
    @Override
    public void showLoading() {
        runOnUiThread(() -> lockedText.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> lockedText.setVisibility(View.GONE));
    }

    @Override
    public void showEmpty() {
        runOnUiThread(() -> {
            items.clear();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void show() {
        runOnUiThread(() -> overlay.setVisibility(View.VISIBLE));
    }

    @Override
    public void hide() {
        runOnUiThread(() -> overlay.setVisibility(View.GONE));
    }

    /** The profile step: the sales profile form. */
    @Override
    public void showDialog(BusinessProfile businessProfile) {
        runOnUiThread(() -> startActivityForResult(profileIntent(SalesProfileFormActivity.class, businessProfile), requestCodeForm));
    }

    /** The plan step: the profit sharing plans. */
    @Override
    public void showMessage(BusinessProfile businessProfile) {
        runOnUiThread(() -> {
            Intent intent = profileIntent(BPProductsActivity.class, businessProfile);
            intent.putExtra("type", PLAN_TYPE_PROFIT_SHARING);
            startActivityForResult(intent, REQUEST_CODE_PLAN);
        });
    }

    /** All steps are done: back to the caller with the profile. */
    @Override
    public void showDetails(BusinessProfile businessProfile) {
        runOnUiThread(() -> {
            hide();
            Intent data = new Intent();
            data.putExtra("bpdto", businessProfile);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    /** The profile was deleted: the caller has no profile to show any more. */
    @Override
    public void refresh() {
        runOnUiThread(() -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    /** The terms of service page. */
    @Override
    public void showTitle(String title) {
        runOnUiThread(() -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("url", title);
            startActivity(intent);
        });
    }

    @Override
    public void onStringSelected(String value) {
        if (value != null) {
            runOnUiThread(() -> Toast.makeText(this, value, Toast.LENGTH_LONG).show());
        }
    }

    @Override
    public void close() {
        runOnUiThread(() -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    public static final class Companion {
        public final int getRequestCode() {
            return SalesProfileStepsActivity.getRequestCodeSteps();
        }

        public final int showSteps() {
            return SalesProfileStepsActivity.getRequestCodeSteps();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
