/*
 * Shows a terms-of-use text passed in the intent and closes when its root layout is tapped.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;

import unnamed.BaseActivity;
import unnamed.TextContent;

public class TermsAndCondActivity extends BaseActivity {

    @BindView(R.id.txt_vw_terms_content)
    public AppCompatTextView mTxtVwContent;

    /**
     * Must run after ButterKnife.bind, because it writes to the bound view. Without a terms_of_use
     * extra, the text view keeps whatever text the layout gives it.
     */
    public final void populateContent() {
        TextContent content = getIntent().getParcelableExtra("terms_of_use");
        if (content != null) {
            mTxtVwContent.setText(content.getContent());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        ButterKnife.bind(this);
        populateContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A tap anywhere on the root layout closes the screen.
     */
    @OnClick(R.id.lay_terms_root)
    public void onRootClicked(){
        finish();
    }
}
