/*
 * Builds a regular polygon with the given number of edges as a triangle fan around a centre vertex
 * at the origin. The rim vertices lie on the unit circle, and every vertex is white with a +Z
 * normal. The vertex and index arrays are then passed to create.
 */
package xaero.rotatenjump.game.graphics.model;

public class RightPolygon extends Model {
	public RightPolygon(int edges) {
		// 13 floats per vertex: position at 0-2, normal Z at 7, colour at 8-11
		float[] vertices = new float[(edges + 1) * 13];
		int[] indices = new int[edges * 3];
		vertices[0] = 0F;
		vertices[1] = 0F; // in the centre
		vertices[2] = 0F;
		vertices[7] = 1F;
		vertices[8] = 1F;
		vertices[9] = 1F;
		vertices[10] = 1F;
		vertices[11] = 1F;
		for (int i = 0; i < edges; i++) {
			final int vertexIndex = (i + 1) * 13;
			double angle = (float) ((Math.PI * 2 / edges) * i);
			vertices[vertexIndex] = (float) Math.cos(angle);
			vertices[vertexIndex + 1] = (float) Math.sin(angle);
			vertices[vertexIndex + 8] = 1F;
			vertices[vertexIndex + 9] = 1F;
			vertices[vertexIndex + 10] = 1F;
			vertices[vertexIndex + 11] = 1F;
			vertices[vertexIndex + 7] = 1F;
			final int iitem = i * 3;
			indices[iitem] = 0;
			// Triangle 0 joins the last rim vertex to the first, which closes the fan. With 4
			// edges the triangles are (0,4,1), (0,1,2), (0,2,3) and (0,3,4).
			indices[iitem + 1] = i == 0 ? edges : i;
			indices[iitem + 2] = (i + 1);
		}
		create(vertices, indices);
	}
}
