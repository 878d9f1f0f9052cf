/*
 * Static 2D math helpers (rotation in degrees, reflection, angles, easing, normalizing, wrapping)
 * plus reusable string building. The vector methods write into a caller-supplied two-element
 * array. To build a string, callers fill toConcat, set numberOfItemsToConcat, then call concat
 * with thread id 0 or 1.
 */
package xaero.rotatenjump.misc;

public class Transformations {
	
	public static final int RENDER_THREAD = 1;
	public static final int UPDATE_THREAD = 0;
	
	private static StringBuilder[] stringBuilders = new StringBuilder[] {new StringBuilder(), new StringBuilder()};
	
	/**
	 * Shared by all threads, unlike the per-thread builders.
	 */
	public static Object[] toConcat = new Object[64];
	public static int numberOfItemsToConcat = 0;
	
	public static float[] rotate(float pointX, float pointY, float angle) {
		float[] result = new float[] {0, 0};
		rotate(pointX, pointY, angle, result);
		return result;
	}
	
	public static void rotate(float pointX, float pointY, float angle, float[] rFloatVec2) {
		double cos = Math.cos(Math.toRadians(angle));
		double sin = Math.sin(Math.toRadians(angle));
		double pX = pointX;
		double pY = pointY;
		rFloatVec2[0] = (float)(pX * cos - pY * sin);
		rFloatVec2[1] = (float)(pY * cos + pX * sin);
	}
	
	/**
	 * Normalizes the direction first, so its length does not matter. With m=1 this mirrors across
	 * the line: direction (1,0), point (3,4) gives (3,-4).
	 */
	public static void reflect(float pointX, float pointY, float mX, float mY, float m, float[] rFloatVec2) {
		normalize(mX, mY, rFloatVec2);
		mX = rFloatVec2[0];
		mY = rFloatVec2[1];
		m += 1;
		float mXmY = m * mX * mY;
		rFloatVec2[0] = pointX * (m * mX * mX - 1) + pointY * mXmY;
		rFloatVec2[1] = pointX * mXmY + pointY * (m * mY * mY - 1);
	}

	/**
	 * Returns radians in (-π/2, 3π/2). x=0 becomes a tiny positive value, so the result is about
	 * ±π/2.
	 */
	public static double getAngle(float x, float y) {
		if(x == 0)
			x = 1E-8f;
		double result = Math.atan(y/x);
		if(x < 0)
			result += Math.PI;
		return result;
	}
	
	public static float getSinAnimation(double progress, double duration) {
		// Eases from 0 at progress 0, through 0.5 at half, to 1 at duration.
		double input = ((progress/duration)-0.5) * Math.PI;
		double output = (Math.sin(input) + 1) / 2;
		return (float)output;
	}
	
	public static void normalize(float x, float y, float[] rFloatVec2) {
		// A zero vector gives length 0, so both outputs are NaN.
		float length = (float)Math.sqrt(x * x + y * y);
		rFloatVec2[0] = x / length;
		rFloatVec2[1] = y / length;
	}

	public static String intToString(int integer, int threadId) {
		// Uses only the thread's own builder, not the shared toConcat array.
		StringBuilder stringBuilder = stringBuilders[threadId];
		stringBuilder.setLength(0);
		return stringBuilder.append(integer).toString();
	}

	// each thread uses its own builder
	public static String concat(int threadId) {
		StringBuilder stringBuilder = stringBuilders[threadId];
		stringBuilder.setLength(0);
		for(int i = 0; i < numberOfItemsToConcat; i++) {
			stringBuilder.append(toConcat[i]);
		}
		return stringBuilder.toString();
	}

	public static float wrap(float value, float base) {
		if(value > 0)
			return value % base;
		else
			return (value % base + base) % base;
	}
}
