package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public final class BundleSizes {
	public static final BundleSizes INSTANCE = new BundleSizes();

	/**
	 * Only bundle and key go through Intrinsics.checkNotNullParameter. The value is passed to the bundle as given.
	 */
	public static final void putSize(Bundle bundle, String key, Size value) {
		Intrinsics.checkNotNullParameter(bundle, "bundle");
		Intrinsics.checkNotNullParameter(key, "key");
		bundle.putSize(key, value);
	}

	public static final void putSizeF(Bundle bundle, String key, SizeF value) {
		Intrinsics.checkNotNullParameter(bundle, "bundle");
		Intrinsics.checkNotNullParameter(key, "key");
		bundle.putSizeF(key, value);
	}
}
