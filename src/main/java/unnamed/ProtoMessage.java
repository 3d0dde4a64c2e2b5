/*
 * Marker interface that adds nothing beyond what ContainerBase declares.
 */
package unnamed;

public interface ProtoMessage extends ContainerBase {

}
