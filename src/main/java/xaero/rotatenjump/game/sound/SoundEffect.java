/*
 * Holds the raw resource id of one sound and, once onLoad runs, the SoundPool id and player it was
 * loaded into; before that they are 0 and null.
 */
package xaero.rotatenjump.game.sound;

public class SoundEffect {
	private int rawId;
	private int poolSoundId;
	private SoundEffectPlayer player;
	public int getPoolSoundId() {
		return poolSoundId;
	}
	public SoundEffect(int rawId){
		this.rawId = rawId;
	}
	public void onLoad(SoundEffectPlayer player, int poolSoundId){
		this.player = player;
		this.poolSoundId = poolSoundId;
	}
	public int getRawId() {
		return rawId;
	}
	public SoundEffectPlayer getPlayer() {
		return player;
	}
	
	
}
