/*
 * Three constants, in declared order, naming how a full buffer is handled.
 */
package unnamed;

public enum BufferOverflow {

    SUSPEND, DROP_OLDEST, DROP_LATEST

}
