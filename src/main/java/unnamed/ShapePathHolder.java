/*
 * Caches a Compose Path for a shape made of a rectangle and an oval. The path is rebuilt only on
 * first use or when the flipped argument changes. A call with a different density but the same
 * flipped value returns the cached path unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.Path;

public final class ShapePathHolder {

	public Path path;

	public boolean flipped;

	public final Path getPath(
			ScreenDensity density,
			boolean flipped
	) {
		NullChecks.checkNotNullParameter(
				density,
				"density"
		);
		Path path = this.path;
		if (this.flipped != flipped || path == null) {
			this.flipped = flipped;
			if (path == null) {
				path = PathWrappersKt.newPath();
				this.path = path;
			}

			// Reuses the cached Path object instead of allocating a new one on each rebuild.
			path.reset();
			float x = density.toPx(Dimensions.width());
			float y = x * 0.5F;
			// The rectangle spans half the height horizontally: the right half when flipped, the
			// left half otherwise. Its depth is half the width. For example, with width 20px and
			// height 40px unflipped, the rectangle runs from 0 to 20 across and 0 to 10 down.
			float left = flipped ? density.toPx(Dimensions.height()) * 0.5F : 0.0F;
			float right = flipped ? density.toPx(Dimensions.height()) : density.toPx(Dimensions.height()) * 0.5F;
			path.addRect(new Rect2(
					left,
					0.0F,
					right,
					y
			));
			x = density.toPx(Dimensions.width());
			y = density.toPx(Dimensions.height());
			// The oval fills height by width. In the same example it spans 0 to 40 across and 0 to
			// 20 down.
			path.addOval(new Rect2(
					0.0F,
					0.0F,
					y,
					x
			));
		}

		return path;
	}
}
