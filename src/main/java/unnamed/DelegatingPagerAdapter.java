/*
 * Pager adapter over a list of ChatMedia that hands page creation and destruction to a
 * PagerDelegateManager holding two delegate adapters. Both delegates are built with the same page
 * callback and receive the same display options and loaded signal. Any change to the list calls
 * notifyDataSetChanged, and because getItemPosition always reports POSITION_NONE, the pager then
 * rebuilds every page instead of reusing existing ones.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DelegatingPagerAdapter extends PagerAdapter {


    public interface PageCallback {

        int getCurrentPosition();

        void onMediaTapped();
    }

    public FullScreenCameraPagerAdapter primaryAdapter;
    public SecondaryPagerAdapter secondaryAdapter;
    public PagerDelegateManager<ChatMedia> delegateManager;
    public List<ChatMedia> items = new ArrayList<>();

    /**
     * The delegate adapters are registered with the manager in this order: primary first, then
     * secondary.
     */
    public DelegatingPagerAdapter(PageCallback pageCallback) {

        primaryAdapter = new FullScreenCameraPagerAdapter(pageCallback);
        secondaryAdapter = new SecondaryPagerAdapter(pageCallback);

        delegateManager = new PagerDelegateManager<>();
        delegateManager.addDelegate(primaryAdapter);
        delegateManager.addDelegate(secondaryAdapter);
    }

    public void setLoadingState(boolean showHud, boolean showFullScreen) {
        primaryAdapter.setOptions(showHud, showFullScreen);
        secondaryAdapter.setOptions(showHud, showFullScreen);
    }

    public List<ChatMedia> getItems() {
        return items;
    }

    public void resetDelegates() {

        primaryAdapter.markLoaded();
        secondaryAdapter.markLoaded();
    }


    /**
     * Only a null or empty list is guarded; any other position must be in range, or get throws
     * IndexOutOfBoundsException.
     */
    public boolean isSpecialItemAt(int position) {
        return items != null && !items.isEmpty() &&
                items.get(position).getType() == 102;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        delegateManager.destroyItem(position);
        container.removeView((View) object);
    }

    /**
     * The position must be valid for the current list; after removal, every page is rebuilt
     * because of the -2 returned by getItemPosition.
     */
    public final void removeItemAt(int position) {

        if (items != null) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * indexOf matches with equals, so only the first equal item is removed, and nothing happens
     * when no item matches.
     */
    public void removeItem(ChatMedia special) {

        if (items != null) {

            int positionToRemove = items.indexOf(special);

            if (positionToRemove != -1) {

                removeItemAt(positionToRemove);
            }
        }
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here. A null list is allowed and reads as a count of 0.
     */
    public void setItems(List<ChatMedia> items) {

        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Offsets go to the primary delegate only; the secondary one is not told about the move.
     */
    public void onItemMoved(int fromPosition, int toPosition) {

        if (primaryAdapter != null) {
            primaryAdapter.setOffsets(fromPosition, toPosition);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return delegateManager.instantiateItem(items, container, position);

    }

    // -2 (POSITION_NONE): pages are recreated on every data change
    @Override
    public int getItemPosition(Object object) {

        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Compares by identity, so whatever instantiateItem returns must be the page View itself;
        // destroyItem relies on this too when it casts the object to View.
        return view == object;
    }

}
