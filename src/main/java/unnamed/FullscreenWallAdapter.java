/*
 * Pages a list of profile pictures in a ViewPager, one full-screen zoomable image per page.
 * instantiateItem inflates a page, sets zoom or a fixed scale type and the background, and
 * attaches a tap listener. It loads the picture from its local path when there is one, otherwise
 * from its URL sized to the screen. The page view itself is the key object the pager tracks. The
 * list can be replaced, extended or shrunk, each followed by notifyDataSetChanged, and because
 * getItemPosition always returns POSITION_NONE every page is rebuilt after such a change.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

public class FullscreenWallAdapter
        extends PagerAdapter {


    public List<ProfilePicture> items;
    public ScreenDTO screen;
    public ImageView.ScaleType scaleType;
    public int backgroundRes;
	/**
	 * Read when a page is built, so pages created before setListener get no tap handling until
	 * they are recreated.
	 */
	public OnImageTapListener listener;

	public FullscreenWallAdapter(ScreenDTO mScreen,
								 ImageView.ScaleType scaleType,
								 @DrawableRes int background){
        this.screen = mScreen;
        this.scaleType = scaleType;
        this.backgroundRes = background;
	}


	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		final LayoutInflater mInflater = (LayoutInflater) GarveNexApplication.getInstance()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = mInflater.inflate(R.layout.layout_fullscreen_wall_image,
				container, false);

		// items must be set before pages are built; getCount returns 0 while it is null, so the
		// pager asks for no pages.
		final ProfilePicture picture = this.items.get(position);

		final GestureImageView imageView = view.findViewById(R.id.gst_img_wall);
		// FIT_CENTER pages get gesture zoom up to 3x and fill the viewport; any other scale type
		// is applied directly to the image view.
		if(this.scaleType.equals(ImageView.ScaleType.FIT_CENTER)) {
            imageView.getController().getSettings()
                    .setMaxZoom(3f)
                    .setFillViewport(true);
        }else{
            imageView.setScaleType(this.scaleType);
        }
        view.findViewById(R.id.root_view).setBackgroundResource(this.backgroundRes);
        this.loadImageFor(picture, imageView);
		this.attachGestureListener(picture, imageView);

		container.addView(view);

		return view;
	}

	public final void attachGestureListener(final ProfilePicture picture,
                                       GestureImageView imageView) {
		// With no listener, the gesture controller keeps whatever listener it already had.
		if(this.listener == null) return;
		imageView.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
			@Override
			public void onDown(MotionEvent e) {

			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if(listener != null)
					listener.onImageTapped(picture);
				// Returns false after notifying, so the tap is not reported as consumed.
				return false;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent event) {
				return false;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				return false;
			}

			@Override
			public void onLongPress(MotionEvent e) {

			}

			@Override
			public void onUpOrCancel(MotionEvent e) {

			}
		});
	}


    @Override
	public void destroyItem(ViewGroup container, int position, Object view) {
		// The object is the view returned by instantiateItem, which isViewFromObject compares by
		// identity.
		container.removeView((View) view);
	}

    @Override
	public boolean isViewFromObject(View view, Object key) {
		return view == key;
	}

	@Override
	public int getItemPosition(Object object) {
		// Makes the pager drop and re-instantiate all pages on notifyDataSetChanged, so item
		// changes always show.
		return PagerAdapter.POSITION_NONE;
	}

	public final boolean isValidPosition(int position){
		// For example, with three items positions 0 to 2 pass, while 3 and -1 fail.
		return this.items != null && !this.items.isEmpty() &&
				position < this.items.size() && position != -1;
	}

	@Override
	public int getCount() {
        return this.items != null ? this.items.size() : 0;
	}



	public void setItems(List<ProfilePicture> items){
		// Stores the given list reference, so later adds and removals go into the caller's list.
		this.items = items;
		this.notifyDataSetChanged();
	}

    public void setListener(OnImageTapListener listener) {
        this.listener = listener;
    }

	public final void loadImageFor(ProfilePicture picture, ImageView imageView) {
		// A null or empty local path falls back to the remote URL.
		if(picture.getLocalPath() != null && !picture.getLocalPath().isEmpty()){
			this.loadLocalImage(picture, imageView);
		}else{
			this.loadRemoteImage(picture, imageView);
		}
	}

	public final void loadLocalImage(ProfilePicture picture, ImageView imageView) {
		// Posted, so the load runs later from the view's message queue rather than during
		// instantiateItem.
		imageView.post(() -> ImageLoader.getInstance().load(imageView,
				picture.getLocalPath()));
	}

	public final void loadRemoteImage(ProfilePicture picture, ImageView imageView) {

        // The request is sized to the screen dimensions and the picture's aspect ratio.
        final ImageRequest request = AvatarImageFactory.fullScreen(this.screen.getWidth(),
                this.screen.getHeight(),
                picture.getUrl(),
                picture.getAspectRatio());
        imageView.post(() -> loadImage(imageView, request));

	}

	private void loadImage(ImageView imageView, ImageRequest request) {

        ImageLoader.getInstance().load(imageView, request, new ImageLoadCallback() {
			@Override
			public void onComplete() {
				imageView.setImageResource(R.drawable.placeholder_big_profile);
			}

			@Override
			public void onError(@Nullable String message) {
				// A failed load shows the large profile placeholder.
				imageView.setImageResource(R.drawable.placeholder_big_profile);
			}
		});

	}

	public ProfilePicture getItem(int position) {
		if (isValidPosition(position))
			return this.items.get(position);
		else return null;
	}

    public void addItems(List<ProfilePicture> items) {
        // Creates the list on the first add, so addItems works before setItems.
        if (this.items == null)
            this.items = new ArrayList<>();

        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void removeItem(int position) {
	    // Invalid positions are ignored without notifying.
	    if(!this.isValidPosition(position)) return;
	    this.items.remove(position);
	    this.notifyDataSetChanged();
    }

    public interface OnImageTapListener{
		void onImageTapped(ProfilePicture picture);
	}
}
