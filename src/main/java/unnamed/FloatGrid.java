/*
 * A fixed-size two-dimensional float table stored as an array of FloatVector rows, all created at
 * construction with the same width. Access is by row first, then column, and delegates to the
 * row's vector.
 */
package unnamed;

public final class FloatGrid {
        public final FloatVector[] rows;

        public final float getValue(int row, int column) {
            return this.rows[row].get(column);
        }

        public final FloatVector getRow(int row) {
            return this.rows[row];
        }

        public final void setValue(int row, int column, float value) {
            this.rows[row].set(column, value);
        }

        /**
         * A rowCount of 0 gives an empty grid. An out-of-range row index throws
         * ArrayIndexOutOfBoundsException.
         */
        public FloatGrid(int rowCount, int rowWidth) {
            FloatVector[] newRows = new FloatVector[rowCount];
            int index = 0;

            for (int count = newRows.length; index < count; ++index) {
                FloatVector row = new FloatVector(rowWidth);
                newRows[index] = row;
            }

            this.rows = newRows;
        }
    }
