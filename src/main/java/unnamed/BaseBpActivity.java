/*
 * Builds the list screen's view model from two parcelables on the launching intent, an analytics
 * filter and a business profile, and hands both to the subclass's buildFlow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseBpActivity<T> extends SearchListActivity<T> {
    public Map<Integer, View> views2 = new LinkedHashMap<>();

    public abstract FlowPresenter<T> buildFlow(BusinessProfile businessProfile, AnalyticsFilter analyticsFilter);

    @Override public BaseListViewModel<T> createViewModel() {
        Intent intent = getIntent();
        AnalyticsFilter parcelableExtra =
            intent == null ? null : (AnalyticsFilter) intent.getParcelableExtra("bp_analytics_filter");
        // Both extras are required: a missing intent or a missing extra fails here with a
        // null-check exception, before buildFlow runs.
        Intrinsics.checkNotNull(parcelableExtra);
        Intrinsics.checkNotNullExpressionValue(parcelableExtra, "intent?.getParcelableExt…ts.BP_ANALYTICS_FILTER)!!");
        Intent intent2 = getIntent();
        BusinessProfile businessProfile = intent2 == null ? null : (BusinessProfile) intent2.getParcelableExtra("bpdto");
        Intrinsics.checkNotNull(businessProfile);
        Intrinsics.checkNotNullExpressionValue(businessProfile, "intent?.getParcelableExtra(Constants.BPDTO_KEY)!!");
        return buildFlow(businessProfile, parcelableExtra);
    }
}
