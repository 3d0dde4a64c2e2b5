/*
 * Binds a paged carousel of photo and video pages inside a RecyclerView row. bind builds a fresh
 * PhotoPagerAdapter from the item's view models, shows the details of the saved current page,
 * links tab indicators to the pager and jumps to the saved index. Later page selections report the
 * page to the listener and rebind the details. Player events from VideoViewHolder reach the
 * visible page only when it is a PlaceVideoFragment. Methods that touch the adapter or item need
 * bind to have run first.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public final class PhotosAtPlacesCarouselViewHolder extends BaseViewHolder<PlacePhotoItem> implements VideoViewHolder {

    public final HomeAdapter.HomePhotosAtPlacesListener listener;
    public final Fragment fragment;
    /**
     * Replaced on every bind; null until the first bind, so getCurrentFragment and bindLikeCounts
     * need bind to have run.
     */
    public PhotoPagerAdapter adapter;
    /**
     * Kept so the previous mediator can be detached when the holder is rebound.
     */
    private TabLayoutMediator tabLayoutMediator;
    /**
     * The inflated view is bound on the first getBinding call, through a provider that reads this
     * holder's itemView.
     */
    public final LazyValue<HomePhotosCarouselBinding> binding = LazyKt2.lazyNoMode(new ItemViewBindingProvider(this));
    public PlacePhotoItem item;

    public PhotosAtPlacesCarouselViewHolder(@NonNull ViewGroup parent, HomeAdapter.HomePhotosAtPlacesListener listener, Fragment fragment) {
        super(ViewExtensionsKt.inflate(parent, R.layout.home_photos_at_places_carousel_view_holder, false));
        this.listener = listener;
        this.fragment = fragment;
    }

    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Reports both the row's adapter position and the page index, then shows that page's
            // details from the item set by bind.
            listener.onPhotoRangeChanged(getBindingAdapterPosition(), position);
            PhotoAtPlaceBinder.bind(getBinding(), getItem().getPhoto().getPhotoAtPlaceVMS().get(position), listener);
            super.onPageSelected(position);
        }
    };

    public final HomePhotosCarouselBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public void bind(@NonNull PlacePhotoItem item) {
        setItem(item);
        adapter = new PhotoPagerAdapter(fragment, item.getPhoto().getPhotoAtPlaceVMS(), listener);
        // The stored current index must be a valid position in the view model list, otherwise get
        // throws.
        PhotoAtPlaceBinder.bind(getBinding(), item.getPhoto().getPhotoAtPlaceVMS().get(item.getPhoto().getCurrentIndex()), listener);
        Logger.log("Size "+item.getPhoto().getPhotoAtPlaceVMS().size(),"SRD");
        ViewPager2 viewPager = getBinding().viewPager;
        // Keeps one page on each side of the visible one created off screen.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);

        // Without detaching, the previous mediator would stay linked to the same tab layout and
        // pager alongside the new one.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager,
                (tab, position) -> configureTab(tab, position));
        tabLayoutMediator.attach();

        // Unregistering first keeps the jump to the saved index from being reported as a page
        // selection. Registering again afterwards leaves exactly one registration across rebinds
        // instead of adding a duplicate.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        viewPager.setCurrentItem(item.getPhoto().getCurrentIndex(), false);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // Mute button: notifies the listener, asks the visible video page, if any, to update its
        // volume, then picks the mute or unmute icon from the application's isReady state.
        getBinding().imgVwMuteUnmute.setOnClickListener((v)->{
            listener.onSeeAllClicked();
            PlaceVideoFragment currentFragment = getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.updateVolume();
            }
           getBinding().imgVwMuteUnmute.setImageDrawable(ResourceUtils.getDrawable(GarveNexApplication.getInstance().isReady() ?  R.drawable.ic_unmute_video : R.drawable.ic_mute_video));
        });
    }

    public static final void configureTab(@NonNull TabLayout.Tab tab, int position) {
        // Tabs only act as page indicators and need no setup.
    }

    public final void bindLikeCounts(@NonNull PhotoAtPlaceVM photoAtPlaceVM){
        int currentItem = getBinding().viewPager.getCurrentItem();
        // Counts apply only when the visible page shows the same content id, so updates for other
        // pages are ignored. The comparison calls equals on the current page's id, which must be
        // non-null.
        if(adapter.getItems()
                .get(currentItem).getContentDTO().getId().equals(photoAtPlaceVM.getContentDTO().getId())) {
            getBinding().layoutActions.btnComments.setText(ResourceUtils.getString(R.string.btn_comments_count, photoAtPlaceVM.getCommentsQty()));
            getBinding().layoutActions.btnLikes.setText(ResourceUtils.getString(R.string.btn_likes_count, photoAtPlaceVM.getLikesQty()));
            getBinding().layoutActions.btnLike.setSelected(photoAtPlaceVM.getAlreadyLiked());
            getBinding().layoutActions.btnLike.setEnabled(true);
        }
    }


    @Override
    public void onPlayerReady(ExoPlayer player) {
        Logger.log("onPrePlay", "SRD");
        // Player events are dropped when the visible page is not a video fragment.
        PlaceVideoFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onPrePlay(player);
        }
    }

    @Override
    public void onPositionChanged(long position) {
        Logger.log("updateLastPosition", "SRD");
        PlaceVideoFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            getBinding().viewPager.getCurrentItem();
        }
    }

    /**
     * Returns null when the page's fragment is not a PlaceVideoFragment, including when
     * getFragmentAt yields null, since instanceof is false for null.
     */
    public final PlaceVideoFragment getCurrentFragment() {
        PlaceVideoFragment currentFragment = null;
        int currentItem = getBinding().viewPager.getCurrentItem();
        Fragment fragment = adapter.getFragmentAt(currentItem);
        if (fragment instanceof PlaceVideoFragment) {
            currentFragment = (PlaceVideoFragment) fragment;
        }
        return currentFragment;
    }

    @Override
    public void onPlaybackStopped() {
        Logger.log("onPlayCanceled", "SRD");
        PlaceVideoFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.stopPlayback();
        }
    }

    @Override
    public void onPlaybackStarted() {
        Logger.log("onPlay", "SRD");
        PlaceVideoFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onPlayStarted();
        }
    }

    /**
     * Null until bind has run.
     */
    public final PlacePhotoItem getItem() {
        return item;
    }

    public final void setItem(PlacePhotoItem item) {
        this.item = item;
    }


}
