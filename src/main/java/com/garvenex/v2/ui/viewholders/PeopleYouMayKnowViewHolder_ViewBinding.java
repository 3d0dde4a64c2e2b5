/*
 * Looks up each view the people-you-may-know holder needs in its item view, assigns it to the
 * holder's public fields, and releases them again on unbind. ButterKnife.bind in the holder's
 * constructor creates this binding, so the fields are set before the constructor's next line uses
 * them.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarveNexCarouselRecyclerView;

import butterknife.internal.Utils;

public class PeopleYouMayKnowViewHolder_ViewBinding implements Unbinder {
  public PeopleYouMayKnowViewHolder target;

  public PeopleYouMayKnowViewHolder_ViewBinding(PeopleYouMayKnowViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent; the typed ones also throw
    // when the view has a different class.
    target.mRecVwPplYouMayKnow = Utils.findRequiredViewAsType(source, R.id.rec_vw_pplyoumayknow, "field 'mRecVwPplYouMayKnow'", GarveNexCarouselRecyclerView.class);
    target.mLinLayPplYoumayknowContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_ppl_youmayknow_container, "field 'mLinLayPplYoumayknowContainer'", RelativeLayout.class);
    target.mTxtVwEmptySuggestionsMsg = Utils.findRequiredViewAsType(source, R.id.txt_vw_empty_suggestions_msg, "field 'mTxtVwEmptySuggestionsMsg'", TextView.class);
    target.mLoadMore = Utils.findRequiredView(source, R.id.progress_bar_ppl_youmayknow_loadmore, "field 'mLoadMore'");
    target.mRootVw = Utils.findRequiredView(source, R.id.root_vw_peopleyoumayknow, "field 'mRootVw'");
  }

  @Override
  public void unbind() {
    PeopleYouMayKnowViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecVwPplYouMayKnow = null;
    target.mLinLayPplYoumayknowContainer = null;
    target.mTxtVwEmptySuggestionsMsg = null;
    target.mLoadMore = null;
    target.mRootVw = null;
  }
}
