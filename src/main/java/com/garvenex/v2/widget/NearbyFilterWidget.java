/*
 * Hosts a places filter bar that switches between two rows: a buttons row with five toggle
 * buttons, their progress spinners and a filter icon, and a search row with an editable search
 * field and a back button. Clicks, toggles, typing and the keyboard search action go to one
 * optional PlacesAdapter2.PlaceInteractionListener, each through its own callback. Text typed in
 * the search field is copied into a second text field, searchEditText, and a click on that field
 * opens the search row. The listener is set after construction, so every callback checks it for
 * null.
 */
package com.garvenex.v2.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;
import com.garvenex.widget.ErasableEditText;

import androidx.core.content.ContextCompat;
import unnamed.PlacesAdapter2;
import unnamed.GarveNexUtils;

public class NearbyFilterWidget extends ConstraintLayout {

    public ViewGroup searchContainer;
    public ViewGroup buttonsContainer;
    public ErasableEditText searchField;
    public AppCompatImageButton backButton;
    public AppCompatEditText searchEditText;
    public PlaceFilterButton promotionsButton;
    public PlaceFilterButton peopleButton;
    public PlaceFilterButton wifiButton;
    public PlaceFilterButton jobButton;
    public PlaceFilterButton hoursButton;
    public ImageButton filterIconButton;
    /**
     * Written into both text fields only by resetSearchText, and returned by getSearchText in
     * place of the live text of either field.
     */
    public String filterByName;
    /**
     * May stay null; events then only switch rows and redraw this widget's own views.
     */
    public PlacesAdapter2.PlaceInteractionListener filterListener;

    public ProgressBar promotionsProgress;
    public ProgressBar peopleProgress;
    public ProgressBar wifiProgress;
    public ProgressBar jobProgress;
    public ProgressBar hoursProgress;

    /**
     * Kept in a field so resetSearchText can detach and reattach this exact watcher around its own
     * text changes.
     */
    public TextWatcher searchTextWatcher;

    public NearbyFilterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Runs for a click on searchEditText. Because openSearch runs first, the listener gets
     * onTogglesReset before onItemMenuClicked receives the focused search field.
     */
    private void onSearchFieldClicked(View v) {
        openSearch();

        // Set the focus properly
        searchField.requestFocus();

        if (filterListener != null) {
            filterListener.onItemMenuClicked(searchField);
        }
    }

    /**
     * Each toggle callback gets the button's view id and its new state, and passes the state twice
     * to its own listener method: promotions to onSearchVisibilityChanged, people to
     * onFilterChanged, wifi to onSortChanged, job to onSelectionChanged and hours to
     * onToggleChanged. They fire only on a click, since PlaceFilterButton.setChecked does not
     * notify.
     */
    private void onPromotionChecked(int id, boolean active) {
        if (filterListener != null) {
            filterListener.onSearchVisibilityChanged(active, active);
        }
    }

    private void onPeopleChecked(int id, boolean active) {
        if (filterListener != null) {
            filterListener.onFilterChanged(active, active);
        }
    }

    private void onWifiChecked(int id, boolean active) {
        if (filterListener != null) {
            filterListener.onSortChanged(active, active);
        }
    }

    private void onJobChecked(int id, boolean active) {
        if (filterListener != null) {
            filterListener.onSelectionChanged(active, active);
        }
    }

    private void onHoursChecked(int id, boolean active) {
        if (filterListener != null) {
            filterListener.onToggleChanged(active, active);
        }
    }

    private void onFilterIconClicked(View v) {
        if (filterListener != null) {
            filterListener.onEditClicked();
        }
    }

    /**
     * Acts only on the keyboard's search action. It first returns to the buttons row, which fires
     * onRefreshRequested2, and only then sends the field text to onSearchClicked. Keyboard hiding
     * sits inside the listener check, so with no listener the keyboard stays up. Returning false
     * leaves every action to the editor's default handling as well.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            showButtonsAndNotify();

            if (filterListener != null) {
                // Notify the listener that the search text changed
                filterListener.onSearchClicked(searchField.getText().toString());

                // Force hiding the keyboard
                GarveNexUtils.hideKeyboardFromView(getContext(), searchField);
            }
        }
        return false;
    }

    /**
     * Same effect as backToButtons: buttons row shown, onRefreshRequested2 sent.
     */
    private void onBackClicked(View v) {
        showButtonsAndNotify();
    }

