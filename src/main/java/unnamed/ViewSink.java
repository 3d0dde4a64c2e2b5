/*
 * Declares three methods: an enabled check, a label setter and a varargs intake of WorkSpec
 * records.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public interface ViewSink {

    boolean isEnabled();

    void setLabel(String label);

    void addItems(WorkSpec... holders);


}
