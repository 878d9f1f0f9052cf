package xaero.rotatenjump.game.graphics.model;

public class Kunai2D extends Model {
	/**
	 * Flat kunai pointing up +y in the z=0 plane: a blade triangle, a grip and a ring, 4 triangles
	 * of their own vertices, all facing +z.
	 */
	private static final float[] SHAPE = new float[] {
			0F, 1F, -0.25F, 0F, 0.25F, 0F,       // blade
			-0.06F, 0F, 0.06F, -0.6F, 0.06F, 0F, // grip
			-0.06F, 0F, -0.06F, -0.6F, 0.06F, -0.6F,
			0F, -0.6F, -0.12F, -0.8F, 0.12F, -0.8F // ring
	};

	public Kunai2D() {
		float[] vertices = new float[SHAPE.length / 2 * 13];
		int[] indices = new int[SHAPE.length / 2];
		for (int i = 0; i < indices.length; i++) {
			final int vertexIndex = i * 13;
			vertices[vertexIndex] = SHAPE[i * 2];
			vertices[vertexIndex + 1] = SHAPE[i * 2 + 1];
			vertices[vertexIndex + 7] = 1F;
			vertices[vertexIndex + 8] = 1F;
			vertices[vertexIndex + 9] = 1F;
			vertices[vertexIndex + 10] = 1F;
			vertices[vertexIndex + 11] = 1F;
			indices[i] = i;
		}
		create(vertices, indices);
	}
}
