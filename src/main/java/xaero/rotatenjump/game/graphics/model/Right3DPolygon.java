/*
 * Builds a right prism whose cross-section is a regular polygon inscribed in the unit circle,
 * spanning z = ±cos(π/4). Vertex 0 is the top-face centre. Each polygon corner j owns a block of
 * five vertices (six with face middles) starting at 1 + j × verticesPerFace, and the optional
 * bottom-face centre is the last vertex. The top cap fans out from the centre, each edge gets two
 * side triangles, and the bottom cap is built only when includeFaceMiddles is true.
 */
package xaero.rotatenjump.game.graphics.model;

public class Right3DPolygon extends Model {

    public Right3DPolygon(int vertexCount){
        this(vertexCount, false);
    }

    public Right3DPolygon(int vertexCount, boolean includeFaceMiddles){
        // Block slots: 0 to 2 are at the top, 3 and 4 at the bottom, and 5 is a bottom copy for
        // the bottom cap. Separate copies let each face carry its own flat normal.
        int verticesPerFace = 5;
        if(includeFaceMiddles){
            verticesPerFace++;
        }
        // For vertexCount 4 without middles: 4 × 5 + 1 = 21 vertices and 36 indices (4 top and 8
        // side triangles). With middles: 4 × 6 + 2 = 26 vertices and 48 indices.
        float[] vertices = new float[(vertexCount * verticesPerFace + 1 + (includeFaceMiddles ? 1 : 0)) * VERTEX_SIZE];
        int[] indices = new int[vertexCount * 3 * (includeFaceMiddles ? 4 : 3)];

        // cos(π/4) ≈ 0.7071 is the half-height, so the prism is √2 tall.
        float angle = (float)Math.cos(Math.PI / 4);
        //centre of the top face (vertex layout: x, y, z, u, v, normal xyz, RGBA, textured)
        vertices[0] = 0f;//x
        vertices[1] = 0f;//y
        vertices[2] = angle;//z
        vertices[7] = 1f;//normal z
        vertices[8] = vertices[9] = vertices[10] = vertices[11] = 1f;//RGBA
        if(includeFaceMiddles){
            //centre of the bottom face
            int index = vertices.length - VERTEX_SIZE;
            vertices[index] = 0f;//x
            vertices[index + 1] = 0f;//y
            vertices[index + 2] = -angle;//z
            vertices[index + 7] = -1f;//normal z
            vertices[index + 8] = vertices[index + 9] = vertices[index + 10] = vertices[index + 11] = 1f;//RGBA
        }
        double circleIncrement = (2 * Math.PI) / vertexCount;
        // Starts at the last corner so that pass j = 0 builds the edge that closes the polygon.
        float lastX = (float)Math.cos((float)((vertexCount - 1) * circleIncrement)), lastY = (float)Math.sin((float)((vertexCount - 1) * circleIncrement));
        for(int j = 0; j < vertexCount; j++){
            float nx = (float)Math.cos((float)(j * circleIncrement)), ny = (float)Math.sin((float)(j * circleIncrement));
            //top vertices (0 to 2)
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE] = nx;
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + VERTEX_SIZE] = nx;
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 2 * VERTEX_SIZE] = nx;
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 1] = ny;
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + VERTEX_SIZE + 1] = ny;
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 2 * VERTEX_SIZE + 1] = ny;
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 2] = angle;
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + VERTEX_SIZE + 2] = angle;
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 2 * VERTEX_SIZE + 2] = angle;
            //bottom vertices (3 and 4)
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 3 * VERTEX_SIZE] = nx;
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 4 * VERTEX_SIZE] = nx;
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 3 * VERTEX_SIZE + 1] = ny;
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 4 * VERTEX_SIZE + 1] = ny;
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 3 * VERTEX_SIZE + 2] = -angle;
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 4 * VERTEX_SIZE + 2] = -angle;
            if(includeFaceMiddles){
                //vertex 5, used by the bottom face
                vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 5 * VERTEX_SIZE] = vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 3 * VERTEX_SIZE];
                vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 5 * VERTEX_SIZE + 1] = vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 3 * VERTEX_SIZE + 1];
                vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 5 * VERTEX_SIZE + 2] = vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 3 * VERTEX_SIZE + 2];
            }
            for(int i = 0; i < verticesPerFace; i++){
                vertices[j * verticesPerFace * VERTEX_SIZE + i * VERTEX_SIZE + VERTEX_SIZE + 11] = vertices[j * verticesPerFace * VERTEX_SIZE + i * VERTEX_SIZE + VERTEX_SIZE + 10] = vertices[j * verticesPerFace * VERTEX_SIZE + i * VERTEX_SIZE + VERTEX_SIZE + 9] = vertices[j * verticesPerFace * VERTEX_SIZE + i * VERTEX_SIZE + VERTEX_SIZE + 8] = 1f;//RGBA
            }
            // lastJ wraps from 0 to vertexCount − 1 to match lastX/lastY. The top normal that
            // follows lands at float offset 3 + 2 × 2 = 7, the normal z slot.
            int lastJ = j - 1;
            if(j == 0){
                lastJ = vertexCount - 1;//set the "last vertex" to the last, this accounts for the last face.
            }
            //top normal z
            vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + POSITION_SIZE + UV_SIZE * 2] = 1f;
            //side normals, shared with the previous face's vertices 2 and 4
            vertices[lastJ * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 4 * VERTEX_SIZE + 5] =
                vertices[lastJ * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 2 * VERTEX_SIZE + 5] =
                vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 3 * VERTEX_SIZE + 5] =
                vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + VERTEX_SIZE + 5] = ny - lastY;
            // The side normal (ny − lastY, lastX − nx, 0) is the edge direction turned clockwise,
            // so it points outward for counter-clockwise corners; it is not normalized. For
            // vertexCount 4 and j = 0, the edge from (0, −1) to (1, 0) gives (1, −1).
            vertices[lastJ * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 4 * VERTEX_SIZE + 6] =
                vertices[lastJ * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 2 * VERTEX_SIZE + 6] =
                vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 3 * VERTEX_SIZE + 6] =
                vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + VERTEX_SIZE + 6] = lastX - nx;
            if(includeFaceMiddles){
                //bottom face normal z
                vertices[j * verticesPerFace * VERTEX_SIZE + VERTEX_SIZE + 5 * VERTEX_SIZE + 7] = -1f;
            }
            //top face
            indices[j * 3 * (includeFaceMiddles ? 4 : 3)] = 0;
            // The top triangle (centre, previous corner, current corner) winds counter-clockwise
            // seen from +z, matching its normal.
            indices[j * 3 * (includeFaceMiddles ? 4 : 3) + 1] = lastJ * verticesPerFace + 1;
            indices[j * 3 * (includeFaceMiddles ? 4 : 3) + 2] = j * verticesPerFace + 1;
            //side
            indices[j * 3 * (includeFaceMiddles ? 4 : 3) + 3] = j * verticesPerFace + 1 + 1;
            // The side quad joins this corner's top and bottom (slots 1 and 3) with the previous
            // corner's top and bottom (slots 2 and 4). Both triangles wind counter-clockwise seen
            // from outside.
            indices[j * 3 * (includeFaceMiddles ? 4 : 3) + 4] = lastJ * verticesPerFace + 1 + 2;
            indices[j * 3 * (includeFaceMiddles ? 4 : 3) + 5] = j * verticesPerFace + 1 + 3;
            indices[j * 3 * (includeFaceMiddles ? 4 : 3) + 6] = j * verticesPerFace + 1 + 3;
            indices[j * 3 * (includeFaceMiddles ? 4 : 3) + 7] = lastJ * verticesPerFace + 1 + 2;
            indices[j * 3 * (includeFaceMiddles ? 4 : 3) + 8] = lastJ * verticesPerFace + 1 + 4;
            if(includeFaceMiddles){
                //bottom face
                indices[j * 3 * 4 + 9] = vertices.length / VERTEX_SIZE - 1;
                indices[j * 3 * 4 + 10] = j * verticesPerFace + 1 + 5;
                indices[j * 3 * 4 + 11] = lastJ * verticesPerFace + 1 + 5;
            }
            lastX = nx;
            lastY = ny;
        }
        this.create(vertices, indices);
    }

}
