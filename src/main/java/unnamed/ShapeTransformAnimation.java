/*
 * Wraps a Lottie trim path as a tree node that animates three float properties. It builds keyframe
 * animations from the trim path's start, end and offset values, held in the position, rotation and
 * scale fields respectively. It registers them on the owning layer and subscribes to their
 * updates, and any change in one of them is passed on to the listeners added through addListener.
 * It adds nothing when nodes are collected.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import java.util.ArrayList;
import java.util.List;

public class ShapeTransformAnimation implements TreeNode, BaseKeyframeAnimation.AnimationListener {
   public final BaseKeyframeAnimation<?, Float> positionAnimation;
   public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList();
   public final boolean hidden;
   public final String name;
   public final BaseKeyframeAnimation<?, Float> rotationAnimation;
   public final BaseKeyframeAnimation<?, Float> scaleAnimation;
   public final ShapeTrimPath.Type type;

   public ShapeTransformAnimation(BaseLayer layer, ShapeTrimPath trimPath) {
      this.name = trimPath.getName();
      this.hidden = trimPath.isHidden();
      this.type = trimPath.getType();
      this.positionAnimation = trimPath.getStart().createAnimation();
      this.rotationAnimation = trimPath.getEnd().createAnimation();
      this.scaleAnimation = trimPath.getOffset().createAnimation();
      // Adding the animations to the layer lets the layer drive their progress; the update
      // listeners below then forward each change.
      layer.addAnimation(this.positionAnimation);
      layer.addAnimation(this.rotationAnimation);
      layer.addAnimation(this.scaleAnimation);
      this.positionAnimation.addUpdateListener(this);
      this.rotationAnimation.addUpdateListener(this);
      this.scaleAnimation.addUpdateListener(this);
   }

   @Override
   public void onValueChanged() {
      // Uses an indexed loop over the listener list. Each of the three animations calls this
      // method when it changes, so a frame that moves all three notifies every listener up to
      // three times.
      for(int i = 0; i < this.listeners.size(); ++i) {
         ((BaseKeyframeAnimation.AnimationListener)this.listeners.get(i)).onValueChanged();
      }

   }

   public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
      this.listeners.add(listener);
   }

   @Override
   public void collectNodes(List<TreeNode> before, List<TreeNode> after) {
   }

   public BaseKeyframeAnimation<?, Float> getRotationAnimation() {
      return this.rotationAnimation;
   }

   public BaseKeyframeAnimation<?, Float> getScaleAnimation() {
      return this.scaleAnimation;
   }

   public BaseKeyframeAnimation<?, Float> getPositionAnimation() {
      return this.positionAnimation;
   }

   public ShapeTrimPath.Type getType() {
      return this.type;
   }

   @Override
   public String getName() {
      return this.name;
   }

   public boolean isHidden() {
      return this.hidden;
   }
}
