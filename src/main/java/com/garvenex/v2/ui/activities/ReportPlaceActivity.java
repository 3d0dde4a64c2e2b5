/*
 * A screen that lists report options for a place and sends the one the user confirms. onCreate
 * binds the views, and initViews sets up the list and toolbar, reads the place, creates a
 * ReportWifiPresenter and asks it for options, which come back through showReportOptions into the
 * adapter. Tapping an option opens a confirmation dialog, and the confirmed option goes to
 * presenter.handleReportOption. The presenter can call openDuplicateSearch; the place picked there
 * returns through onActivityResult to reportDuplicate. The reportPending flag, set through
 * setReportPending, blocks new dialogs until an error snackbar is dismissed or the duplicate
 * search returns without RESULT_OK.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.ReportPlaceAdapter;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.Place3;
import unnamed.ReportOption;
import unnamed.ReportPlacePresenter;
import unnamed.ReportPlaceView;
import unnamed.ReportWifiPresenter;
import unnamed.GarveNexUtils;

public class ReportPlaceActivity extends BaseActivity implements
        ReportPlaceView,
        ReportPlaceAdapter.PlaceSelectionListener{

    public ReportPlaceAdapter adapter;

    @BindView(R.id.toolbar_reportplace)
    public Toolbar mToolbar;

    @BindView(R.id.rec_vw_reports)
    public RecyclerView mRecyclerView;

    @BindView(R.id.con_lay_report_view)
    public View mRootView;

    public Place3 place;

    public ReportPlacePresenter presenter;

    /**
     * While true, taps on options are ignored, which prevents a second confirmation dialog.
     */
    public boolean reportPending;

    /**
     * The clicked view is not used; only the option is passed on.
     */
    private void onReportConfirmed(ReportOption option, View view) {
        this.presenter.handleReportOption(option);
    }

    @Override
    public void openDuplicateSearch() {
        Intent intent = new Intent(this, PlaceSearchDuplicateActivity.class);
        intent.putExtra("place", this.place);
        // 471 is the request code that onActivityResult matches to pass on the chosen duplicate.
        this.startActivityForResult(intent, 471);
    }

    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar installed on the previous line, so these calls
        // rely on setSupportActionBar running first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final void setupRecyclerView() {
        // The activity itself is the adapter's PlaceSelectionListener, so row taps arrive in
        // onPlaceSelected.
        adapter = new ReportPlaceAdapter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onReportSuccess() {
        // The activity finishes only after the success snackbar is dismissed.
        showSnackbar(mRootView, getString(R.string.msg_info_place_reported), new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                ReportPlaceActivity.this.finish();
            }
        });
    }

    public final void initViews() {
        // The adapter is created before loadPlace asks for options, so options delivered right
        // away reach a list that already exists.
        setupRecyclerView();
        setupToolbar();
        loadPlace();
    }

    @Override
    public void setReportPending(boolean reportPending) {
        this.reportPending = reportPending;
    }

    @Override
    public void onPlaceSelected(final ReportOption option) {
        if (!this.reportPending) {
            // The message inserts the place name into the confirmation text with String.format.
            GarveNexUtils.showDialog(this,
                    getString(R.string.btn_report),
                    String.format(getString(R.string.desc_report_confirmation), this.place.getName()),
                    view -> onReportConfirmed(option, view));
        }
    }

    public final void loadPlace() {
        place = getIntent().getParcelableExtra("place");
        // The presenter exists only after this runs, and onDestroy calls it without a null check.
        presenter = new ReportWifiPresenter(this);
        presenter.loadReportOptions(place);
    }

    @Override
    public void showReportOptions(List<ReportOption> options) {
        if (this.adapter != null) {
            this.adapter.setPlaces(options);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK clears the pending flag so options can be tapped again;
        // an OK result with an unknown request code does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 471:
                    // The duplicate chosen in the search screen arrives in its "place" extra.
                    Place3 place = data.getParcelableExtra("place");
                    presenter.reportDuplicate(place);
                    break;
            }
        } else {
            setReportPending(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_place);
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        showSnackbar(mRootView, message, new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                // The flag is cleared only when the error snackbar is dismissed, so options stay
                // blocked while the message is showing.
                ReportPlaceActivity.this.setReportPending(false);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Back navigation runs first, then the result of the superclass's handling is returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
