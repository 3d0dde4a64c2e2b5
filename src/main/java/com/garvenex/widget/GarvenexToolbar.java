/*
 * A custom toolbar view that inflates its layout into itself, caches the child views it needs, and
 * then styles them from XML attributes. The constructor must run inflate2 and then bindViews
 * before any attribute is read, because the attribute handling writes to titleView, backButton and
 * toolbarRoot. A click on the back button is passed to whatever BackPressedListener was last given
 * to setOnBacklistener. At runtime, setting the title hides the subtitle, so to show both, call
 * setToolbarTitle before setToolbarSubTitle.
 */
package com.garvenex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvenex.android.R;

import unnamed.GarveNexUtils;
import unnamed.StyleableIds;

public class GarvenexToolbar extends RelativeLayout {

  public TextView titleView;
  public TextView subTitleView;
  public View toolbarRoot;
  public ImageButton backButton;
  public BackPressedListener backListener;

  public GarvenexToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflating with attachToRoot true returns this view itself, so bindViews searches the freshly
    // attached children.
    View toolBar = inflate2(context);
    bindViews(toolBar);
    // With null attrs none of this runs: the back button keeps the visibility set in its layout,
    // gets no click listener, and no background is applied.
    if (attrs != null) {
      TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.idSet213);
      String toolbarTitleText = ta.getString(2);
      titleView.setText(toolbarTitleText);
      boolean showbackButton = ta.getBoolean(1, false);
      if (!showbackButton) {
        backButton.setVisibility(GONE);
        // New LinearLayout params replace the title's existing ones, and the left margin of
        // material_content_spacing takes the place of the hidden button.
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(context.getResources().getDimensionPixelSize(R.dimen.material_content_spacing), 0, 0, 0);
        titleView.setLayoutParams(params);
      } else {
        if (GarveNexUtils.isRtlLocale()) {
          // Only in RTL locales is the arrow mirrored, by scaling it horizontally by the
          // flip_value integer resource.
          backButton.setScaleX(getResources().getInteger(R.integer.flip_value));
        }
        backButton.setOnClickListener(this::onBackClicked);
      }
      int themeId = ta.getResourceId(0, 0);
      // A resource id of 0 means the attribute was not given, so the orange default is used
      // instead.
      if (themeId != 0) {
        int color = getResources().getColor(themeId);
        toolbarRoot.setBackgroundColor(color);
      } else {
        int defaultThemeColor = getResources().getColor(R.color.orange);
        toolbarRoot.setBackgroundColor(defaultThemeColor);
      }
      // The array goes back to the pool only after its last read.
      ta.recycle();
    }
  }

  private void onBackClicked(View v) {
    // Without a listener the click does nothing.
    if (backListener != null) {
      backListener.onBackPressed();
    }
  }

  public interface BackPressedListener {
    void onBackPressed();
  }

  public final View inflate2(Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    return inflater.inflate(R.layout.toolbar_layout, this, true);
  }

  public final void bindViews(View view) {
    toolbarRoot = view.findViewById(R.id.toolbar_root);
    titleView = view.findViewById(com.facebook.R.id.title);
    subTitleView = view.findViewById(R.id.subTitle);
    backButton = view.findViewById(R.id.toolbar_back_button);

  }

  public String getName() {
    return titleView.getText().toString();
  }

  public void setOnBacklistener(BackPressedListener listener) {
    this.backListener = listener;
  }

  public void setToolbarSubTitle(String subTitleText) {
    subTitleView.setText(subTitleText);
    subTitleView.setVisibility(VISIBLE);
  }

  public void setToolbarTitle(String title) {
    // Any subtitle shown earlier is hidden here.
    titleView.setText(title);
    subTitleView.setVisibility(GONE);
  }
}
