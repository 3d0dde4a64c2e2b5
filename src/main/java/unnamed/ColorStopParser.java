/*
 * Reads a flat list of numbers, bare or wrapped in an array, as groups of four per color stop:
 * position, red, green and blue, each from 0 to 1. Numbers after stopCount*4 are taken as position
 * and opacity pairs that set each color's alpha. A stopCount of -1 means the count is inferred as
 * size/4. parse writes stopCount, so a reused instance keeps the value from its last parse.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.parser.moshi.JsonReader;
import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a list of floats into GradientStops.
 */
public class ColorStopParser implements Parser<GradientStops> {
  public int stopCount;

  public ColorStopParser(int numOfStops) {
    this.stopCount = numOfStops;
  }

  @Override public GradientStops parse(JsonReader jsonReader, float scale) throws IOException {
    List<Float> rawSets = new ArrayList<>();

    boolean isArray = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (isArray) {
      jsonReader.beginArray();
    }
    while (jsonReader.hasNext()) {
      rawSets.add((float) jsonReader.nextDouble());
    }
    // A single stop given at position 1 is expanded into two stops.
    if (rawSets.size() == 4 && rawSets.get(0) == 1f) {
      // Example: [1, r, g, b] becomes [0, r, g, b, 1, r, g, b], so both ends carry the same color.
      rawSets.set(0, 0f);
      rawSets.add(1f);
      rawSets.add(rawSets.get(1));
      rawSets.add(rawSets.get(2));
      rawSets.add(rawSets.get(3));
      stopCount = 2;
    }

    if (isArray) {
      jsonReader.endArray();
    }
    if (stopCount == -1) {
      stopCount = rawSets.size() / 4;
    }

    float[] positions = new float[stopCount];
    int[] colors = new int[stopCount];
    int r = 0;
    int g = 0;
    for (int i = 0; i < stopCount * 4; i++) {
      int colorIndex = i / 4;
      double value = rawSets.get(i);
      switch (i % 4) {
        case 0:
          // When a position does not exceed the one before it, 0.01 is added to the value read.
          // Example: 0.5 after 0.5 becomes 0.51.
          if (colorIndex > 0 && positions[colorIndex - 1] >= value) {
            positions[colorIndex] = (float) value + 0.01f;
          } else {
            positions[colorIndex] = (float) value;
          }
          break;
        case 1:
          // red and green are kept across iterations until the blue value completes the color with
          // full alpha.
          r = (int) (value * 255);
          break;
        case 2:
          g = (int) (value * 255);
          break;
        case 3:
          int b = (int) (value * 255);
          colors[colorIndex] = Color.argb(255, r, g, b);
          break;
      }
    }


    GradientStops gradientStops = new GradientStops(positions, colors);
    applyOpacityStopToGradientStops(gradientStops, rawSets);
    return gradientStops;
  }

  public final void applyOpacityStopToGradientStops(GradientStops gradientStops, List<Float> rawSets) {
    int startOfOpacityStops = stopCount * 4;
    if (rawSets.size() <= startOfOpacityStops) {
      // Sometimes there aren't opacity stops.
      return;
    }

    int[] colors = gradientStops.getColors();
    // Example: with 2 stops and 12 numbers, the 4 trailing numbers give 2 opacity pairs.
    double[] positions = new double[(rawSets.size() - startOfOpacityStops) / 2];
    double[] opacities = new double[positions.length];

    int positionIndex = 0;
    for (int i = startOfOpacityStops; i < rawSets.size(); i++) {
      // stopCount*4 is even, so even indexes are always positions and odd indexes are opacities.
      if (i % 2 == 0) {
        positions[positionIndex] = rawSets.get(i);
      } else {
        opacities[positionIndex] = rawSets.get(i);
        positionIndex++;
      }
    }

    for (int i = 0; i < gradientStops.colorCount(); i++) {
      int color = colors[i];
      double position = gradientStops.getStops()[i];
      int alpha = interpolateColor(position, positions, opacities);
      colors[i] = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
  }

  public final int interpolateColor(double gradientStop, double[] positions, double[] opacities) {
    // Finds the first opacity position at or beyond the stop and blends linearly. Example:
    // positions [0, 1], opacities [1, 0.5] and stop 0.5 give 0.75, which becomes alpha 191.
    for (int index = 1; index < positions.length; index++) {
      double startProgress = positions[index - 1];
      double endProgress = positions[index];
      if (positions[index] >= gradientStop) {
        double colorProgress = (gradientStop - startProgress) / (endProgress - startProgress);
        colorProgress = MiscUtils.clamp(colorProgress, 0, 1);
        double colorAlpha = MiscUtils.lerp(opacities[index - 1], opacities[index], colorProgress);
        return (int) (255 * colorAlpha);
      }
    }

    // Past the last opacity stop, use the last opacity.
    return (int) (255 * opacities[opacities.length - 1]);
  }
}
