/*
 * Builds a unit sphere mesh from stacks meridian columns, each with slices+1 vertices running from
 * the bottom pole to the top pole. Each vertex's normal equals its position, and its colour is
 * white. Each column is stitched to the previous one, with column 0 wrapping to the last, and the
 * arrays are then passed to create.
 */
package xaero.rotatenjump.game.graphics.model;

public class Sphere extends Model {

	public Sphere(int slices, int stacks) {
		// 13 floats per vertex: position at 0-2, normal at 5-7, colour at 8-11
		float[] vertices = new float[(slices + 1) * 13 * stacks];
		// Each column yields 2*slices-2 triangles: one at the bottom pole, two per inner band and
		// one at the top. With slices=4 that is 1+2+2+1=6.
		int[] indices = new int[(slices - 1) * 2 * stacks * 3];
		double sliceStep = Math.PI / slices;
		double stackStep = (Math.PI * 2) / stacks;
		int iindex = 0;
		for (int stack = 0; stack < stacks; stack++) {
			double stackAngle = stackStep * stack;
			float cosStackAngle = (float) Math.cos(stackAngle);
			float sinStackAngle = (float) Math.sin(stackAngle);
			// Simplifies wrapping triangles around stacks:
			int prevStack = stack == 0 ? stacks - 1 : stack - 1;
			for (int slice = 0; slice <= slices; slice++) {
				// Latitude starts at -PI/2, so slice 0 sits at (0,-1,0) and slice slices sits at
				// (0,1,0) in every column.
				double sliceAngle = sliceStep * slice + Math.PI / -2;
				double cosSliceAngle = Math.cos(sliceAngle);
				int sz = slices + 1;
				int point = (stack * sz) + slice
						, previous = (prevStack * sz) + slice;
				final int offset = point * 13;
				float x = (float) (cosStackAngle * cosSliceAngle);
				vertices[offset + 5] = x;
				vertices[offset] = x;
				float y = (float) Math.sin(sliceAngle);
				vertices[offset + 6] = y;
				vertices[offset + 1] = y;
				float z = (float) (sinStackAngle * cosSliceAngle);
				vertices[offset + 7] = z;
				vertices[offset + 2] = z;
				vertices[offset + 8] = 1F;
				vertices[offset + 9] = 1F;
				vertices[offset + 10] = 1F;
				vertices[offset + 11] = 1F;
				if (slice == slices) { // Tip. Triangles connect to previous
					indices[iindex] = point - 1;
					indices[iindex + 1] = previous - 1;
					indices[iindex + 2] = point;
					iindex += 3;
				} else if (slice != 0) { // Two triangles per band, only one next to the bottom pole.
					int edge1 = point - 1;
					indices[iindex] = edge1;
					indices[iindex + 1] = previous;
					indices[iindex + 2] = point;
					iindex += 3;
					// The second triangle at slice 1 would use the bottom poles of both columns,
					// which share one position, so it would have no area.
					if (slice == 1) {
						continue;
					}
					int edge2 = previous - 1;
					indices[iindex] = edge2;
					indices[iindex + 1] = previous;
					indices[iindex + 2] = edge1;
					iindex += 3;
				}
			}
		}
		create(vertices, indices);
	}
}
