/*
 * Lets the user pick one sort order and one filter for a list of people, then returns both choices
 * to the caller. The caller passes the current choices and two hide flags as intent extras.
 * setupViews resets every option to its default, applies those extras, and then hooks up clicks.
 * Each group of checkable views acts like a radio group, because selecting an option first clears
 * its whole group. Done reads the checked options back into string codes and returns them under
 * the same extra keys with RESULT_OK; Cancel returns RESULT_CANCELED with no data.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexCheckableTextView;

import unnamed.BaseActivity;

public class PeopleAtPlaceFilterActivity extends BaseActivity {

  @BindView ( R.id.root_view_people_at_place_filter ) public RelativeLayout mRootView;

  @BindView ( R.id.txt_vw_sorting_label )   public TextView mTxtVwSortingTitle;
  @BindView ( R.id.check_txt_vw_sort_default )
  public GarvenexCheckableTextView mCheckTxtVwSortDefault;
  @BindView ( R.id.check_txt_vw_sort_last_arrivals )
  public GarvenexCheckableTextView mCheckTxtVwSortLastArrivals;
  @BindView ( R.id.check_txt_vw_sort_alphabetically_asc )
  public GarvenexCheckableTextView mCheckTxtVwSortAlphabeticallyAsc;
  @BindView ( R.id.check_txt_vw_sort_alphabetically_desc )
  public GarvenexCheckableTextView mCheckTxtVwSortAlphabeticallyDesc;

  @BindView ( R.id.check_txt_vw_filter_default ) public GarvenexCheckableTextView mCheckTxtVwFilterDefault;
  @BindView ( R.id.check_txt_vw_filter_female ) public GarvenexCheckableTextView mCheckTxtVwFilterFemale;
  @BindView ( R.id.check_txt_vw_filter_male )   public GarvenexCheckableTextView mCheckTxtVwFilterMale;
  @BindView ( R.id.check_txt_vw_filter_liked_me )
  public GarvenexCheckableTextView mCheckTxtVwFilterLikedMe;

  @BindView ( R.id.btn_people_at_place_filter_clear )
  public AppCompatButton mBtnPeopleAtPlaceFilterClear;
  @BindView ( R.id.btn_people_at_place_filter_cancel )
  public AppCompatButton mBtnPeopleAtPlaceFilterCancel;
  @BindView ( R.id.btn_people_at_place_filter_done )
  public AppCompatButton mBtnPeopleAtPlaceFilterDone;


  /**
   * The layout must be set before ButterKnife.bind, which throws if a bound id is missing. Binding
   * must come before setupViews, which uses every bound field.
   */
  @Override public void onCreate( Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.activity_people_at_place_filter );
    ButterKnife.bind( this );
    setupViews();

  }


  /**
   * Defaults are applied before the extras, so any group the extras do not name stays on its
   * default option. Listeners are attached last, once the initial checked state is settled.
   */
  public final void setupViews() {
    resetToDefaults();
    applyIntentExtras();
    bindSortOption( mCheckTxtVwSortDefault );
    bindSortOption( mCheckTxtVwSortAlphabeticallyAsc );
    bindSortOption( mCheckTxtVwSortAlphabeticallyDesc );
    bindSortOption( mCheckTxtVwSortLastArrivals );

    bindFilterOption( mCheckTxtVwFilterDefault );
    bindFilterOption( mCheckTxtVwFilterFemale );
    bindFilterOption( mCheckTxtVwFilterMale );
    bindFilterOption( mCheckTxtVwFilterLikedMe );

    mBtnPeopleAtPlaceFilterCancel.setOnClickListener( this::onCancelClicked );
    mBtnPeopleAtPlaceFilterDone.setOnClickListener( this::onDoneClicked );
    mBtnPeopleAtPlaceFilterClear.setOnClickListener( this::onClearClicked );
  }

  /**
   * A missing string extra comes back as null and is skipped, which leaves that group's default
   * checked. Both boolean flags default to false, so both sections stay visible unless the caller
   * asks otherwise.
   */
  public final void applyIntentExtras() {
    String sort = getIntent().getStringExtra( "sorting_key" );
    String filter = getIntent().getStringExtra( "filtering_key" );
    boolean hideSorting = getIntent().getBooleanExtra( "hide_sorting_key", false );
    boolean hideLikedMe = getIntent().getBooleanExtra( "hide_people_like_my_profile_key", false );

    if (sort != null) selectSort( sort );
    if (filter != null) selectFilter( filter );

    if (hideSorting) hideSortingSection();
    if (hideLikedMe) mCheckTxtVwFilterLikedMe.setVisibility( View.GONE );
  }

  /**
   * Expects a non-null code. For example, "arrival" clears the group and then checks only the
   * last-arrivals option. An unrecognised code matches no case and leaves every sort option
   * unchecked; getSortValue then reports "default".
   */
  public final void selectSort( String sort ) {
    clearSortChecks();
    switch (sort) {
      case "alphabetically_asc":  mCheckTxtVwSortAlphabeticallyAsc.setChecked( true ); break;
      case "alphabetically_desc": mCheckTxtVwSortAlphabeticallyDesc.setChecked( true ); break;
      case "arrival":             mCheckTxtVwSortLastArrivals.setChecked( true ); break;
      case "default":             mCheckTxtVwSortDefault.setChecked( true ); break;
    }
  }

  /**
   * Works like selectSort for the filter group. An unknown code leaves no filter checked, and
   * getFilterValue then falls back to "default".
   */
  public final void selectFilter( String filter ) {
    clearFilterChecks();
    switch (filter) {
      case "female":    mCheckTxtVwFilterFemale.setChecked( true ); break;
      case "male":      mCheckTxtVwFilterMale.setChecked( true ); break;
      case "liked_me":  mCheckTxtVwFilterLikedMe.setChecked( true ); break;
      case "default":   mCheckTxtVwFilterDefault.setChecked( true ); break;
    }
  }

  public final void hideSortingSection() {
    mTxtVwSortingTitle.setVisibility( View.GONE );
    mCheckTxtVwSortDefault.setVisibility( View.GONE );
    mCheckTxtVwSortLastArrivals.setVisibility( View.GONE );
    mCheckTxtVwSortAlphabeticallyAsc.setVisibility( View.GONE );
    mCheckTxtVwSortAlphabeticallyDesc.setVisibility( View.GONE );

    // With the sort rows gone, the root view's height is set to the shorter dimension resource so
    // the dialog does not keep the empty space.
    mRootView.getLayoutParams().height = getResources().getDimensionPixelOffset( R.dimen.people_at_place_filter_dialog_height_shorter );
  }

  /**
   * The lambda captures the option, so the handler acts on that view rather than on the click
   * argument.
   */
  public final void bindFilterOption( GarvenexCheckableTextView view ) {
    view.setOnClickListener( v -> onFilterOptionClicked( view, v ) );
  }

  public final void bindSortOption( GarvenexCheckableTextView option ) {
    option.setOnClickListener( v -> onSortOptionClicked( option, v ) );
  }

  /**
   * Clears the whole filter group, then toggles the tapped option based on its state after that
   * clearing, so only the tapped option can remain checked.
   */
  private void onFilterOptionClicked( final GarvenexCheckableTextView option, View v ) {
    clearFilterChecks();
    option.setChecked( !option.isChecked() );
  }

  /**
   * Same scheme as onFilterOptionClicked, applied to the sort group.
   */
  private void onSortOptionClicked( final GarvenexCheckableTextView option, View v ) {
    clearSortChecks();
    option.setChecked( !option.isChecked() );
  }

  /**
   * Used both at startup and by the Clear button. It leaves only the two default options checked.
   */
  public void resetToDefaults() {
    clearSortChecks();
    clearFilterChecks();
    mCheckTxtVwSortDefault.setChecked( true );
    mCheckTxtVwFilterDefault.setChecked( true );

  }

  public final void clearFilterChecks() {
    mCheckTxtVwFilterDefault.setChecked( false );
    mCheckTxtVwFilterFemale.setChecked( false );
    mCheckTxtVwFilterMale.setChecked( false );
    mCheckTxtVwFilterLikedMe.setChecked( false );
  }

  public final void clearSortChecks() {
    mCheckTxtVwSortDefault.setChecked( false );
    mCheckTxtVwSortAlphabeticallyAsc.setChecked( false );
    mCheckTxtVwSortAlphabeticallyDesc.setChecked( false );
    mCheckTxtVwSortLastArrivals.setChecked( false );

  }

  private void onClearClicked( View view ) {
    resetToDefaults();
  }

  /**
   * The result uses the same keys that applyIntentExtras reads, so a caller can pass the returned
   * values straight back in on the next launch.
   */
  private void onDoneClicked( View view ) {
    setResult( RESULT_OK, buildResultIntent() );
    finish();
  }

  public final Intent buildResultIntent() {
    Intent intent = new Intent();
    intent.putExtra( "sorting_key", getSortValue() );
    intent.putExtra( "filtering_key", getFilterValue() );
    return intent;
  }

  private void onCancelClicked( View view ) {
    setResult( RESULT_CANCELED );
    finish();
  }

  /**
   * Checks the options in a fixed order and returns the code of the first one that is checked. If
   * several are checked, the earliest in this order wins. If none is checked, the initial
   * "default" is returned.
   */
  public final String getFilterValue() {
    String filterValue = "default";
    if (mCheckTxtVwFilterDefault.isChecked()) filterValue = "default";
    else if (mCheckTxtVwFilterFemale.isChecked()) filterValue = "female";
    else if (mCheckTxtVwFilterMale.isChecked()) filterValue = "male";
    else if (mCheckTxtVwFilterLikedMe.isChecked()) filterValue = "liked_me";
    return filterValue;
  }

  /**
   * Uses the same priority scheme as getFilterValue, in the order default, ascending, descending,
   * then arrival. If no option is checked, the result is "default".
   */
  public final String getSortValue() {
    String sortValue = "default";
    if (mCheckTxtVwSortDefault.isChecked()) sortValue = "default";
    else if (mCheckTxtVwSortAlphabeticallyAsc.isChecked()) sortValue = "alphabetically_asc";
    else if (mCheckTxtVwSortAlphabeticallyDesc.isChecked()) sortValue = "alphabetically_desc";
    else if (mCheckTxtVwSortLastArrivals.isChecked()) sortValue = "arrival";
    return sortValue;
  }


}
