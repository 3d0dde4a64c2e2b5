package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

/**
 * Применяет эффекты к пути в порядке, обратном порядку их добавления
 */
public class PathEffectChain {
	
	public final List<TrimPathContent> effects = new ArrayList<>();
	
	
	public void addEffect(TrimPathContent effect) {
		effects.add(effect);
	}
	
	
	/**
	 * Runs from the last added effect back to the first, so the effect added most recently reaches
	 * the path first.
	 */
	public void applyEffects(Path motionPath) {
		for (int i = effects.size() - 1; i >= 0; i--) {
			Utils.applyTrimPathIfNeeded(motionPath, effects.get(i));
		}
	}
	
	
}
