/*
 * Reads one shape object from a bd2 reader. It loops while reader.m() is true, matches each key
 * against shapeKeys and stores the value by that key's index, then builds a ka2 from what was
 * read. Fields whose key never appears stay null, and hidden stays false.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class ShapeParser {

	public static final bd2.a shapeKeys = bd2.a.a(
			"nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd", "d");

	public static ka2 parseShape(
			bd2 reader, z62 composition, int matchable) throws IOException {
		// reversed starts from matchable and is replaced if the key at index 10 appears; for
		// example, matchable 3 with a later value of 1 ends as false.
		boolean reversed = matchable == 3;
		String name = null;
		ka2.a type = null;
		z92<PointF, PointF> position = null;
		o92 points = null;
		o92 rotation = null;
		o92 innerRadius = null;
		o92 outerRadius = null;
		o92 innerRoundness = null;
		o92 outerRoundness = null;
		boolean hidden = false;

		while (reader.m()) {
			switch (reader.K(shapeKeys)) {
				case 0:
					name = reader.y();
					break;
				case 1:
					int sy = reader.u();
					type = ka2.a.a(sy);
					break;
				case 2:
					points = ob2.f(reader, composition, false);
					break;
				case 3:
					position = lb2.b(reader, composition);
					break;
				case 4:
					rotation = ob2.f(reader, composition, false);
					break;
				case 5:
					outerRadius = ob2.e(reader, composition);
					break;
				case 6:
					outerRoundness = ob2.f(reader, composition, false);
					break;
				case 7:
					innerRadius = ob2.e(reader, composition);
					break;
				case 8:
					innerRoundness = ob2.f(reader, composition, false);
					break;
				case 9:
					hidden = reader.n();
					break;
				case 10:
					reversed = reader.u() == 3;
					break;
				// Keys outside shapeKeys go to reader.M and then reader.Q before the loop moves
				// on.
				default:
					reader.M();
					reader.Q();
			}
		}

		return new ka2(name, type, points, position,
				rotation, innerRadius, outerRadius, innerRoundness, outerRoundness, hidden, reversed);
	}
}
