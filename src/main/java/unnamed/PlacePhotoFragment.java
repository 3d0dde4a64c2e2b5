/*
 * Shows one place photo as a full-size, center-cropped image. The PhotoAtPlaceVM travels in the
 * fragment's arguments. Once the view exists, the image is loaded and a tap stores the content in
 * the parent fragment's SelectedItemViewModel.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * A photo page of the home photos-at-places carousel: the content's main image. A tap selects the
 * content in the parent fragment's SelectedItemViewModel, as PlaceVideoFragment does for a video.
 */
public final class PlacePhotoFragment extends Fragment {
    public static final String PHOTO_CONTENT_KEY = "photo_content_key";

    /**
     * Storing the content as a Parcelable argument lets the framework restore it when the fragment
     * is recreated.
     */
    public static PlacePhotoFragment newInstance(PhotoAtPlaceVM photoAtPlaceVM) {
        PlacePhotoFragment fragment = new PlacePhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(PHOTO_CONTENT_KEY, photoAtPlaceVM);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code, with no layout file.
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the arguments are absent or hold no content, the page shows nothing and ignores taps.
        PhotoAtPlaceVM content = getArguments() == null ? null : getArguments().getParcelable(PHOTO_CONTENT_KEY);
        if (content != null) {
            ImageLoader2.INSTANCE.loadRequestSimple((ImageView) view, content.getMainImageRequest());
            // requireParentFragment throws if this fragment is not nested. Scoping the ViewModel
            // to the parent means every page shares one SelectedItemViewModel instance.
            view.setOnClickListener(v -> new ViewModelProvider(requireParentFragment()).get(SelectedItemViewModel.class).setCurrentItem(content));
        }
    }
}
