/*
 * Converts ARGB colors to CAM16 appearance values (hue angle, chroma C, lightness J, brightness Q,
 * colorfulness M, saturation s) and the uniform J*, a*, b* coordinates, and back again. Each
 * conversion runs under a given ViewingConditions or under ViewingConditions.DEFAULT.
 * fromIntInViewingConditions runs the forward model, fromJchInViewingConditions derives the other
 * values from J, chroma and hue, and toIntInViewingConditions inverts the model to ARGB.
 * solveToIntInViewingConditions looks for a color with a requested hue, chroma and L* by halving
 * chroma around solveForJ, which in turn halves J and checks L* and distanceTo. Instances are
 * immutable once built.
 */
package unnamed;

public class ColorAppearance {
  public final float hue;
  public final float chroma;
  public final float j;
  public final float q;
  public final float m;
  public final float s;
  public final float jstar;
  public final float astar;
  public final float bstar;

  public ColorAppearance(
      float hue,
      float chroma,
      float j,
      float q,
      float m,
      float s,
      float jstar,
      float astar,
      float bstar) {
    this.hue = hue;
    this.chroma = chroma;
    this.j = j;
    this.q = q;
    this.m = m;
    this.s = s;
    this.jstar = jstar;
    this.astar = astar;
    this.bstar = bstar;
  }

  public float getHue() {
    return hue;
  }

  public float getChroma() {
    return chroma;
  }

  public float getJ() {
    return j;
  }

  public float getJstar() {
    return jstar;
  }

  public float getAstar() {
    return astar;
  }

  public float getBstar() {
    return bstar;
  }

  /**
   * The color difference is 1.41 times the Euclidean J*, a*, b* distance raised to 0.63, so it
   * grows more slowly than the raw distance: a raw distance of 1 gives 1.41, and 10 gives about
   * 6.02.
   */
  public float distanceTo(ColorAppearance other) {
    float dJ = getJstar() - other.getJstar();
    float dA = getAstar() - other.getAstar();
    float dB = getBstar() - other.getBstar();

    return (float) (Math.pow(Math.sqrt(dJ * dJ + dA * dA + dB * dB), 0.63) * 1.41);
  }

  public static ColorAppearance fromInt(int argb) {
    return fromIntInViewingConditions(argb, ViewingConditions.DEFAULT);
  }

  public static ColorAppearance fromIntInViewingConditions(int argb, ViewingConditions viewingConditions) {
    float[] xyz = ColorMath.xyzFromArgb(argb);
    float[][] matrix = ColorMath.XYZ_TO_CAM16RGB;

    // Transform XYZ values into the model's RGB space
    float rT = xyz[0] * matrix[0][0] + xyz[1] * matrix[0][1] + xyz[2] * matrix[0][2];
    float gT = xyz[0] * matrix[1][0] + xyz[1] * matrix[1][1] + xyz[2] * matrix[1][2];
    float bT = xyz[0] * matrix[2][0] + xyz[1] * matrix[2][1] + xyz[2] * matrix[2][2];

    float rD = viewingConditions.getRgbD()[0] * rT;
    float gD = viewingConditions.getRgbD()[1] * gT;
    float bD = viewingConditions.getRgbD()[2] * bT;

    // Response compression works on the magnitude, and the signum on the next lines restores the
    // sign, so a negative channel gives a negative response and 0 gives 0.
    float rAF = (float) Math.pow(viewingConditions.getFl() * Math.abs(rD) / 100.0, 0.42);
    float gAF = (float) Math.pow(viewingConditions.getFl() * Math.abs(gD) / 100.0, 0.42);
    float bAF = (float) Math.pow(viewingConditions.getFl() * Math.abs(bD) / 100.0, 0.42);
    float rA = (Math.signum(rD) * 400.0f * rAF) / (rAF + 27.13f);
    float gA = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
    float bA = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);
    float a = (float) (11.0 * rA + -12.0 * gA + bA) / 11.0f;
    float b = (float) (rA + gA - 2.0 * bA) / 9.0f;
    float h = (float) Math.atan2(b,  a);
    float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
    float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;

    // Folds the atan2 angle into [0, 360), so -90 becomes 270.
    float atanDegrees = h * 180.0f / (float) Math.PI;

    if (atanDegrees < 0.0f) {
      atanDegrees += 360.0f;
    } else if (atanDegrees >= 360.0f) {
      atanDegrees -= 360.0f;
    }

