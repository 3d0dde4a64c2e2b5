/*
 * A tone-curve bitmap filter with four control-point curves: master, red, green and blue. A null
 * curve becomes the identity line from (0,0) to (255,255). process sorts each curve by x, turns
 * each curve once into a lookup table with BezierSpline.curveGenerator, and hands the four tables
 * and the bitmap to BitmapFilters.applyCurves. onResult is separate and stores a string in the
 * static tag shared by all instances.
 */
package unnamed;

import com.zomato.photofilters.geometry.BezierSpline;
import com.zomato.photofilters.geometry.Point;
import android.graphics.Bitmap;

public class CurveFilter implements ImageTransform {
  public Point[] masterCurve;
  public Point[] redCurve;
  public Point[] greenCurve;
  public Point[] blueCurve;

  public CurveFilter(Point[] masterCurve, Point[] redCurve, Point[] greenCurve,
                     Point[] blueCurve) {
    // One array instance serves every null channel; sorting it in place later changes nothing
    // because it is already ordered.
    Point[] defaultCurve = {new Point(0.0F, 0.0F),
                                 new Point(255.0F, 255.0F)};

    if (masterCurve == null) {
      this.masterCurve = defaultCurve;
    } else {
      this.masterCurve = masterCurve;
    }

    if (redCurve == null) {
      this.redCurve = defaultCurve;
    } else {
      this.redCurve = redCurve;
    }

    if (greenCurve == null) {
      this.greenCurve = defaultCurve;
    } else {
      this.greenCurve = greenCurve;
    }


    if (blueCurve == null) {
      this.blueCurve = defaultCurve;
    } else {
      this.blueCurve = blueCurve;
    }
  }

  public static String tag = "";

  @Override
  public void onResult(Object result) {
    // The cast throws ClassCastException if result is not a String.
    tag = (String) result;
  }

  public Point[] sortCurvePoints(Point[] array) {
    if (array == null) {
      return null;
    }

    // A bubble sort by x that reorders the given array in place, so the caller's array changes
    // too; x values [128, 0, 255] end as [0, 128, 255].
    for (int i = 1; i < array.length; i++) {
      for (int j = 0; j <= array.length - 2; j++) {
        //Логика такая[1,0] сортирует 1 на 0
        if (array[j].x > array[j + 1].x) {
          Point temp = array[j];
          array[j] = array[j + 1];
          array[j + 1] = temp;
        }
      }
    }
    return array;
  }

  public int[] masterLut;

  public int[] redLut;

  public int[] greenLut;

  public int[] blueLut;

  @Override
  public Bitmap process(Bitmap input) {
    masterCurve = sortCurvePoints(masterCurve);
    redCurve = sortCurvePoints(redCurve);
    greenCurve = sortCurvePoints(greenCurve);
    blueCurve = sortCurvePoints(blueCurve);

    // A table is built only while its field is null, so curves changed after the first process
    // call are ignored unless the Lut fields are reset.
    if (masterLut == null) {
      masterLut = BezierSpline.curveGenerator(masterCurve);
    }

    if (redLut == null) {
      redLut = BezierSpline.curveGenerator(redCurve);
    }

    if (greenLut == null) {
      greenLut = BezierSpline.curveGenerator(greenCurve);
    }

    if (blueLut == null) {
      blueLut = BezierSpline.curveGenerator(blueCurve);
    }
    return BitmapFilters.applyCurves(masterLut, redLut, greenLut, blueLut, input);
  }
}
