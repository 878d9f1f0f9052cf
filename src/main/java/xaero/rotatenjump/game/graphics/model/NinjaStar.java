/*
 * Builds a four-pointed star from eight triangles that rise from points on the z = 0 plane to one
 * apex at (0, 0, 5). The outline alternates between radius thickness and 0.4 × thickness every 45
 * degrees. Each triangle joins the apex, the previous outline point and the current one, using
 * three vertices of its own so each face keeps a flat normal.
 */
package xaero.rotatenjump.game.graphics.model;

public class NinjaStar extends Model {

    public NinjaStar(float thickness){
        // 24 vertices of 13 floats (8 triangles × 3); each loop pass fills 39 floats.
        float[] vertices = new float[104 * 3];
        int[] indices = new int[24];
        float innerRadius = thickness * 0.4f;
        // Starts at the outline point for i = 7 (inner radius at 315 degrees), so the first
        // triangle closes the loop.
        float lastInnerVertexX = (float)Math.cos(1.75f * Math.PI) * innerRadius, lastInnerVertexY = innerRadius * (float)Math.sin(1.75f * Math.PI);
        for(int i = 0; i < 8; i++){
            float currentRadius = i % 2 == 0 ? 1f : 0.4f;
            float currentVertexX = (float)Math.cos((float)(i * 0.25f * Math.PI)) * (thickness * currentRadius), currentVertexY = (float)Math.sin((float)(i * 0.25f * Math.PI)) * (thickness * currentRadius);
            vertices[i * 39 + 0] = 0f;//top 1
            vertices[i * 39 + 1] = 0f;
            vertices[i * 39 + 2] = 5f;
            vertices[i * 39 + 13] = currentVertexX;//bottom 1
            vertices[i * 39 + 14] = currentVertexY;
            vertices[i * 39 + 15] = 0f;
            vertices[i * 39 + 26] = lastInnerVertexX;//bottom 2 (previous vertex)
            vertices[i * 39 + 27] = lastInnerVertexY;
            vertices[i * 39 + 28] = 0f;

            for(int j = 0; j < 3; j++) {
                // The normal is (previous − apex) × (current − apex), not normalized, and it
                // matches the apex, previous, current winding of the indices.
                vertices[i * 39 + j * 13 + 5] = (lastInnerVertexY - currentVertexY) * -5f;
                vertices[i * 39 + j * 13 + 6] = (currentVertexX - lastInnerVertexX) * -5f;
                vertices[i * 39 + j * 13 + 7] = lastInnerVertexX * currentVertexY - lastInnerVertexY * currentVertexX;
                vertices[i * 39 + j * 13 + 8] = vertices[i * 39 + j * 13 + 9] = vertices[i * 39 + j * 13 + 10] = vertices[i * 39 + j * 13 + 11] = 1f;
            }
            indices[i * 3] = i * 3;
            indices[i * 3 + 1] = i * 3 + 2;
            indices[i * 3 + 2] = i * 3 + 1;
            lastInnerVertexX = currentVertexX;
            lastInnerVertexY = currentVertexY;
        }
        this.create(vertices, indices);
    }

}
