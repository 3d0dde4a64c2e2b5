package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Применяет эффекты к пути в порядке, обратном порядку их добавления
 */
public class PathEffectChain {
	
	public final List<ShapeTransformAnimation> effects = new ArrayList<>();
	
	
	public void addEffect(ShapeTransformAnimation effect) {
		effects.add(effect);
	}
	
	
	/**
	 * Runs from the last added effect back to the first, so the effect added most recently reaches
	 * the path first.
	 */
	public void applyEffects(Path motionPath) {
		for (int i = effects.size() - 1; i >= 0; i--) {
			MotionPathUtils.applyTo(motionPath, effects.get(i));
		}
	}
	
	
}
