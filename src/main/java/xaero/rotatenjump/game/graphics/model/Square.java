package xaero.rotatenjump.game.graphics.model;

public class Square extends Model {
	/**
	 * Unit quad from -0.5 to 0.5 in x and y, facing +z. Textured squares map uv 0..1 over it.
	 */
	public Square(boolean textured) {
		float[] vertices = new float[4 * 13];
		for (int i = 0; i < 4; i++) {
			final int vertexIndex = i * 13;
			float u = i == 1 || i == 2 ? 1F : 0F;
			float v = i >= 2 ? 1F : 0F;
			vertices[vertexIndex] = u - 0.5F;
			vertices[vertexIndex + 1] = v - 0.5F;
			vertices[vertexIndex + 3] = u;
			vertices[vertexIndex + 4] = v;
			vertices[vertexIndex + 7] = 1F;
			vertices[vertexIndex + 8] = 1F;
			vertices[vertexIndex + 9] = 1F;
			vertices[vertexIndex + 10] = 1F;
			vertices[vertexIndex + 11] = 1F;
			vertices[vertexIndex + 12] = textured ? 1F : 0F;
		}
		create(vertices, new int[] {0, 1, 2, 0, 2, 3});
	}
}
