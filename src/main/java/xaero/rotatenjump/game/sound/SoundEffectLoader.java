/*
 * Loads each non-empty entry of the sound table into the player's SoundPool and stores the id that
 * load returns in the entry, skipping null slots.
 */
package xaero.rotatenjump.game.sound;

import android.content.Context;

public class SoundEffectLoader {
	private SoundEffect[] soundEffects;
	private SoundEffectPlayer player;
	public SoundEffectLoader(SoundEffect[] soundEffects, SoundEffectPlayer player){
		this.soundEffects = soundEffects;
		this.player = player;
	}
	public void loadSoundEffects(Context activityContext){
		for(SoundEffect soundEffect : soundEffects)
			if(soundEffect != null)
				soundEffect.onLoad(player, player.getSoundPool().load(activityContext, soundEffect.getRawId(), 1));
	}
}
