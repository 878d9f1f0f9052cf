/*
 * Sets up sound for the game and maps numeric sound ids to raw audio resources. The constructor
 * builds the shared request pool and the player, whose thread starts at once. init must run before
 * load and before getPlayRequest, because until then the table is null. load passes the table to a
 * loader that registers each sound with the player's SoundPool. getPlayRequest then turns an id
 * into a play request.
 */
package xaero.rotatenjump.game.sound;

import android.content.Context;
import android.util.Log;

import xaero.rotatenjump.R;

public class GameSounds {

	private SoundEffectPlayer player;
	private SoundEffectRequestPool requestPool;
	private SoundEffect[] soundEffects;
	public GameSounds(){
		requestPool = new SoundEffectRequestPool();
		player = new SoundEffectPlayer(requestPool);
	}
	public void init(){
		// Ids are indices into this table, and callers use them directly, as the wall does with 12
		// to 14 and 18. Slot 0, slot 23 and slots 30 to 63 stay empty.
		soundEffects = new SoundEffect[64];
		soundEffects[1] = new SoundEffect(R.raw.sound_clang); 
		soundEffects[2] = new SoundEffect(R.raw.sound_coin);
		soundEffects[3] = new SoundEffect(R.raw.sound_relativity_2);
		soundEffects[4] = new SoundEffect(R.raw.sound_electricity);
		soundEffects[5] = new SoundEffect(R.raw.sound_shot);
		soundEffects[6] = new SoundEffect(R.raw.sound_tick);
		soundEffects[7] = new SoundEffect(R.raw.sound_stuck);
		soundEffects[8] = new SoundEffect(R.raw.sound_transition);
		soundEffects[9] = new SoundEffect(R.raw.sound_jump_1);
		soundEffects[10] = new SoundEffect(R.raw.sound_jump_2);
		soundEffects[11] = new SoundEffect(R.raw.sound_jump_3);
		soundEffects[12] = new SoundEffect(R.raw.sound_land_1);
		soundEffects[13] = new SoundEffect(R.raw.sound_land_2);
		soundEffects[14] = new SoundEffect(R.raw.sound_land_3);
		soundEffects[15] = new SoundEffect(R.raw.sound_sword_1);
		soundEffects[16] = new SoundEffect(R.raw.sound_sword_2);
		soundEffects[17] = new SoundEffect(R.raw.sound_sword_3);
		soundEffects[18] = new SoundEffect(R.raw.sound_reflect);
		soundEffects[19] = new SoundEffect(R.raw.sound_poof);
		soundEffects[20] = new SoundEffect(R.raw.sound_fan_1);
		soundEffects[21] = new SoundEffect(R.raw.sound_fan_2);
		soundEffects[22] = new SoundEffect(R.raw.sound_fan_3);
		soundEffects[24] = new SoundEffect(R.raw.sound_gong_1);
		soundEffects[25] = new SoundEffect(R.raw.sound_gong_2);
		soundEffects[26] = new SoundEffect(R.raw.sound_star_1);
		soundEffects[27] = new SoundEffect(R.raw.sound_star_2);
		soundEffects[28] = new SoundEffect(R.raw.sound_star_3);
		soundEffects[29] = new SoundEffect(R.raw.sound_switch);
	}
	public void load(Context activityContext) {
		Log.d("Loading","Loading game sounds...");
		SoundEffectLoader loader = new SoundEffectLoader(soundEffects, player);
		loader.loadSoundEffects(activityContext);
		Log.d("Loading","Game sounds loaded!");
	}
	public SoundEffectPlayer getPlayer() {
		return player;
	}
	public SoundEffectRequestPool getRequestPool() {
		return requestPool;
	}
	/**
	 * An index outside 0 to 63 fails on the array access before the null check is reached. An
	 * empty slot throws the runtime exception below.
	 */
	public SoundEffectRequestPool.PlayRequest getPlayRequest(int index,float leftVolume, float rightVolume, int priority, int loop, float rate){
		SoundEffect soundEffect = soundEffects[index];
		if(soundEffect != null)
			return player.createPlayRequest(soundEffect, leftVolume, rightVolume, priority, loop, rate);
		throw new RuntimeException("Invalid sound effect id: " + index);
	}
}
