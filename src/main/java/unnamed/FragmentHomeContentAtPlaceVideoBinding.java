/*
 * Holds typed references to the views of a video item layout: a ConstraintLayout root, an
 * aspect-ratio frame, a media3 player view and a thumbnail image. inflate creates the layout and
 * hands it to bind. bind looks up each child by ID and either builds the binding or throws for the
 * first view it cannot find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.garvenex.android.R;

public final class FragmentHomeContentAtPlaceVideoBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final AspectRatioFrameLayout videoFrame;
   public final PlayerView simpleVideo;
   public final ImageView thumbVideo;

   public FragmentHomeContentAtPlaceVideoBinding(ConstraintLayout rootView, AspectRatioFrameLayout videoFrame, PlayerView simpleVideo, ImageView thumbVideo) {
      this.rootView = rootView;
      this.videoFrame = videoFrame;
      this.simpleVideo = simpleVideo;
      this.thumbVideo = thumbVideo;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static FragmentHomeContentAtPlaceVideoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentHomeContentAtPlaceVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater is told not to attach, so it returns the inflated root itself, and bind
      // always receives that root. Attaching is done by addView below, and with attachToParent
      // true, parent must not be null.
      View root = inflater.inflate(R.layout.fragment_home_content_at_place_video, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static FragmentHomeContentAtPlaceVideoBinding bind(View rootView) {
      // id is updated before each lookup, so after a failed lookup it still holds the ID of the
      // missing view for the exception message.
      int id = R.id.videoFrame;
      AspectRatioFrameLayout videoFrame = (AspectRatioFrameLayout) rootView.findViewById(id);
      if (videoFrame != null) {
         id = R.id.vw_simple_video;
         PlayerView simpleVideo = (PlayerView) rootView.findViewById(id);
         if (simpleVideo != null) {
            id = R.id.vw_thumb_video;
            ImageView thumbVideo = (ImageView) rootView.findViewById(id);
            if (thumbVideo != null) {
               // The root is cast to ConstraintLayout without a check, so a layout with any other
               // root type fails with ClassCastException.
               return new FragmentHomeContentAtPlaceVideoBinding((ConstraintLayout) rootView, videoFrame, simpleVideo, thumbVideo);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
