package unnamed;

import androidx.media3.common.ParserException;

import java.io.IOException;
import androidx.media3.extractor.ExtractorInput;

/**
 * An Extensible Binary Meta Language (EBML) parsing event listener
 */
public interface EbmlEventListener {

    /**
     * Returns the EBML type associated with the ID
     *
     * @param id Element ID
     * @return EBML type
     */
    int getElementType(int id);

    /**
     * Checks whether the element is a first level element
     *
     * @param id Element ID
     * @return True if the element is first level element, false otherwise.
     */
    boolean isLevel1Element(int id);

    /**
     * Start of a master element
     *
     * @param id Element ID
     * @param offset Element offset in bytes
     * @throws ParserException Thrown if there's a problem with the format
     */
    void startMasterElement(int id, long offset, long unknownSizeOffset) throws ParserException;

    /**
     * Master element's content end
     *
     * @param id Element ID
     * @throws ParserException Thrown if there's a problem with the format
     */
    void endMasterElement(int id) throws ParserException;

    /**
     * An unsigned integer element
     *
     * @param id Element ID
     * @param value Element integer value
     * @throws ParserException Thrown if there's a problem with the format
     */
    void integerElement(int id, long value) throws ParserException;

    /**
     * A float element
     *
     * @param id Element ID
     * @param value Element value
     * @throws ParserException Thrown if there's a problem with the format
     */
    void floatElement(int id, double value) throws ParserException;

    /**
     * A string element
     *
     * @param id Element ID
     * @param value Element string value
     * @throws ParserException Thrown if there's a problem with the format
     */
    void stringElement(int id, String value) throws ParserException;

    /**
     * A binary element
     *
     * @param id Element ID
     * @param contentsSize Element contents size
     * @param input Input containing Element contents
     * @throws IOException Thrown if there's a problem reading the input or with the format
     */
    void binaryElement(int id, int contentsSize, ExtractorInput input) throws IOException;

}
