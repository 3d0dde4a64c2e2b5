/*
 * MP4 container box of type "dinf"; its child handling comes from AbstractContainerBox.
 */
package unnamed;

import com.googlecode.mp4parser.AbstractContainerBox;

public class DataInformationBox extends AbstractContainerBox {
    public DataInformationBox() {
        super("dinf");
    }
}
