/*
 * Shows a place's polls in a paged, swipe-refreshable list and opens the poll editor to create,
 * edit, view or duplicate them. The "placeId" extra of the launching intent goes to the presenter,
 * the view model and every editor intent, and without it the editor never opens. The presenter
 * loads the polls and reports back through the view callbacks, each of which posts its view work
 * to the main thread. Editor results come back through onActivityResult, which reloads after a
 * create or hands edit results to the presenter. Image uploads run through the view model, whose
 * status LiveData drives the loading view and snackbars.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.DisplayHelper;
import unnamed.IncompleteQuestionDelegate;
import unnamed.Poll;
import unnamed.PlaceUploadViewModel;
import unnamed.PollListView;
import unnamed.PollQuestionsAdapter;
import unnamed.PollQuestionsPresenter;
import unnamed.PollQuestionsPresenterContract;
import unnamed.PollQuestionsView;
import unnamed.Resource;
import unnamed.ViewModelFactoryImpl;
import unnamed.GarveNexUtils;

public class PollQuestionsActivity extends BaseActivity implements PollQuestionsView, PollListView.PollListListener, IncompleteQuestionDelegate.QuestionActionListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar_poll_questions)
    public Toolbar mToolbar;

    @BindView(R.id.btn_add_poll_questions)
    public FloatingActionButton mBtnAddPollQuestions;

    @BindView(R.id.wifiestero_poll_questions)
    public WifiesteroWidget mWifiesteroPollQuestions;

    @BindView(R.id.rec_vw_questions)
    public RecyclerView mQuestionsRecyclerView;

    @BindView(R.id.swipe_refresh_vw_questions)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.vw_load_more_quesitons)
    public View mQuestionsLoadMore;

    @BindView(R.id.vw_questions_root_vw)
    public View mRootVw;

    @BindView(R.id.vw_progress_questions)
    public View mLoading;

    @BindView(R.id.float_btn_add_question)
    public FloatingActionMenu floatBtnDddQuestion;

    public PollQuestionsPresenterContract presenter;

    public PollQuestionsAdapter adapter;

    public PlaceUploadViewModel viewModel;
    /**
     * Adapter position of the poll last opened from the list; updatePollQuestion writes the edited
     * poll back at this index. It stays null until an item with a non-null getPoll() is clicked.
     */
    public Integer position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poll_questions);
        // Binding has to come before the setup calls below, because each of them reads the bound
        // view fields.
        ButterKnife.bind(this);

        setupToolbar();
        // setupRecyclerView also creates the presenter and the view model, so it must run before
        // loadQuestions, which calls presenter.loadPolls.
        setupRecyclerView();
        loadQuestions();
        setupSwipeRefresh();
        positionFloatingButton();
    }

    @OnClick(R.id.btn_add_gpt_questions)
    public void onGPTQuestionClicked() {
        // Closes the floating menu with animation before leaving, so it is not still open when the
        // user comes back.
        floatBtnDddQuestion.close(true);
        AddPollGPTQuestionsActivity.start(this, getIntent().getStringExtra("placeId"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Opens the editor in a mode chosen by the poll's status: "pen" edits, "liv" views, "com"
     * duplicates. Nothing opens when placeId, the poll, getPoll() or the status is null.
     */
    @Override
    public void onItemClick(Poll pollQuestion) {
        String placeId = getIntent().getStringExtra("placeId");
        if (placeId != null) {
            Intent intent = new Intent(this, PollQuestionEditActivity.class);
            intent.putExtra("placeId", placeId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (pollQuestion != null && pollQuestion.getPoll() != null) {
                String state = pollQuestion.getPoll().getStatus();
                intent.putExtra("poll_question_key", pollQuestion);
                // Saved so that a later onPollUpdated can replace the item at this index.
                position = adapter.getPositionOf(pollQuestion);

                if (state != null) {
                    switch (state) {
                        case "pen":
                            intent.putExtra("create_config", "edit_poll");
                            break;
                        case "liv":
                            intent.putExtra("create_config", "view_poll");
                            break;
                        case "com":
                            intent.putExtra("create_config", "duplicate_poll");
                            break;
                    }

                    // A status other than the three above still opens the editor, just without a
                    // "create_config" extra. Request code 2 sends the result to the edit branch of
                    // onActivityResult.
                    startActivityForResult(intent, 2);

                }

            }
        }
    }

    @Override
    public void onItemLongClick(Poll pollQuestion) {
        // Long clicks are handled entirely by the presenter.
        presenter.onPollLongClicked(pollQuestion);
    }

    @Override
    public void onRefresh() {
        // The spinner is switched on here because onRefresh is also called from onActivityResult,
        // not only by the swipe gesture. showPollQuestions, showErrorSnackbar and handleEmptyState
        // switch it off again.
        mSwipeRefreshLayout.setRefreshing(true);
        presenter.loadPolls();
    }

    @OnClick(R.id.btn_add_poll_questions)
    public void onViewClicked() {
        floatBtnDddQuestion.close(true);
        openCreatePoll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored for every request code, and super is still
        // called below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: // Create poll
                    if (data != null) {
                        // A create result only needs a full reload; nothing in the returned data
                        // is read.
                        presenter.loadPolls();
                    }
                    break;
                case 2: // Edit, view or duplicate poll
                    if (data != null) {
                        // If the "operation" extra is missing, the result is dropped.
                        String operation = data.getStringExtra("operation");
                        if (operation != null) {
                            presenter.handleResult(data, operation);
                        }
                    }
                    break;
                // Any activity started with request code 500 that returns RESULT_OK triggers a
                // full refresh.
                case 500:
                    onRefresh();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void openCreatePoll() {
        String placeId = getIntent().getStringExtra("placeId");
        if (placeId != null) {
            Intent intent = new Intent(this, PollQuestionEditActivity.class);
            intent.putExtra("placeId", placeId);
            intent.putExtra("create_config", "create_poll");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 1 sends the result to the create branch of onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    // Centers the floating menu horizontally on the screen
    public final void positionFloatingButton() {
        int fabSize = getResources().getDimensionPixelSize(R.dimen.standard_74dp);
        // This uses integer arithmetic. For example, with a screen 1080 px wide and a 222 px
        // dimension, centerX = 540 - 111 = 429, the left edge that puts the middle of the menu at
        // the middle of the screen.
        int centerX = (getResources().getDisplayMetrics().widthPixels / 2) - (fabSize / 2);
        floatBtnDddQuestion.setX(centerX);
    }

    public final void setupRecyclerView() {
        adapter = new PollQuestionsAdapter(this, this, DisplayHelper.create(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mQuestionsRecyclerView.setLayoutManager(layoutManager);
        mQuestionsRecyclerView.setAdapter(adapter);

        ((SimpleItemAnimator) mQuestionsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mQuestionsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // presenter is read only when a scroll happens, and setupPresenter below assigns
                // it before the list can scroll.
                if (GarveNexUtils.isListAtEnd(dy, layoutManager)) {
                    presenter.loadMore();
                }
            }
        });
        setupPresenter();
        setupViewModel();
    }

    public final void setupViewModel() {
        String placeId = getIntent().getStringExtra("placeId");
        // The supplier captures placeId, so the view model is built for this place; if the extra
        // is missing, it gets null.
        ViewModelFactoryImpl<PlaceUploadViewModel> factory = new ViewModelFactoryImpl<>(() -> new PlaceUploadViewModel(placeId));
        viewModel = factory.create(PlaceUploadViewModel.class);
        // With the activity as lifecycle owner, upload status is delivered only while the screen
        // is started, and the observer is removed on destroy.
        viewModel.getUploadStatusLiveData().observe(this, this::handleViewState);

    }

    public final void setupPresenter() {
        String placeId = getIntent().getStringExtra("placeId");
        String placeName = getIntent().getStringExtra("place");
        presenter = new PollQuestionsPresenter(this);
        presenter.setPlaceId(placeId);
        // Either value is null if the launching intent lacks that extra; nothing here checks for
        // that.
        presenter.setPlaceName(placeName);
    }

    public final void loadQuestions() {
        presenter.loadPolls();
    }

    public final void setupSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.white, R.color.orange, R.color.white);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onMoreQuestionsLoaded(List<Poll> pollQuestions) {
        // Posted to the main thread so the adapter and views are only touched there, whatever
        // thread the presenter reports from.
        runOnUiThread(() -> addMoreQuestions(pollQuestions));
    }

    @Override
    public void onQuestionsLoaded(List<Poll> pollQuestions) {
        runOnUiThread(() -> showPollQuestions(pollQuestions));
    }

    @Override
    public void onError(String error) {
        runOnUiThread(() -> showErrorSnackbar(error));
    }

    @Override
    public void onEmpty() {
        // The empty state also clears the loading indicator and the swipe-refresh spinner.
        runOnUiThread(this::handleEmptyState);

    }

    @Override
    public void onPollUpdated(Poll updatedPoll) {
        runOnUiThread(() -> updatePollQuestion(updatedPoll));
    }

    @Override
    public void hideLoadMore() {
        runOnUiThread(this::hideLoadMoreView);
    }

    @Override
    public void onLoadingStarted() {
        runOnUiThread(this::showLoading);
    }

    @Override
    public void onLoadingFinished() {
        runOnUiThread(this::hideLoading);
    }

    private void addMoreQuestions(List<Poll> pollQuestions) {
        // Appends one page to the adapter. setQuestions, by contrast, replaces the whole list.
        adapter.addQuestions(pollQuestions);
    }

    private void handleEmptyState() {
        mSwipeRefreshLayout.setRefreshing(false);
        onLoadingFinished();
        showEmptyState();
    }

    private void updatePollQuestion(Poll updatedPoll) {
        // Relies on position having been set by onItemClick. If no item was opened, position is
        // null and the update is skipped; a recreated screen reloads the list anyway.
        if (position != null) {
            adapter.updateQuestion(position, updatedPoll);
        }
    }

    private void showErrorSnackbar(String error) {
        // An error stops both indicators but leaves the current list and its visibility as they
        // are.
        mSwipeRefreshLayout.setRefreshing(false);
        onLoadingFinished();
        showSnackbar(mRootVw, error);
    }

    private void hideLoadMoreView() {
        mQuestionsLoadMore.setVisibility(View.GONE);
    }

    @Override
    public void openParticipants(String pollQuestionId) {
        Intent intent = new Intent(this, QuestionParticipantsActivity.class);
        intent.putExtra("poll_question_id", pollQuestionId);
        startActivity(intent);
    }

    private void showPollQuestions(List<Poll> pollQuestions) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Replaces every item. showQuestionList then brings the list back in case an earlier empty
        // state had hidden it.
        adapter.setQuestions(pollQuestions);
        showQuestionList();
    }

    public final void showEmptyState() {
        mQuestionsRecyclerView.setVisibility(View.GONE);
        // The list and the empty widget are shown one at a time; showQuestionList reverses these
        // two calls.
        mWifiesteroPollQuestions.setVisibility(View.VISIBLE);
    }

    public final void showQuestionList() {
        mQuestionsRecyclerView.setVisibility(View.VISIBLE);
        mWifiesteroPollQuestions.setVisibility(View.GONE);
    }

    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onImageSelected(Uri croppedImage) {
        // The outcome arrives later through the LiveData observed in setupViewModel and is handled
        // by handleViewState.
        viewModel.uploadImage(croppedImage);
    }

    private void handleViewState(Resource<Boolean> voidResource) {
        // Loading toggles the shared progress view, Failure shows the throwable's message and
        // Success shows a fixed string. Any other Resource subtype is ignored.
        if (voidResource instanceof Resource.Loading){
            Boolean isLoading = ((Resource.Loading<Boolean>)voidResource).isLoading();
            if (isLoading) onLoadingStarted();
            else onLoadingFinished();
        } else if (voidResource instanceof Resource.Failure){
            showSnackbar(mRootVw, ((Resource.Failure<Boolean>)voidResource).getThrowable().getMessage());
        } else if (voidResource instanceof Resource.Success) {
            showSnackbar(mRootVw, getResources().getString(R.string.post_results_success));
        }
    }
}
