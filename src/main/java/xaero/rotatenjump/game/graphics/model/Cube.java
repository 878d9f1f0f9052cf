package xaero.rotatenjump.game.graphics.model;

public class Cube extends Model {
	/**
	 * Unit cube from -0.5 to 0.5 on each axis: 6 faces of 4 vertices, each face with its own
	 * normal, wound counter-clockwise from outside.
	 */
	public Cube() {
		float[] vertices = new float[24 * 13];
		int[] indices = new int[36];
		for (int face = 0; face < 6; face++) {
			int axis = face / 2;
			float side = face % 2 == 0 ? 0.5F : -0.5F;
			// The two axes spanning the face, ordered so that (a x b) points outwards.
			int a = (axis + (side > 0 ? 1 : 2)) % 3;
			int b = (axis + (side > 0 ? 2 : 1)) % 3;
			for (int i = 0; i < 4; i++) {
				final int vertexIndex = (face * 4 + i) * 13;
				vertices[vertexIndex + axis] = side;
				vertices[vertexIndex + a] = i == 1 || i == 2 ? 0.5F : -0.5F;
				vertices[vertexIndex + b] = i >= 2 ? 0.5F : -0.5F;
				vertices[vertexIndex + 5 + axis] = side * 2;
				vertices[vertexIndex + 8] = 1F;
				vertices[vertexIndex + 9] = 1F;
				vertices[vertexIndex + 10] = 1F;
				vertices[vertexIndex + 11] = 1F;
			}
			final int iitem = face * 6;
			indices[iitem] = face * 4;
			indices[iitem + 1] = face * 4 + 1;
			indices[iitem + 2] = face * 4 + 2;
			indices[iitem + 3] = face * 4;
			indices[iitem + 4] = face * 4 + 2;
			indices[iitem + 5] = face * 4 + 3;
		}
		create(vertices, indices);
	}
}