    /**
     * Switches rows without notifying; openSearch does the same switch and also calls
     * onTogglesReset.
     */
    public void showSearch() {
        searchContainer.setVisibility(VISIBLE);
        buttonsContainer.setVisibility(GONE);
    }

    /**
     * Needs bindViews to have assigned all five spinners first.
     */
    public final void tintProgressBars() {
        GarveNexUtils.tintProgressBarWithColor(promotionsProgress, R.color.mango);
        GarveNexUtils.tintProgressBarWithColor(peopleProgress, R.color.mango);
        GarveNexUtils.tintProgressBarWithColor(wifiProgress, R.color.mango);
        GarveNexUtils.tintProgressBarWithColor(jobProgress, R.color.mango);
        GarveNexUtils.tintProgressBarWithColor(hoursProgress, R.color.mango);
    }

    public void setFilterIconDefault() {
        filterIconButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.filter_icon));
    }

    /**
     * Each row-switch method here sets the two containers to opposite visibility, so one row shows
     * at a time.
     */
    public final void showButtonsAndNotify() {
        searchContainer.setVisibility(GONE);
        buttonsContainer.setVisibility(VISIBLE);

        if (filterListener != null) {
            filterListener.onRefreshRequested2();
        }
    }

    public void setFilterIconChecked() {
        filterIconButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.filter_checked));
    }

    /**
     * Shows the search row and notifies the listener through onTogglesReset.
     */
    public final void openSearch() {
        searchContainer.setVisibility(VISIBLE);
        buttonsContainer.setVisibility(GONE);

        if (filterListener != null) {
            filterListener.onTogglesReset();
        }
    }

    /**
     * Rewrites both fields from filterByName with the watcher detached, so onMessageShown and the
     * copy into searchEditText do not run for these changes. Both fields are cleared first and
     * refilled only when filterByName is non-null and non-empty. The watcher must be re-added at
     * the end, or typing would stop reaching the listener.
     */
    public void resetSearchText() {
        searchField.removeTextChangedListener(searchTextWatcher);
        searchField.setText("");
        searchEditText.setText("");

        if (!TextUtils.isEmpty(filterByName)) {
            searchField.append(filterByName);
            searchEditText.append(filterByName);
        }
        searchField.addTextChangedListener(searchTextWatcher);
    }

    public void backToButtons() {
        showButtonsAndNotify();
    }

    public void showButtons() {
        searchContainer.setVisibility(GONE);
        buttonsContainer.setVisibility(VISIBLE);
    }

    /**
     * With attachToRoot true, the layout's children become children of this widget and the
     * returned view is this widget itself.
     */
    public final View inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return inflater.inflate(R.layout.layout_nearby_filter, this, true);
    }

    /**
     * Inflation must come first, since every lookup in bindViews searches the inflated children.
     */
    public final void init(Context context, AttributeSet attrs) {
        inflateLayout(context);
        bindViews();
    }

    /**
     * Each lookup assumes the inflated layout holds that id with a matching view type. Spinners
     * are tinted before any listener is installed.
     */
    public final void bindViews() {
        // Bind views
        searchContainer = findViewById(R.id.lay_nearby_filter_search_container);
        buttonsContainer = findViewById(R.id.lay_nearby_buttons);

        searchField = findViewById(R.id.ed_txt_erasable);
        backButton = findViewById(R.id.btn_nearby_filter_back);
        searchEditText = findViewById(R.id.ed_txt_nearby_search_by_name);
        promotionsButton = findViewById(R.id.btn_nearby_filter_promotions);
        peopleButton = findViewById(R.id.btn_nearby_filter_people);
        wifiButton = findViewById(R.id.btn_nearby_filter_wifi);
        jobButton = findViewById(R.id.btn_nearby_filter_job);
        hoursButton = findViewById(R.id.btn_nearby_filter_hours);
        filterIconButton = findViewById(R.id.btn_nearby_filter);

        promotionsProgress = findViewById(R.id.vw_promotions_btn_progress);
        peopleProgress = findViewById(R.id.vw_people_btn_progress);
        wifiProgress = findViewById(R.id.vw_wifi_btn_progress);
        jobProgress = findViewById(R.id.vw_job_btn_progress);
        hoursProgress = findViewById(R.id.vw_hours_btn_progress);

        tintProgressBars();

        // Listeners
        searchEditText.setOnClickListener(this::onSearchFieldClicked);

        searchTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2 ) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2 ) {

            }

            // Runs after each edit of the search field. It reports the full text to onMessageShown
            // and then copies it into searchEditText. The listener is read at call time, so a
            // listener set after bindViews is still reached.
            @Override
            public void afterTextChanged(Editable editable ) {
                if (getFilterListener() != null) {
                    getFilterListener().onMessageShown(editable.toString());
                }

                getSearchEditText().setText(editable.toString());
            }
        };
        searchField.addTextChangedListener(searchTextWatcher);

        // Button's listeners
        promotionsButton.setOnCheckedListener(this::onPromotionChecked);
        peopleButton.setOnCheckedListener(this::onPeopleChecked);
        wifiButton.setOnCheckedListener(this::onWifiChecked);
        jobButton.setOnCheckedListener(this::onJobChecked);
        hoursButton.setOnCheckedListener(this::onHoursChecked);

        filterIconButton.setOnClickListener(this::onFilterIconClicked);
        searchField.setOnEditorActionListener(this::onEditorAction);

        backButton.setOnClickListener(this::onBackClicked);
    }

    /**
     * Can differ from what the user has typed since the last resetSearchText.
     */
    public String getSearchText() {
        return filterByName;
    }

    public View getSearchView() {
        return searchField;
    }

    public boolean isSearchVisible() {
        return searchContainer.getVisibility() == VISIBLE;
    }

    /**
     * Only stores the name; resetSearchText writes it into the fields.
     */
    public void setFilterByName(String filterByName) {
        this.filterByName = filterByName;
    }

    public void setFilterIconVisibility(boolean visible) {
        filterIconButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFilterListener(PlacesAdapter2.PlaceInteractionListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * The setXActive methods go through PlaceFilterButton.setChecked, which redraws the toggle
     * without notifying, so the listener hears nothing.
     */
    public void setHoursActive(boolean active) {
        hoursButton.setChecked(active);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE, as do the other progress setters.
     */
    public void setHoursProgressVisibility(int visibility) {
        hoursProgress.setVisibility(visibility);
    }

    public void setJobActive(boolean active) {
        jobButton.setChecked(active);
    }

    public void setJobFilterVisible(boolean visible) {
        jobButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setJobProgressVisibility(int visibility) {
        jobProgress.setVisibility(visibility);
    }

    public void setPeopleActive(boolean active) {
        peopleButton.setChecked(active);
    }

    public void setPeopleProgressVisibility(int visibility) {
        peopleProgress.setVisibility(visibility);
    }

    public void setPromotionActive(boolean active) {
        promotionsButton.setChecked(active);
    }

    public void setPromotionProgressVisibility(int visibility) {
        promotionsProgress.setVisibility(visibility);
    }

    public void setWifiActive(boolean active) {
        wifiButton.setChecked(active);
    }

    public void setWifiProgressVisibility(int visibility) {
        wifiProgress.setVisibility(visibility);
    }

    /** Unchecks the five filter toggles (the filters themselves are cleared by the presenter). */
    public void resetToggles() {
        setPromotionActive(false);
        setPeopleActive(false);
        setWifiActive(false);
        setJobActive(false);
        setHoursActive(false);
    }

    private PlacesAdapter2.PlaceInteractionListener getFilterListener() {
        return filterListener;
    }

    private AppCompatEditText getSearchEditText() {
        return searchEditText;
    }
}
