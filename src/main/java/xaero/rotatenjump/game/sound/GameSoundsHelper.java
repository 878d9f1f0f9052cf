/*
 * Scales sound by the distance between the player and a source, in sixteen steps from 0 (silent)
 * to 15 (full). A volume request is queued only when the step changes.
 */
package xaero.rotatenjump.game.sound;

import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.Game;

public class GameSoundsHelper {
	public static int getPositionalSoundVolume(Game game, float sourceX, float sourceY, float maxDistance){
		float playerX = game.player.posX;
		float playerY = game.player.posY;
		float differenceX = playerX - sourceX;
		float differenceY = playerY - sourceY;
		float distance = (float) Math.sqrt(differenceX * differenceX + differenceY * differenceY);
		float normalizedDistance = distance / maxDistance;
		if(normalizedDistance > 1f)
			normalizedDistance = 1f;
		float inversedVolume = 1f - normalizedDistance;
		// Distance 25 with maxDistance 100 gives 1 - 0.25 = 0.75, which truncates to step 11. At
		// or beyond maxDistance the step is 0.
		int volume = (int) (inversedVolume * 15);
		return volume;
	}
	/**
	 * The caller keeps the returned step and passes it back as volume next time, so an unchanged
	 * step sends nothing. The step is scaled back by maxVolume / 15 for the request.
	 */
	public static int updatePositionalSound(Game game, float x, float y, int soundId, float maxVolume, float radius, int volume){
		int newVolume = GameSoundsHelper.getPositionalSoundVolume(game, x, y, radius);
		if(newVolume != volume){
			float resultingVolume = maxVolume * (float)newVolume / 15f;
			SoundEffectRequestPool.VolumeRequest volumeRequest = GameView.instance.getGameSounds().getRequestPool().getVolumeRequest(soundId, resultingVolume, resultingVolume);
			game.gameProcess.addTickSoundRequest(volumeRequest);
		}
		return newVolume;
	}
}
