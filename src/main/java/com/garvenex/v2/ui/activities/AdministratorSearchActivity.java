/*
 * Deprecated screen for searching friends who can be made administrators. onCreate binds the views
 * and calls setupViews, which first builds the presenter and calls
 * AdministratorSearchActivityInjector with an object from the share component, then wires the
 * search field, list and avatar size before starting the presenter. Every text change is sent to
 * the presenter as a search. The presenter reports row changes through onItemChanged, which
 * refreshes one row on the UI thread. The contact action callbacks of Editor.ShareActionListener
 * have empty bodies here. Of the two bound buttons, onViewClicked acts only on cancel.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

import java.util.List;

import unnamed.DaggerShareWithComponent;
import unnamed.AdministratorSearchActivityInjector;
import unnamed.BaseActivity;
import unnamed.Editor;
import unnamed.FriendSearchPresenter;
import unnamed.FriendSearchPresenterImpl;
import unnamed.FriendSearchView;
import unnamed.Message2;
import unnamed.RouteSummary;
import unnamed.ShareModule;

/** Search for friends who the new administrator can be */
@Deprecated
public class AdministratorSearchActivity extends BaseActivity
    implements
	    FriendSearchView,
	    Editor.ShareActionListener {
	
	@BindView( R.id.rec_vw_friends )
	public RecyclerView           recVwFriends;
	@BindView( R.id.btn_cancel )
    public AppCompatButton        btnCancel;
	@BindView( R.id.btn_done )
    public AppCompatButton        btnDone;
	@BindView( R.id.vw_administrator_search_footer )
    public RelativeLayout         vwAdministratorSearchFooter;
	@BindView( R.id.ed_txt_search_friends )
    public GarvenexEditText       edTxtSearchFriends;
    public FriendSearchPresenter presenter;
	
	/**
	 * The list's adapter; the RecyclerView and getItems both read it.
	 */
	public Editor adapter;
    
    /**
     * Builds the presenter around this view, then passes this activity and the share component's
     * getPresenter result to the injector's setAdapter.
     */
    public final void initPresenter() {
		this.presenter = new FriendSearchPresenterImpl( this );
		AdministratorSearchActivityInjector.setAdapter(
				this,
				new DaggerShareWithComponent.ShareWithComponentImpl( new ShareModule( this ) )
						.getPresenter() );
	}
	
    /**
     * Calls initPresenter first because the text watcher, setAvatarSize and init below all use
     * presenter.
     */
    public final void setupViews() {
        initPresenter();
		
		edTxtSearchFriends.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			
			}
			
			// Each change sends the whole current query to the presenter, not just the changed
			// characters.
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				
				// Requests people who can be added to the administrators list
				presenter.searchFriends(s.toString());
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		});
		recVwFriends.setLayoutManager(new LinearLayoutManager(getContext()));
		// Attaches whatever adapter holds once initPresenter has run. Change animations are then
		// turned off so notifyItemChanged redraws a row in place without a crossfade; the cast
		// expects the list's default item animator.
		recVwFriends.setAdapter(adapter);
		( ( SimpleItemAnimator ) recVwFriends.getItemAnimator() ).setSupportsChangeAnimations(
				false );
		// Avatar size is read in pixels from the avatar_size dimension and set before init.
		presenter.setAvatarSize( getResources().getDimensionPixelSize( R.dimen.avatar_size ) );
		presenter.init();
	}
	
	/**
	 * Returns the adapter's current rows.
	 */
	@Override
    public List<RouteSummary> getItems() {
		return adapter.getItems();
	}
	
	/**
	 * Tapping, checking, sharing or reporting a contact has no effect on this screen; the
	 * following callbacks all have empty bodies.
	 */
	@Override
    public void onContactClicked(Message2 message) {
	
	}
	
	@Override
    public void onContactChecked(Message2 message) {
	
	}
	
	@Override
    public void onSectionClicked(RouteSummary summary) {
	
	}
	
	@Override
    public void onContactUnchecked(Message2 message) {
	
	}
	
	@Override
    public void onContactUnselected(Message2 message) {
	
	}
	
	@Override
    public void onContactShared(Message2 message) {
	
	}
	
	@Override
    public void onContactLiked(Message2 message) {
	
	}
	
	@Override
    public void onContactDetailsClicked(Message2 message) {
	
	}
	
	@Override
    public void onFriendRequestClicked(Message2 message) {
	
	}
	
	@Override
    public void onContactReported(Message2 message) {
	
	}
	
	private void refreshItem(int position) {
		adapter.notifyItemChanged(position);
	}
	
	@Override
    public void onItemChanged(final int position) {
		runOnUiThread(new Runnable() {
			@Override
            public void run() {
				refreshItem(position);
			}
		});
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_administrator_search);
		ButterKnife.bind( this );
		setupViews();
	}
	
	/**
	 * The done button's clicks also reach this method through the binding, but the switch has no
	 * case for them, so they do nothing.
	 */
	@OnClick( {
			R.id.btn_cancel
	} )
	public void onViewClicked(View view) {
		switch ( view.getId() ) {
			// Returns to the add administrators screen
			case R.id.btn_cancel:
				// Cancel goes back the same way as the back button.
				onBackPressed();
				break;
		}
	}
}
