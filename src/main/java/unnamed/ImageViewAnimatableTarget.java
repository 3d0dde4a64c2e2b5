/*
 * Shows a Glide-loaded resource in an ImageView and, when that resource is Animatable, starts it
 * and keeps it in `animatable` so the lifecycle callbacks onStart and onStop can resume and pause
 * it. Load start, failure and clear each reset the resource to null and then show the placeholder
 * or error drawable. Subclasses decide how a resource is put on the view through setResource.
 */
package unnamed;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewAnimatableTarget<Z> 
extends ViewTarget<ImageView, Z> implements 
Transition.ViewAdapter {
   public Animatable animatable;

   public ImageViewAnimatableTarget(ImageView imageView) {
      super(imageView);
   }

   @Override
   public void onLoadFailed(Drawable errorDrawable) {
      super.onLoadFailed(errorDrawable);
      this.setResourceInternal(null);
      this.setDrawable(errorDrawable);
   }

   @Override
   public void onLoadCleared(Drawable placeholder) {
      super.onLoadCleared(placeholder);
      // The animation is stopped here because setResourceInternal(null) below only drops the
      // reference. Without this, a cleared drawable could keep running.
      if (this.animatable != null) {
         this.animatable.stop();
      }

      this.setResourceInternal(null);
      this.setDrawable(placeholder);
   }

   @Override
   public void onResourceReady(Z resource, Transition<? super Z> 
   glideAnimation) {
      // With no transition, or when the transition reports it did not set the resource through
      // this adapter, the resource is set directly. Otherwise the transition has already put it on
      // the view, so only the animation still has to start.
      if (
         glideAnimation == null
            || !glideAnimation.transition(resource, (Transition.ViewAdapter)this)
      ) {
         this.setResourceInternal(resource);
      } else {
         this.startAnimation(resource);
      }

   }

   @Override
   public void onLoadStarted(Drawable placeholder) {
      super.onLoadStarted(placeholder);
      this.setResourceInternal(null);
      this.setDrawable(placeholder);
   }

   /**
    * Sets the resource first and then checks it for animation, so the Animatable that gets started
    * is the one now shown.
    */
   public final void setResourceInternal(Z resource) {
      this.setResource(resource);
      this.startAnimation(resource);
   }

   /**
    * Any resource that is not Animatable, null included, clears the stored reference, and onStart
    * and onStop then do nothing.
    */
   public final void startAnimation(Z resource) {
      if (resource instanceof Animatable) {
         this.animatable = (Animatable)resource;
         this.animatable.start();
      } else {
         this.animatable = null;
      }

   }

   public abstract void setResource(Z resource);

   public void setDrawable(Drawable drawable) {
      ((ImageView)this.view).setImageDrawable(drawable);
   }

   @Override
   public void onStart() {
      if (this.animatable != null) {
         this.animatable.start();
      }

   }

   @Override
   public void onStop() {
      if (this.animatable != null) {
         this.animatable.stop();
      }

   }
}
