/*
 * Lays out one to four pictures as a collage. bindPictures picks a layout by picture count,
 * inflateCollageLayout swaps it in, and bindItems loads each picture into its cell. For two to
 * four pictures, the first picture's aspect ratio chooses between the normal and the portrait
 * layout. The smaller cells in the three- and four-picture layouts are sized from screenWidth, so
 * setScreenWidth has to be called before bindPictures. Each cell shows a play button only for
 * video, a fixed icon for pdf, and a placeholder when there is no picture or loading fails.
 */
package com.garvenex.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AspectRatioUtils;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.ImageRequest;

public class CollageView extends RelativeLayout {

    public int screenWidth;
    public int spacing;
    public final ViewGroup container;

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate with a root and attachToRoot set to true returns that root, so container refers
        // to this view itself.
        container = createContainer(context);
        // spacing is one dp in pixels, and it is subtracted when sizing the small cells.
        spacing = context.getResources().getDimensionPixelSize(R.dimen._1dp);
    }

    public final ViewGroup createContainer(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return (ViewGroup) inflater.inflate(R.layout.collage_view_container, this, true);
    }

    public void bindPictures(final List<ImageRequest> pictures) {
        // A null list counts as zero pictures.
        int size = (pictures != null) ? pictures.size() : 0;

        switch (size) {
            case 4:
                bindFourPictures(pictures);
                break;
            case 3:
                bindThreePictures(pictures);
                break;
            case 2:
                bindTwoPictures(pictures);
                break;
            // Zero and one share the single-picture layout, and with no picture bindOnePicture
            // shows the placeholder.
            case 0:
            case 1:
                bindOnePicture(pictures);
                break;
            // Five or more pictures also use the four-picture layout.
            default:
                bindFourPictures(pictures);
                break;
        }
    }

    public final void bindFourPictures(final List<ImageRequest> pictures) {
        // -1 means there is no first picture. Only a real ratio that AspectRatioUtils reports as
        // portrait selects the portrait variant.
        final float aspectRatio = getFirstAspectRatio(pictures);
        int layout = R.layout.collage_view_four_pictures;
        if (aspectRatio != -1.0F && AspectRatioUtils.isPortrait(aspectRatio)) {
            layout = R.layout.collage_view_four_pictures_portrait;
        }

        View fourView = inflateCollageLayout(layout);

        List<View> playButtons = new ArrayList<>();
        playButtons.add(fourView.findViewById(R.id.collage_view_play_1));
        playButtons.add(fourView.findViewById(R.id.collage_view_play_2));
        playButtons.add(fourView.findViewById(R.id.collage_view_play_3));
        playButtons.add(fourView.findViewById(R.id.collage_view_play_4));

        List<AppCompatImageView> images = new ArrayList<>();
        AppCompatImageView present1ImageView = fourView.findViewById(R.id.collage_view_pic_1);
        AppCompatImageView present2ImageView = fourView.findViewById(R.id.collage_view_pic_2);
        AppCompatImageView present3ImageView = fourView.findViewById(R.id.collage_view_pic_3);
        AppCompatImageView present4ImageView = fourView.findViewById(R.id.collage_view_pic_4);

        // Integer division runs before the subtraction. For example, screenWidth 1080 and spacing
        // 3 give 1080/3 = 360, minus 6, so cells two to four are 354 px squares while the first
        // cell keeps its layout size.
        float cell = screenWidth / 3 - (spacing * 2);
        present2ImageView.getLayoutParams().width = (int) cell;
        present2ImageView.getLayoutParams().height = (int) cell;
        present3ImageView.getLayoutParams().width = (int) cell;
        present3ImageView.getLayoutParams().height = (int) cell;
        present4ImageView.getLayoutParams().width = (int) cell;
        present4ImageView.getLayoutParams().height = (int) cell;

        images.add(present1ImageView);
        images.add(present2ImageView);
        images.add(present3ImageView);
        images.add(present4ImageView);

        bindItems(pictures, images, playButtons);
    }

    public final void bindThreePictures(final List<ImageRequest> pictures) {
        final float aspectRatio = getFirstAspectRatio(pictures);
        int layout = R.layout.collage_view_three_pictures;
        if (aspectRatio != -1.0F && AspectRatioUtils.isPortrait(aspectRatio)) {
            layout = R.layout.collage_view_three_pictures_portrait;
        }

        View threeView = inflateCollageLayout(layout);

        List<View> playButtons = new ArrayList<>();
        playButtons.add(threeView.findViewById(R.id.collage_view_play_1));
        playButtons.add(threeView.findViewById(R.id.collage_view_play_2));
        playButtons.add(threeView.findViewById(R.id.collage_view_play_3));

        List<AppCompatImageView> images = new ArrayList<>();
        AppCompatImageView pictureImageView = threeView.findViewById(R.id.collage_view_pic_1);
        AppCompatImageView pictureImageView1 = threeView.findViewById(R.id.collage_view_pic_2);
        AppCompatImageView pictureImageView2 = threeView.findViewById(R.id.collage_view_pic_3);

        // Two columns work the same way: 1080/2 = 540, minus 3, gives 537 px squares for cells two
        // and three.
        float cell = screenWidth / 2 - spacing;
        pictureImageView1.getLayoutParams().width = (int) cell;
        pictureImageView1.getLayoutParams().height = (int) cell;
        pictureImageView2.getLayoutParams().width = (int) cell;
        pictureImageView2.getLayoutParams().height = (int) cell;

        images.add(pictureImageView);
        images.add(pictureImageView1);
        images.add(pictureImageView2);

        bindItems(pictures, images, playButtons);
    }

    public final void bindTwoPictures(final List<ImageRequest> pictures) {
        final float aspectRatio = getFirstAspectRatio(pictures);
        int layout = R.layout.collage_view_two_pictures;
        if (aspectRatio != -1.0F && AspectRatioUtils.isPortrait(aspectRatio)) {
            layout = R.layout.collage_view_two_pictures_portrait;
        }
        View twoView = inflateCollageLayout(layout);

        List<View> playButtons = new ArrayList<>();
        playButtons.add(twoView.findViewById(R.id.collage_view_play_1));
        playButtons.add(twoView.findViewById(R.id.collage_view_play_2));

        List<AppCompatImageView> images = new ArrayList<>();
        AppCompatImageView pictureImageView = twoView.findViewById(R.id.collage_view_pic_1);
        AppCompatImageView pictureImageView1 = twoView.findViewById(R.id.collage_view_pic_2);

        // Both two-picture cells keep the sizes given in the layout.
        images.add(pictureImageView);
        images.add(pictureImageView1);

        bindItems(pictures, images, playButtons);
    }

    public final float getFirstAspectRatio(List<ImageRequest> pictures) {
        // A null or empty list yields -1, the value the bind methods check for.
        return (pictures != null && !pictures.isEmpty()) ? pictures.get(0).getAspectRatio() : -1.0F;
    }

    public final void bindOnePicture(final List<ImageRequest> pictures) {
        View oneView = inflateCollageLayout(R.layout.collage_view_one_picture);
        AppCompatImageView pictureImageView = oneView.findViewById(R.id.collage_view_pic_1);
        View playButton = oneView.findViewById(R.id.collage_view_play_1);
        ImageRequest picture = (pictures != null && !pictures.isEmpty()) ? pictures.get(0) : null;
        bindItem(picture, pictureImageView, playButton);
    }

    public final View inflateCollageLayout(int layout) {
        LayoutInflater layoutInflater  = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so the view is not added here; it is added to container explicitly
        // once the old children are cleared.
        View inflateView = layoutInflater.inflate(layout, this, false);
        // Clearing first stops each bind call from stacking a new collage on top of the previous
        // one.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(inflateView);
        container.invalidate();
        // These calls make the freshly added collage redraw and be measured again.
        container.requestLayout();
        return inflateView;
    }

    public final void bindItems(final List<ImageRequest> pictures, List<AppCompatImageView> images, List<View> playButtons) {
        // With no pictures, the cells stay as the layout inflated them and get no placeholder.
        if (pictures == null || pictures.isEmpty()) return;
        int index = 0;
        for (final ImageRequest picture : pictures) {
            // The layouts hold at most four cells; extra pictures are not shown.
            if (index >= images.size() || index >= playButtons.size()) break;
            // Pictures and cells pair by position, so the first picture goes into the cell that
            // the three- and four-picture layouts leave unsized.
            bindItem(picture, images.get(index), playButtons.get(index));
            index++;
        }
    }

    public final void bindItem(ImageRequest picture, AppCompatImageView pictureImageView, View playButton) {
        // A missing picture gets only the placeholder, and its play button keeps the visibility it
        // was inflated with.
        if (picture == null) {
            ImageLoader.getInstance().loadResource(pictureImageView, R.drawable.placeholder_big_profile);
            return;
        }

        // Content types are compared exactly, so a value such as "Video" or "application/pdf"
        // falls through to a normal image load.
        boolean isVideo = "video".equals(picture.getContentType());
        boolean isPdf = "pdf".equals(picture.getContentType());

        playButton.setVisibility(isVideo ? View.VISIBLE : View.GONE);

        if (isPdf) {
            pictureImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.getInstance().loadResource(pictureImageView, R.drawable.pdf_file_icon);
            // The pdf background goes on the image's parent, which is cast to View.
            View parent = (View) pictureImageView.getParent();
            parent.setBackgroundResource(R.drawable.pdf_gradient_background);
            // Pdf cells never load the picture itself.
            return;
        }

        ImageLoader.getInstance().load(pictureImageView, picture, new ImageLoadCallback() {
            @Override
            public void onComplete() {

            }
            @Override
            public void onError(String error) {
                // A failed load shows the same placeholder used for a missing picture.
                ImageLoader.getInstance().loadResource(pictureImageView, R.drawable.placeholder_big_profile);
            }
        });
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * The new width only affects bindings made after this call; cells already sized are not
     * resized.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }
}
