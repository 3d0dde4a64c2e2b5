/*
 * Shows poll questions one per page in a pager the user cannot swipe. onCreate configures the
 * window and pager, creates the presenter, then passes it the intent's question list, place id and
 * query params. The presenter calls back into showQuestions and addQuestions, which wrap each
 * Poll2 in a PollPopupFragment. Selecting a page starts that fragment's countdown and reports the
 * question as seen, but only on Wi-Fi. It also asks for more questions when the second-to-last
 * page is reached. Answers go from the fragments to the presenter, and back or exit hands the
 * current fragment a time-up state instead of closing.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.transition.Explode;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.ui.fragments.PollPopupFragment;
import com.garvenex.widget.GarvenexViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.PollPopupPresenter;
import unnamed.PollPagerAdapter;
import unnamed.GarveNexUtils;
import unnamed.Poll2;
import unnamed.QuestionResponse;
import unnamed.QueryParams;
import unnamed.PollPopupView;
import unnamed.PollPopupPresenterImpl;

public class PollPopupActivity extends BaseActivity implements PollPopupView, PollPopupFragment.PollCallback {

    @BindView(R.id.vw_pager_poll_popup)
    public GarvenexViewPager mVwPager;

    public PollPagerAdapter pagerAdapter;
    @BindView(R.id.root_vw_poll_popup)
    public ConstraintLayout mRootVw;

    public PollPopupPresenter presenter;
    /**
     * One-shot flag read and cleared in showPendingSkipMessage on resume; no shown code sets it.
     */
    public boolean skipPending;
    @BindView(R.id.btn_exit_poll)
    public CardView btnExitPoll;

    private void updateLastPageState() {
        // The fragment can be null, so every lookup of the current page's fragment is guarded
        // before use.
        PollPopupFragment fragment = (PollPopupFragment) pagerAdapter.getFragment(mVwPager.getCurrentItem());
        if (fragment != null) {
            fragment.showDoneOrNextButton(isLastPage());
        }
    }

    private void notifyCurrentFragment() {
        PollPopupFragment fragment = (PollPopupFragment) pagerAdapter.getFragment(mVwPager.getCurrentItem());
        if (fragment != null) {
            fragment.onPollDismissed();
        }
    }

    private void showMessageOnRoot(String msg) {
        showSnackbar(mRootVw,msg);
    }

    /**
     * ViewPager does not report the page already showing when a listener is added, so this replays
     * onPageSelected for it. The first page then gets the same countdown and seen handling as
     * later ones.
     */
    private void dispatchPageSelected(ViewPager.OnPageChangeListener listener) {
        listener.onPageSelected(mVwPager.getCurrentItem());
    }

    @Override
    public void onQuestionSeen(String pollId) {
        PollPopupFragment fragment = (PollPopupFragment) pagerAdapter.getFragment(mVwPager.getCurrentItem());
        if (fragment != null) {
            Poll2 pollQuestion = fragment.getPopupQuestion();
            // Sets the flag and id only on the current page's question, so markQuestionViewed
            // skips the presenter if that page is selected again.
            if(null !=pollQuestion){
                pollQuestion.setSeen(true);
                fragment.setPollId(pollId);
            }

        }
    }

    @Override
    public void showMessage(final String msg) {
        // Wrapped in runOnUiThread so the presenter can call this from any thread.
        runOnUiThread(() -> showMessageOnRoot(msg));
    }

    @Override
    public void showQuestions(List<Poll2> questions) {
        List<Fragment> list = createFragments(questions);
        pagerAdapter.setFragments(list);
        // Only the first page's fragment gets its timer enabled here; fragments added later
        // through addQuestions are not touched.
        if (pagerAdapter.getFragment(0) != null) {
            ((PollPopupFragment) pagerAdapter.getFragment(0)).setTimerEnabled(true);
        }
        // Registered after the fragments are set so the replayed page selection finds a fragment
        // at the current index.
        registerPageListener();
    }

    @Override
    public void updateNavigationButton() {
        runOnUiThread(() -> updateLastPageState());
    }

    @Override
    public void onNextRequested() {
        mVwPager.setCurrentItem(mVwPager.getCurrentItem() + 1, true);
        // Re-shows the exit button that onBtnExitPollClicked hides.
        btnExitPoll.setVisibility(View.VISIBLE);
    }

    public final List<Fragment> createFragments(List<Poll2> popUpPollQuestions) {
        List<Fragment> questionFragments = new ArrayList<>();
        int i = 0;


        for (Poll2 popUpPollQuestion : popUpPollQuestions) {
            PollPopupFragment pollPopupFragment = new PollPopupFragment();
            // The flag is relative to this batch only: for three questions, indices 0 and 1 get
            // false and index 2 gets true.
            boolean isLast = i == popUpPollQuestions.size() - 1 ? true : false;

            Bundle bundle = new Bundle();
            bundle.putParcelable("popupPollQuestionKey", popUpPollQuestion);
            bundle.putBoolean("is_last_question", isLast);

            pollPopupFragment.setArguments(bundle);
            questionFragments.add(pollPopupFragment);

            i++;
        }

        return questionFragments;
    }

    public final boolean isPenultimatePage() {
        int currentItem = mVwPager.getCurrentItem();
        // With a count of 5 this is true only at item 3. With a single page it compares against -1
        // and is never true.
        return (currentItem == pagerAdapter.getCount() - 2);
    }

    public final boolean isLastPage() {
        int currentItem = mVwPager.getCurrentItem();
        // With a count of 5 this is true only at item 4; an empty adapter gives -1 and never
        // matches.
        return (currentItem == pagerAdapter.getCount() - 1);
    }

    @Override
    public void onError(String msg) {
        showSnackbar(mRootVw,msg);
    }

    public void markQuestionViewed(Poll2 popUpPollQuestion) {
        // Already-seen questions are not reported to the presenter again.
        if(!popUpPollQuestion.isSeen()){
            presenter.markQuestionSeen(popUpPollQuestion);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this stays ahead of the
        // layout call.
        getWindow().requestFeature(13);
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());
        setContentView(R.layout.activity_poll_popup);
        ButterKnife.bind(this);

        setupViewPager();

        // createPresenter must run before initPollData, which calls presenter.init.
        createPresenter();
        initPollData();
    }

    public final void setupViewPager() {
        mVwPager.setSwipeEnabled(false);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // A negative margin makes neighbouring pages overlap the current one: a width of 1080 px
        // gives -216.
        int pageMargin = (int) (width * -0.2);
        mVwPager.setPageMargin(pageMargin);
        // Shrinks pages the further they are from the centre
        mVwPager.setPageTransformer(false, (page, position) -> {
            // The scale falls linearly with distance from the centre: position 0 gives 1.0, and ±1
            // gives 0.7.
            float medPos = position * 0.3f;
            page.setScaleX(1 - Math.abs(medPos));
            page.setScaleY(1 - Math.abs(medPos));
        });
        // Keeps up to 100 pages on each side of the current one attached instead of destroying
        // them.
        mVwPager.setOffscreenPageLimit(100);
    }

    public final void initPollData() {
        pagerAdapter = new PollPagerAdapter(getSupportFragmentManager());
        mVwPager.setAdapter(pagerAdapter);
        // Each extra may be absent, in which case null is passed on to the presenter unchanged.
        ArrayList<Poll2> popUpQuestions = getIntent().getParcelableArrayListExtra("poll_questions_list");
        String placeId = getIntent().getStringExtra("placeId");
        QueryParams queryParams = getIntent().getParcelableExtra("PARAMS");
        presenter.init(popUpQuestions, placeId, queryParams);
    }

    public final void createPresenter() {
        presenter = new PollPopupPresenterImpl(this);
    }

    public final void registerPageListener() {
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                PollPopupFragment fragment = (PollPopupFragment) pagerAdapter.getFragment(position);
                if (fragment != null) {
                    // The flag comes from the pager's current item, not from the position
                    // argument.
                    fragment.startCountdown(isLastPage());
                    if (GarveNexUtils.isOnWifi()){
                        markQuestionViewed(fragment.getPopupQuestion());
                    }else{
                        // Without Wi-Fi the question is not reported as seen, and an offline error
                        // is shown instead.
                        onError(getString(R.string.msg_error_offline));
                    }
                }

                // Request more questions before the last page is reached
                if (isPenultimatePage()) {
                    // Fires on every selection of the second-to-last page, including revisits.
                    presenter.loadMoreQuestions();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mVwPager.addOnPageChangeListener(listener);
        // Posted so the replay runs after the pager has processed its new adapter contents.
        mVwPager.post(() -> dispatchPageSelected(listener));
    }

    public final void showPendingSkipMessage() {
        if (skipPending) {
            // Cleared before the fragment lookup, so the message is attempted only once even if no
            // fragment is found.
            skipPending = false;
            PollPopupFragment fragment = (PollPopupFragment) pagerAdapter.getFragment(mVwPager.getCurrentItem());
            if (fragment != null) {
                fragment.showMessage(getString(R.string.lbl_skipped_question), isLastPage());
            }
        }
    }

    @Override
    public void addQuestions(List<Poll2> questions) {
        List<Fragment> list = createFragments(questions);
        // Appends to the existing pages without re-registering the page listener or enabling
        // timers.
        pagerAdapter.addFragments(list);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity; it takes the same path as the exit button.
        onBtnExitPollClicked();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, so the pending message is requested before the base resume
        // logic.
        showPendingSkipMessage();
        super.onResume();
    }

    @Override
    public void onResponseReady(QuestionResponse response) {
        presenter.sendResponse(response);
    }

    @Override
    public void notifyPollDismissed() {
        runOnUiThread(() -> notifyCurrentFragment());
    }
    @OnClick(R.id.btn_exit_poll)
    public void onBtnExitPollClicked(){
        // Hidden until onNextRequested moves to another page.
        btnExitPoll.setVisibility(View.GONE);
        PollPopupFragment fragment = (PollPopupFragment) pagerAdapter.getFragment(mVwPager.getCurrentItem());
        if (fragment != null) {
            fragment.showTimeUp(isLastPage());
        }
    }
}
