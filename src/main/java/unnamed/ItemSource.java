package unnamed;

import java.util.List;

/**
 * Keyframe animation whose values are handed to a DataSource.
 */
public class ItemSource extends KeyframeAnimation<Value, Value> {
    public ItemSource(List<Keyframe<Value>> values) {
        super(values);
    }

    /**
     * Each call builds a new DataSource over the keyframe list.
     */
    @Override public DataSource createDataSource() {
        return new DataSource(values);
    }
}
