/*
 * Mutable data holder, extending ContentItem, for bar chart content: MPAndroidChart BarEntry
 * values, labels keyed by float position, StatItem cards, texts, and integer type, index and sort
 * fields. It holds no logic. Every value is a public field that is also reachable through a plain
 * getter and setter, so writes through either path change the same state. A field stays null or
 * zero until a caller sets it.
 */
package unnamed;

import android.util.ArrayMap;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public final class ChartDataSet extends ContentItem {
    
    public final List<StatItem> getCards() {
        return cards;
    }

    /**
     * The cast is unchecked, so the returned reference is the same list that setEntries stored,
     * not a copy.
     */
    public final List<BarEntry> getEntries() {
        return (List<BarEntry>) entries;
    }
    
    public final int getIndex() {
        return index;
    }
    
    public final String getDescription() {
        return description;
    }
    
    public final String getLabel() {
        return label;
    }
    
    /**
     * Keys are boxed Float values, so get(2f) matches a key 2.0f, but get(2) boxes an Integer and
     * finds nothing.
     */
    public final ArrayMap<Float, String> getLabels() {
        return labels;
    }
    
    public final void setCards(List<StatItem> cards) {
        this.cards = cards;
    }
    
    public final void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * Accepts a list of any BarEntry subtype, and getEntries later hands that same list back.
     */
    public final void setEntries(List<? extends BarEntry> entries) {
        this.entries = entries;
    }
    
    public final void setFormatter(StatsPeriod formatter) {
        this.formatter = formatter;
    }
    
    /** The row's view type in the analytics list (a header, a bar chart, a breakdown); the delegates match on it. */
    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setIndex(int i) {
        this.index = i;
    }
    
    public final void setLabel(String label) {
        this.label = label;
    }
    
    public final void setLabels(ArrayMap<Float, String> labels) {
        this.labels = labels;
    }

    /** A header row's title and its text (BpAnalyticsPresenter's cumulative / period headers). */
    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final String getBody() {
        return body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    /** The bar chart row's colour resource (the colour of the breakdown card of the same stat). */
    public final int getSortIndex() {
        return sortIndex;
    }

    public final void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String label;
    public String subtitle;
    public String body;
    public int sortIndex;
    public List<? extends BarEntry> entries;
    public String description;
    public int index;
    public int type;
    public List<StatItem> cards;
    public StatsPeriod formatter;
    public ArrayMap<Float, String> labels;
}
