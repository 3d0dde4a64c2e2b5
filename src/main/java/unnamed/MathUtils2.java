package unnamed;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;

import java.util.List;

/**
 * Key path resolution for the Lottie content copies (Lottie's MiscUtils.resolveKeyPath, whose served form takes
 * Lottie's own KeyPathElementContent): a content whose name fully resolves the key path at this depth is added to
 * the accumulator, resolved to that content.
 */
public final class MathUtils2 {
    private MathUtils2() {
    }

    public static <C extends TreeNode & KeyPathElement> void resolveKeyPath(KeyPath keyPath, int depth,
            List<KeyPath> accumulator, KeyPath currentPartialKeyPath, C content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(content.getName());
            accumulator.add(currentPartialKeyPath.resolve(content));
        }
    }
}
