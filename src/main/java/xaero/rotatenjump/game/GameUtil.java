/*
 * Rates a score against its limit: three stars at or above it, two when close, otherwise one.
 */
package xaero.rotatenjump.game;

public class GameUtil {
    /**
     * With a limit of 12, a score of 12 gives 3, and 9 gives 2 because it is above 6 and at least
     * 9. A score of 8 gives 1.
     */
    public static int getStarNumber(int score, int scoreLimit) {
        // returns 3, 2 or 1
        return score < scoreLimit?
                score > scoreLimit/2.0f && score >= scoreLimit - 3? 2 : 1 : 3;
    }
}
