/*
 * CursorAdapter that inflates each row and each drop-down row from a layout resource id, using one
 * LayoutInflater obtained at construction. Binding cursor data to the rows is left to subclasses.
 */
package unnamed;

import androidx.cursoradapter.widget.CursorAdapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutCursorAdapter extends CursorAdapter {
    public int layoutResource;
    public int dropDownLayoutResource;
    public LayoutInflater layoutInflater;

    @Deprecated
    public LayoutCursorAdapter(Context context, int layout, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        // Both layouts start out the same. dropDownLayoutResource is public, so a different
        // drop-down layout can be assigned later.
        this.layoutResource = this.dropDownLayoutResource = layout;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Inflates view(s) from the specified XML file.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the adapter returns the view and the list attaches it to
        // the parent itself.
        return this.layoutInflater.inflate(this.layoutResource, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return this.layoutInflater.inflate(this.dropDownLayoutResource, parent, false);
    }

}
