/*
 * Immutable pair of long colors for the selection handle and background, with value equality.
 * equals, hashCode and toString pass each color through static methods of pv.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectionColors
{
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor)
    {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    public final long getSelectionBackgroundColor()
    {
        return this.selectionBackgroundColor;
    }

    public final long getSelectionHandleColor()
    {
        return this.selectionHandleColor;
    }


    @Override
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectionColors)) {
            return false;
        } else {
            if (!pv.q(this.getSelectionHandleColor(), ((SelectionColors)other).getSelectionHandleColor())) {
                return false;
            } else {
                return pv.q(this.getSelectionBackgroundColor(), ((SelectionColors)other).getSelectionBackgroundColor());
            }
        }
    }


    @Override
    public int hashCode()
    {
        // Combined as hash(handle) * 31 + hash(background), so swapping the two colors usually
        // changes the hash.
        int handleHash = pv.w(this.getSelectionHandleColor()) * 31;
        return handleHash + pv.w(this.getSelectionBackgroundColor());
    }


    @Override
    public String toString()
    {
        String text = "SelectionColors(selectionHandleColor=" + pv.x(this.getSelectionHandleColor()) + ", selectionBackgroundColor=" + pv.x(this.getSelectionBackgroundColor()) + ')';
        return text;
    }

    /**
     * The marker argument is ignored; it only delegates to the two-color constructor.
     */
    public SelectionColors( long selectionHandleColor, long selectionBackgroundColor, DefaultConstructorMarker marker) {
        this(selectionHandleColor, selectionBackgroundColor);
    }
}
