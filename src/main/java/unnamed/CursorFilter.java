package unnamed;

import android.database.Cursor;
import android.widget.Filter;

/**
 * Filters cursor-backed results. The query is performed by a
 * {@link CursorQueryProvider}, which also receives the resulting cursor.
 */
public class CursorFilter extends Filter {
    public CursorQueryProvider queryProvider;

    public CursorFilter(CursorQueryProvider queryProvider) {
        this.queryProvider = queryProvider;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return queryProvider.convertToString((Cursor)resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // Android's Filter runs this on a worker thread, so the query must not touch views.
        Cursor cursor = queryProvider.runQuery(constraint);

        FilterResults results = new FilterResults();
        // A null cursor is reported as zero results with no values.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // publishResults runs on the UI thread after performFiltering completes.
        Cursor oldCursor = queryProvider.getCursor();

        // A null result leaves the current cursor in place. The same cursor is never passed back
        // to changeCursor.
        if (results.values != null && results.values != oldCursor) {
            queryProvider.changeCursor((Cursor) results.values);
        }
    }

    /**
     * Supplies the queries and cursors used by a {@link CursorFilter}.
     */
    public interface CursorQueryProvider {
        /**
         * Runs a query with the specified constraint.
         *
         * @param constraint The constraint to filter items on
         * @return The results of the query, or null if there are none
         */
        Cursor runQuery(CharSequence constraint);

        /**
         * @return the currently used {@link android.database.Cursor}
         */
        Cursor getCursor();

        /**
         * Replaces the currently used {@link android.database.Cursor}.
         *
         * @param c The new cursor produced by the filter
         */
        void changeCursor(Cursor c);
        /**
         * Converts the cursor into a CharSequence.
         *
         * @param cursor the cursor to convert to a CharSequence
         * @return a CharSequence representing the value
         */
        CharSequence convertToString(Cursor cursor);
    }
}
