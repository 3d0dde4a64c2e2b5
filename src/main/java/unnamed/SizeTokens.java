/*
 * Holds one shared instance with two sizes fixed at class load and builds a ColorSet from up to 21
 * colors. In defaultColors, each bit of defaultFlags, from 1 for the first color parameter up to
 * 1048576 for the twenty-first, picks a theme-derived default instead of the passed value. Several
 * defaults are derived from a color resolved just before them, so colors are resolved strictly in
 * parameter order.
 */
package unnamed;

public final class SizeTokens {

	public static final SizeTokens INSTANCE;
	public static final float maxWidth;
	public static final float minTouchSize;

	static {
		SizeTokens tokens = new SizeTokens();
		INSTANCE = tokens;

		minTouchSize = FloatUtils.dp(56);
		maxWidth = FloatUtils.dp(280);
	}


	/**
	 * The sizes are static, so every instance's getters return the same two values.
	 */
	public final float getMinTouchSize() {
		return minTouchSize;
	}

	public final float getMaxWidth() {
		return maxWidth;
	}


	public final ColorSet defaultColors(
			long contentColor,
			long disabledContentColor,
			long backgroundColor,
			long borderColor,
			long textColor,
			long selectedIconColor,
			long selectedTextColor,
			long selectedIndicatorColor,
			long unselectedTextColor,
			long disabledTextColor,
			long disabledIconColor,
			long iconColor,
			long avatarCola,
			long avatarColb,
			long avatarColc,
			long avatarCold,
			long avatarColf,
			long avatarColg,
			long idleColor,
			long focusColor,
			long pressedColor,
			Composer composer,
			int dirtyA,
			int dirtyB,
			int dirtyC,
			int defaultFlags
	) {
		long colA;
		long colB;
		long colC;
		long colD;
		long colE;
		long colF;
		long colG;
		long colH;
		long colI;
		long colJ;
		long colK;
		long colL;
		long colM;
		long colN;
		long colO;
		long colP;
		long colQ;
		long colR;
		long colS;
		long colT;
		long colU;
		// Opens a replaceable group that is closed just before the single return. No path leaves
		// in between, so the two calls stay balanced.
		composer.startReplaceableGroup(137433512);
		// Bit 1 takes the current LocalContentColor at LocalContentAlpha, both read from the
		// composer.
		if ((defaultFlags & 1) != 0) {
			colA = ColorCopyKt.copy(
					composer.consume(LocalContentColor.getKey()).getValue(),
					((Number) composer.consume(LocalContentAlpha.getKey())).floatValue(),
					0.0f,
					0.0f,
					0.0f,
					14,
					null
			);
		} else {
			colA = contentColor;
		}
		// This default builds on colA, the content color already resolved. With bit 2 set and bit
		// 1 clear, the caller's contentColor is copied with ContentAlpha.high. The same pattern
		// gives colH from colG, colK from colJ, colN from colM, colR from colQ and colU from colT.
		if ((defaultFlags & 2) != 0) {
			colB = ColorCopyKt.copy(colA, ContentAlpha.INSTANCE.high(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
		} else {
			colB = disabledContentColor;
		}
		if ((defaultFlags & 4) != 0) {
			// Theme primary with alpha 0.12; other fixed alphas used below are 0.42 and 0.54.
			colC = ColorCopyKt.copy(MaterialTheme.INSTANCE.colors(composer, 0).getPrimary(), 0.12f, 0.0f, 0.0f, 0.0f, 14, null);
		} else {
			colC = backgroundColor;
		}
		if ((defaultFlags & 8) != 0) {
			colD = MaterialTheme.INSTANCE.colors(composer, 0).getSurface();
		} else {
			colD = borderColor;
		}
		if ((defaultFlags & 16) != 0) {
			colE = MaterialTheme.INSTANCE.colors(composer, 0).getBackground();
		} else {
			colE = textColor;
		}
		if ((defaultFlags & 32) != 0) {
			colF = ColorCopyKt.copy(MaterialTheme.INSTANCE.colors(composer, 0).getSurface(), ContentAlpha.INSTANCE.medium(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
		} else {
			colF = selectedIconColor;
		}
		if ((defaultFlags & 64) != 0) {
			colG = ColorCopyKt.copy(MaterialTheme.INSTANCE.colors(composer, 0).getPrimary(), 0.42f, 0.0f, 0.0f, 0.0f, 14, null);
		} else {
			colG = selectedTextColor;
		}
		if ((defaultFlags & 128) != 0) {
			colH = ColorCopyKt.copy(colG, ContentAlpha.INSTANCE.high(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
		} else {
			colH = selectedIndicatorColor;
		}
		if ((defaultFlags & 256) != 0) {
			colI = MaterialTheme.INSTANCE.colors(composer, 0).getBackground();
		} else {
			colI = unselectedTextColor;
		}
		if ((defaultFlags & 512) != 0) {
			colJ = ColorCopyKt.copy(
					MaterialTheme.INSTANCE.colors(composer, 0).getPrimary(),
					0.54f,
					0.0f,
					0.0f,
					0.0f,
					14,
					null
			);
		} else {
			colJ = disabledTextColor;
		}
		if ((defaultFlags & 1024) != 0) {
			colK = ColorCopyKt.copy(colJ, ContentAlpha.INSTANCE.high(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
		} else {
			colK = disabledIconColor;
		}
		if ((defaultFlags & 2048) != 0) {
			// Reuses colJ with no alpha change, so iconColor's default equals the resolved
			// disabledTextColor value, whether that value came from the caller or from the theme.
			colL = colJ;
		} else {
			colL = iconColor;
		}
		if ((defaultFlags & 4096) != 0) {
			colM = ColorCopyKt.copy(
					MaterialTheme.INSTANCE.colors(composer, 0).getPrimary(),
					0.54f,
					0.0f,
					0.0f,
					0.0f,
					14,
					null
			);
		} else {
			colM = avatarCola;
		}
		if ((defaultFlags & 8192) != 0) {
			colN = ColorCopyKt.copy(colM, ContentAlpha.INSTANCE.high(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
		} else {
			colN = avatarColb;
		}
		if ((defaultFlags & 16384) != 0) {
			colO = MaterialTheme.INSTANCE.colors(composer, 0).getBackground();
		} else {
			colO = avatarColc;
		}
		if ((32768 & defaultFlags) != 0) {
			colP = ColorCopyKt.copy(MaterialTheme.INSTANCE.colors(composer, 0).getSurface(), ContentAlpha.INSTANCE.medium(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
		} else {
			colP = avatarCold;
		}
		if ((65536 & defaultFlags) != 0) {
			// Primary at ContentAlpha.disabled, as also at bit 524288. The next bit in each case
			// copies the result again with ContentAlpha.high.
			colQ = ColorCopyKt.copy(MaterialTheme.INSTANCE.colors(composer, 0).getPrimary(), ContentAlpha.INSTANCE.disabled(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
		} else {
			colQ = avatarColf;
		}
		if ((131072 & defaultFlags) != 0) {
			colR = ColorCopyKt.copy(colQ, ContentAlpha.INSTANCE.high(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
		} else {
			colR = avatarColg;
		}
		if ((262144 & defaultFlags) != 0) {
			colS = MaterialTheme.INSTANCE.colors(composer, 0).getBackground();
		} else {
			colS = idleColor;
		}
		if ((524288 & defaultFlags) != 0) {
			colT = ColorCopyKt.copy(MaterialTheme.INSTANCE.colors(composer, 0).getPrimary(), ContentAlpha.INSTANCE.disabled(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
		} else {
			colT = focusColor;
		}
		if ((1048576 & defaultFlags) != 0) {
			colU = ColorCopyKt.copy(colT, ContentAlpha.INSTANCE.high(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
		} else {
			colU = pressedColor;
		}
		// The arguments are not in parameter order: the background value goes fifteenth, and the
		// selected indicator value follows the unselected text value. Changes must keep this order
		// aligned with ColorSetImpl's constructor.
		ColorSetImpl colorSetImpl = new ColorSetImpl(
				colA,
				colB,
				colD,
				colE,
				colF,
				colG,
				colI,
				colH,
				colJ,
				colK,
				colL,
				colM,
				colN,
				colO,
				colC,
				colP,
				colQ,
				colR,
				colS,
				colT,
				colU,
				null
		);
		composer.endReplaceableGroup();
		return colorSetImpl;
	}
}
