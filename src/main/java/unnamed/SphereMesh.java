/*
 * Builds sphere geometry. create walks latitude bands and longitude steps to fill one position
 * array and one texture-coordinate array as strips. It wraps both arrays in a Mesh inside a
 * MeshGroup and returns a SphereMesh that holds that group as both primary and secondary, with the
 * given flags.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

import static java.lang.Math.cos;
import static java.lang.Math.sin;

public final class SphereMesh {

    public final MeshGroup primary;

    public final MeshGroup secondary;

    public final int flags;

    public final boolean single;

    public SphereMesh(MeshGroup single, int flags) {
        this(single, single, flags);
    }

    public SphereMesh(MeshGroup primary, MeshGroup secondary, int flags) {
        this.primary = primary;
        this.secondary = secondary;
        this.flags = flags;
        // Compared by reference, so single is true only when both sides are the same MeshGroup
        // object, as with the two-argument constructor.
        this.single = primary == secondary;
    }

    public static final class MeshGroup {
        public final Mesh[] meshes;

        public MeshGroup(Mesh... meshes) {
            this.meshes = meshes;
        }

        public Mesh get(int index) {
            return meshes[index];
        }

        public int size() {
            return meshes.length;
        }
    }

    public static final class Mesh {
        public final int mode;
        public final float[] vertices;
        public final float[] texCoords;
        public final int stride;

        public Mesh(int mode, float[] vertices, float[] texCoords, int stride) {
            this.mode = mode;
            // Each vertex takes 3 position floats and 2 texture floats, so the lengths must be in
            // ratio 3:2; the long products keep the check from overflowing.
            Assertions.checkArgument(vertices.length * 2L == texCoords.length * 3L);
            this.vertices = vertices;
            this.texCoords = texCoords;
            this.stride = stride;
        }

        public int vertexCount() {
            return vertices.length / 3;
        }
    }

    public static SphereMesh create(float renderRadius, int latitudeBands,
                                    int longitudeBands, float latitudeRange, float longitudeRange,
                                    int flags) {
        Assertions.checkArgument(renderRadius > 0f);
        Assertions.checkArgument(latitudeBands >= 1);
        Assertions.checkArgument(longitudeBands >= 1);
        Assertions.checkArgument(latitudeRange > 0f && latitudeRange <= 180f);
        Assertions.checkArgument(longitudeRange > 0f && longitudeRange <= 360f);

        // Angles are checked in degrees above and converted to radians for the trigonometry below.
        latitudeRange = (float) Math.toRadians(latitudeRange);
        longitudeRange = (float) Math.toRadians(longitudeRange);

        float latitudeStep = latitudeRange / latitudeBands;
        float longitudeStep = longitudeRange / longitudeBands;

        // Each band holds (longitudeBands + 1) columns of 2 vertices plus 2 duplicates;
        // createDefault gives (73 * 2 + 2) * 36 = 5328 vertices.
        int vertexCount = ((longitudeBands + 1) * 2 + 2) * latitudeBands;
        float[] vertices = new float[vertexCount * 3];
        float[] textures = new float[vertexCount * 2];

        int vertexIndex = 0, textureIndex = 0;

        for (int lat = 0; lat < latitudeBands; lat++) {
            // Latitudes are centered on zero: with a 180-degree range, lat0 of the first band is
            // -pi/2 and lat1 of the last band is pi/2.
            float lat0 = (lat * latitudeStep) - (latitudeRange / 2f);
            float lat1 = ((lat + 1) * latitudeStep) - (latitudeRange / 2f);

            for (int lng = 0; lng < (longitudeBands + 1); lng++) {
                for (int j = 0; j < 2; j++) {
                    float thetaA = j == 0 ? lat0 : lat1;
                    float lon = lng * longitudeStep;

                    // Longitude is shifted by pi minus half the range before taking sin and cos,
                    // and x is negated; y depends only on latitude.
                    vertices[vertexIndex++] = -(float) (renderRadius * sin(lon + (float) Math.PI - (longitudeRange / 2f)) * cos(thetaA));
                    vertices[vertexIndex++] = (float) (renderRadius * sin(thetaA));
                    vertices[vertexIndex++] = (float) (renderRadius * cos(lon + (float) Math.PI - (longitudeRange / 2f)) * cos(thetaA));

                    // Both texture coordinates run from 0 at the start of their range to 1 at its
                    // end.
                    textures[textureIndex++] = lon / longitudeRange;
                    textures[textureIndex++] = (lat + j) * latitudeStep / latitudeRange;

                    // duplicate the first and the last vertex of each strip
                    if (lng == 0 && j == 0 || lng == longitudeBands && j == 1) {
                        // These copies are the 2 extra vertices per band counted in vertexCount,
                        // so both arrays are filled exactly to their length.
                        System.arraycopy(vertices, vertexIndex - 3, vertices, vertexIndex, 3);
                        vertexIndex += 3;
                        System.arraycopy(textures, textureIndex - 2, textures, textureIndex, 2);
                        textureIndex += 2;
                    }
                }
            }
        }
        Mesh mesh = new Mesh(0, vertices, textures, 1);
        return new SphereMesh(new MeshGroup(mesh),  flags);
    }

    /**
     * A full sphere of radius 50 in 5-degree bands: 180 / 36 and 360 / 72.
     */
    public static SphereMesh createDefault(int flags) {
        return create(50f, 36, 72, 180f, 360f, flags);
    }

}
