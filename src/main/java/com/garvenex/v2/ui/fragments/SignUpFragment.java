/*
 * Shared base for the sign-up steps: it inflates the layout a subclass names, binds its views and
 * owns the presenter each step writes into. In lifecycle order, onCreate reads the screen type
 * from the arguments and onCreateView inflates and binds. onViewCreated then posts the title and
 * icon margins and calls the subclass's onLayoutReady, and onActivityCreated creates and starts
 * the presenter. Tapping next posts a toggled ToggleState on the EventBusHolder bus. Margins are
 * fractions of a measured height, so the helpers give useful values only after layout.
 */
package com.garvenex.v2.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.garvenex.android.R;

import unnamed.ContactFormEventBridge;
import unnamed.EventBusHolder;
import unnamed.ToggleState;
import unnamed.PasswordValidator;
import unnamed.ScreenTypeProvider;

public abstract class SignUpFragment extends Fragment implements ScreenTypeProvider {

    @BindView(R.id.txt_vw_sign_up_frag_next)
    public TextView mTxtVwNext;

    /**
     * Each instance creates its own ContactFormEventBridge in initPresenter, so this field is null
     * until onActivityCreated.
     */
    public PasswordValidator presenter;
    public Unbinder unbinder;
    /**
     * Stays null when the fragment was created without arguments.
     */
    public String mScreenType;
    public View rootView;

    public abstract int getLayoutId();

    public abstract View getGeneralContainer();

    public abstract View getTitleView();

    public abstract View getIconContainer();

    @Override
    public String getScreenType() {
        return mScreenType;
    }

    public SignUpFragment() {

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclass overrides call super first, so presenter exists and is started before their
        // listeners can use it.
        initPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            mScreenType = getArguments().getString("sign_up_screen_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void postMarginSetup() {
        getGeneralContainer().post(this::applyTitleAndIconMargins);

    }

    private void applyTitleAndIconMargins() {
        setTopMarginPercent(getTitleView(), 0.11F);
        setTopMarginPercent(getIconContainer(), 0.087F);
    }

    /**
     * Sends a ToggleState with toggled set to true. The fragment does not advance itself; that is
     * left to whatever listens on the bus.
     */
    @OnClick
    @Optional
    public void onNextClicked() {
        ToggleState toggleState = new ToggleState();
        toggleState.setToggled(true);
        EventBusHolder.getInstance().post(toggleState);

    }

    /**
     * The margin is the ceiling of the container height times the fraction. For example, a height
     * of 1500 and 0.059F give ceil(88.5) = 89 px. Only the top margin changes. target must carry
     * ConstraintLayout.LayoutParams or the cast throws, and a height of zero, as before layout,
     * gives a zero margin.
     */
    public void setTopMarginPercent(View target, float marginPercent) {
        int parentHeight = getGeneralContainer().getHeight();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) target.getLayoutParams();
        int topMargin = (int) Math.ceil(parentHeight * marginPercent);
        lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, lp.bottomMargin);
        target.setLayoutParams(lp);
    }

    /**
     * Same arithmetic as setTopMarginPercent, but scaled by rootView's height and meant for views
     * whose parent is a LinearLayout.
     */
    public void setTopMarginPercentLinear(View target, float marginPercent) {
        int parentHeight = rootView.getHeight();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) target.getLayoutParams();
        int topMargin = (int) Math.ceil(parentHeight * marginPercent);
        lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, lp.bottomMargin);
        target.setLayoutParams(lp);
    }





    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both calls post to the general container, so the title and icon margins run before the
        // subclass margins queued after them.
        postMarginSetup();
        onLayoutReady();



    }


    public void initPresenter() {
        presenter = new ContactFormEventBridge();
        presenter.start();
    }

    public abstract void onLayoutReady();
}