    float hueRadians = atanDegrees * (float) Math.PI / 180.0f;
    float ac = p2 * viewingConditions.getNbb();
    // J = 100 * (A / Aw)^(c*z), where A is p2 scaled by Nbb, so an achromatic response equal to
    // the white point's Aw gives a J of 100.
    float J = 100.0f * (float) Math.pow(ac / viewingConditions.getAw(), viewingConditions.getC() * viewingConditions.getZ());
    float q = (4.0f / viewingConditions.getC()) * (float) Math.sqrt(J / 100.0f) * (viewingConditions.getAw() + 4.0f) * viewingConditions.getFlRoot();
    // Hues below 20.14 are shifted up by 360. The cosine is periodic, so eHue is unchanged by the
    // shift and matches what toIntInViewingConditions computes straight from the hue.
    float huePrime = (atanDegrees < 20.14) ? atanDegrees + 360.0f : atanDegrees;
    float eHue = 0.25f * (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8);
    float p1 = eHue * (50000.0f / 13.0f) * viewingConditions.getNc() * viewingConditions.getNcb();
    float t = p1 * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
    float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.getN()), 0.73) * (float) Math.pow(t, 0.9);
    float C = alpha * (float) Math.sqrt(J / 100.0);
    float m = C * viewingConditions.getFlRoot();
    float s = 50.0f * (float) Math.sqrt((alpha * viewingConditions.getC()) / (viewingConditions.getAw() + 4.0f));
    // For J of 50, J* = 85 / 1.35 ≈ 62.96. M* is ln(1 + 0.0228 M) / 0.0228, with 43.85965 being 1
    // / 0.0228.
    float jstar = 1.7f * J / (0.007f * J + 1.0f);
    float mstar = (float) Math.log(0.0228f * m + 1.0f) * 43.85965f;
    float astar = mstar * (float) Math.cos(hueRadians);
    float bstar = mstar * (float) Math.sin(hueRadians);
    return new ColorAppearance(atanDegrees, C, J, q, m, s, jstar, astar, bstar);
  }

  public static ColorAppearance fromJch(float j, float c, float h) {
    return fromJchInViewingConditions(j, c, h, ViewingConditions.DEFAULT);
  }

  public static ColorAppearance fromJchInViewingConditions(
      float j, float c, float h, ViewingConditions viewingConditions) {
    float q = (4.0f / viewingConditions.getC()) * (float) Math.sqrt(j / 100.0)
        * (viewingConditions.getAw() + 4.0f) * viewingConditions.getFlRoot();
    float m = c * viewingConditions.getFlRoot();
    float s = 50.0f * (float) Math.sqrt(c / (float) Math.sqrt(j / 100.0)
        * viewingConditions.getC() / (viewingConditions.getAw() + 4.0f));
    float jstar = 1.7f * j / (0.007f * j + 1.0f);
    float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
    float hueRadians = h * (float) Math.PI / 180.0f;
    float astar = mstar * (float) Math.cos(hueRadians);
    float bstar = mstar * (float) Math.sin(hueRadians);
    return new ColorAppearance(h, c, j, q, m, s, jstar, astar, bstar);
  }

  public int toInt() {
    return toIntInViewingConditions(ViewingConditions.DEFAULT);
  }

  public int toIntInViewingConditions(ViewingConditions viewingConditions) {
    float alpha;
    // Zero chroma or zero J sets alpha to 0 without dividing by sqrt(0). t is then 0, so gamma, a
    // and b come out 0.
    if (getChroma() == 0.0 || getJ() == 0.0) {
      alpha = 0.0f;
    } else {
      alpha = getChroma() / (float) Math.sqrt(getJ() / 100.0);
    }

    float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.getN()), 0.73), 1.0 / 0.9);
    float hRad = getHue() * (float) Math.PI / 180.0f;

    float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
    float ac = viewingConditions.getAw()
        * (float) Math.pow(
            getJ() / 100.0,
            1.0 / viewingConditions.getC() / viewingConditions.getZ());
    float p1 = eHue * (50000.0f / 13.0f) * viewingConditions.getNc() * viewingConditions.getNcb();
    float p2 = (ac / viewingConditions.getNbb());

    float hSin = (float) Math.sin(hRad);
    float hCos = (float) Math.cos(hRad);

    float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
    float a = gamma * hCos;
    float b = gamma * hSin;
    float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
    float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
    float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

    // Inverts the compression 400 x / (x + 27.13). The max with 0 turns the base to 0 once |rA|
    // passes 400, where the denominator goes negative.
    float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
    float rC = Math.signum(rA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(rCBase, 1.0 / 0.42);
    float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
    float gC = Math.signum(gA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(gCBase, 1.0 / 0.42);
    float bCBase = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
    float bC = Math.signum(bA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(bCBase, 1.0 / 0.42);
    float rF = rC / viewingConditions.getRgbD()[0];
    float gF = gC / viewingConditions.getRgbD()[1];
    float bF = bC / viewingConditions.getRgbD()[2];

    float[][] matrix = ColorMath.CAM16RGB_TO_XYZ;
    float x = matrix[0][0] * rF + matrix[0][1] * gF + matrix[0][2] * bF;
    float y = matrix[1][0] * rF + matrix[1][1] * gF + matrix[1][2] * bF;
    float z = rF * matrix[2][0] + gF * matrix[2][1] + bF * matrix[2][2];

    return ColorSpaceUtils.argbFromXyz(x, y, z);
  }

  public static int solveToInt(float hueDegrees, float chroma, float lstar) {
    return solveToIntInViewingConditions(hueDegrees, chroma, lstar, ViewingConditions.DEFAULT);
  }

  public static int solveToIntInViewingConditions(
      float hueDegrees, float chroma, float lstar, ViewingConditions viewingConditions) {
    // Chroma below 1, or an L* that rounds to 0 or less or to 100 or more, skips the search
    // entirely; for example, lstar 99.6 rounds to 100.
    if (chroma < 1.0f || Math.round(lstar) <= 0.0f || Math.round(lstar) >= 100.0f) {
      return ColorMath.argbFromLstar(lstar);
    }
    // Clamps the hue to [0, 360], so -10 becomes 0 and 400 becomes 360.
    hueDegrees = (hueDegrees < 0.0f) ? 0.0f : Math.min(360.0f, hueDegrees);
    float high = chroma;
    float mid = chroma;
    float low = 0.0f;
    boolean isFirstLoop = true;
    ColorAppearance answer = null;
    // Binary search on chroma; the first pass tries the requested chroma as is
    while (Math.abs(low - high) >= 0.4f) {
      ColorAppearance camMid = ColorAppearance.solveForJ(hueDegrees, mid, lstar);
      // If the requested chroma works outright it is returned at once. Otherwise mid drops to
      // chroma / 2 while high stays at chroma.
      if (isFirstLoop) {
        if (camMid != null) {
          return camMid.toIntInViewingConditions(viewingConditions);
        }
        isFirstLoop = false;
      } else if (camMid == null) {
        high = mid;
      } else {
        low = mid;
        answer = camMid;
      }
      mid = low + (high - low) / 2;
    }
    if (answer == null) {
      return ColorMath.argbFromLstar(lstar);
    } else {
      return answer.toIntInViewingConditions(viewingConditions);
    }
  }

  // Binary search on J for a color whose L* is close to lstar
  public static ColorAppearance solveForJ(float hueDegrees, float chroma, float lstar) {
    float high = 100.0f;
    float low = 0.0f;
    float bestdL = 1000.0f;
    float bestdE = 1000.0f;
    ColorAppearance bestCam = null;
    // Halves [0, 100] until the width is at most 0.01, which takes 14 steps. Every step goes
    // through ViewingConditions.DEFAULT via fromJch, toInt and fromInt.
    while (Math.abs(low - high) > 0.01f) {
      float mid = low + (high - low) / 2;
      int clipped = ColorAppearance.fromJch(mid, chroma, hueDegrees).toInt();
      float clippedLstar = ColorMath.lstarFromArgb(clipped);
      float dL = Math.abs(lstar - clippedLstar);
      // Within 0.2 of the target L*, the ARGB result is read back and compared with the color at
      // its own J and chroma but the requested hue. A distance of at most 1 replaces any earlier
      // candidate, without comparing dL or dE.
      if (dL < 0.2f) {
        ColorAppearance camClipped = ColorAppearance.fromInt(clipped);
        float camClippedToCol =
            camClipped.distanceTo(
                ColorAppearance.fromJch(camClipped.getJ(), camClipped.getChroma(), hueDegrees));
        if (camClippedToCol <= 1.0f) {
          bestdL = dL;
          bestdE = camClippedToCol;
          bestCam = camClipped;
        }
      }
      if (bestdL == 0.0f && bestdE == 0.0f) {
        break;
      }
      // L* rises with J, so a result darker than the target moves the lower bound up.
      if (clippedLstar < lstar) {
        low = mid;
      } else {
        high = mid;
      }
    }
    // Returns null when no step passed both checks, which solveToIntInViewingConditions treats as
    // a miss.
    return bestCam;
  }
}
