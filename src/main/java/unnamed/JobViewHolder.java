/*
 * Shows one BpJob as a card in a RecyclerView list. The constructor inflates the card layout and
 * sets up a lazy JobCardBinding through BindingProvider, so the views are looked up once, when
 * getBinding is first called. bind fills the title, description and availability texts and routes
 * taps on the card and on the status text to the listener. It also sets the warning icon,
 * background tint and image for the job.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

public final class JobViewHolder extends BaseViewHolder<BpJob> {
    /**
     * Holds the BindingProvider lazy; read it only through getBinding.
     */
    public final Lazy bindingDelegate;
    public final BpJobsAdapter.JobActionListener listener;

    /**
     * Static targets for the click lambdas in bind; each forwards the job captured at bind time.
     */
    public static final void onRootClick(JobViewHolder jobViewHolder, BpJob bpJob, View view) {
        Intrinsics.checkNotNullParameter(jobViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(bpJob, "$item");
        jobViewHolder.listener.onJobClick(bpJob);
    }

    public static final void onStatusClick(JobViewHolder jobViewHolder, BpJob bpJob, View view) {
        Intrinsics.checkNotNullParameter(jobViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(bpJob, "$item");
        jobViewHolder.listener.onJobStatusClick(bpJob);
    }

    public JobViewHolder(ViewGroup viewGroup, BpJobsAdapter.JobActionListener jobActionListener) {
        super(ViewExtensionsKt.inflate(viewGroup, R.layout.bp_jobs_view_holder, false));
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(jobActionListener, "listener");
        this.listener = jobActionListener;
        // Created after super, so the provider's itemView is the inflated card layout.
        this.bindingDelegate = LazyKt.lazy(new BindingProvider(this));
    }

    public final JobCardBinding getBinding() {
        return (JobCardBinding) this.bindingDelegate.getValue();
    }

    @Override
    public void bind(BpJob bpJob) {
        Intrinsics.checkNotNullParameter(bpJob, "item");
        getBinding().jobTitleText.setText(bpJob.getJobTitle());
        getBinding().descriptionText.setText(bpJob.getJobDescription());
        getBinding().availableAtText.setText(bpJob.getAvailableAt());
        JobViewHolder holder = this;
        // Listeners are reset on every bind, so a recycled holder reports the job it shows now,
        // not an earlier one.
        getBinding().rootLayout.setOnClickListener(view -> onRootClick(holder, bpJob, view));
        getBinding().jobStatusText.setOnClickListener(view -> onStatusClick(holder, bpJob, view));
        // A false isStatusEnabled disables the status text, so its click listener does not fire.
        getBinding().jobStatusText.setEnabled(bpJob.isStatusEnabled());
        View warningView = getBinding().jobWarningImg;
        Intrinsics.checkNotNullExpressionValue(warningView, "binding.imgJobWarning");
        // GONE, so a hidden warning takes no space.
        warningView.setVisibility(bpJob.isWarningVisibility() ? View.VISIBLE : View.GONE);
        // The tint is set before the branch, so it applies whether or not the job has an image.
        getBinding().emptyImg.setBackgroundTintList(ColorStateList.valueOf(bpJob.getBackgroundColor()));
        // With no image URL, the empty icon and backing image are shown and a placeholder drawable
        // is loaded. Otherwise both are hidden and the URL is loaded. Each branch sets both views,
        // so a recycled row never keeps the previous job's state.
        if (bpJob.getImageUrl() == null) {
            ImageView emptyIcon = getBinding().emptyImgIcon;
            Intrinsics.checkNotNullExpressionValue(emptyIcon, "binding.emptyImgIcon");
            ViewExtensionsKt.show(emptyIcon);
            ImageView emptyImage = getBinding().emptyImg;
            Intrinsics.checkNotNullExpressionValue(emptyImage, "binding.emptyImg");
            ViewExtensionsKt.show(emptyImage);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            RoundedImageView homeJobImage = getBinding().homeJobImg;
            Intrinsics.checkNotNullExpressionValue(homeJobImage, "binding.imgHomeJob");
            imageLoader.loadDrawable(homeJobImage, R.drawable.promo_placeholder);
            // Returns so the URL branch below does not run.
            return;
        }
        ImageView emptyIcon = getBinding().emptyImgIcon;
        Intrinsics.checkNotNullExpressionValue(emptyIcon, "binding.emptyImgIcon");
        ViewExtensionsKt.hide(emptyIcon);
        ImageView emptyImage = getBinding().emptyImg;
        Intrinsics.checkNotNullExpressionValue(emptyImage, "binding.emptyImg");
        ViewExtensionsKt.hide(emptyImage);
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        RoundedImageView homeJobImage = getBinding().homeJobImg;
        Intrinsics.checkNotNullExpressionValue(homeJobImage, "binding.imgHomeJob");
        imageLoader.loadUrl(homeJobImage, bpJob.getImageUrl(), null);
    }
}
