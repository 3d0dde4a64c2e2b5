/*
 * Two operations that each map a Buffer2 to a new Buffer2, using either an HttpRequest3 or a
 * DataSource.
 */
package unnamed;

public interface PointTransformer {
    Buffer2 transformByX(Buffer2 point, HttpRequest3 input);

    Buffer2 transformByD(Buffer2 point, DataSource dataSource);
}
