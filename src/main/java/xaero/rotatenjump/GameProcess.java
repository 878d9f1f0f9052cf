/*
 * Runs the game's fixed-rate update loop on its own thread and hands each finished tick to the
 * renderer. run() turns elapsed time into 25 ms ticks, swaps in a pending level through
 * updateLevel and advances the Game. It then sets refreshNeeded and sleeps on updaterThread until
 * GameRender takes the state, clears the flag and notifies. hardPause and hardUnpause use the same
 * monitor. Sounds raised during a tick are queued and forwarded when the renderer takes that tick,
 * and game settings are held in a SparseArray keyed by setting id.
 */
package xaero.rotatenjump;

import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.List;

import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.database.DatabaseCallback;
import xaero.rotatenjump.game.database.entities.GameSetting;
import xaero.rotatenjump.game.database.repositories.GameSettingRepository;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.TextureFramebuffer;
import xaero.rotatenjump.game.sound.SoundEffectRequestPool;
import xaero.rotatenjump.gui.Gui;

public class GameProcess implements Runnable {
	public static final int TICK_LENGTH = 25;
	public Level level;
	public SparseArray<GameSetting> gameSettings;
	public Game game;
	public TextureFramebuffer framebuffer;
	public Gui currentScreen;
	
	public boolean pausedForFramebuffer;
    public long beginningOfTime;
    /**
     * Counter rather than a flag; the loop only advances the game while it is 0. changeFramebuffer
     * adds one and GameRender.render takes it back when the transition ends.
     */
    public int gamePaused;
    public boolean running = true;
    private Level newLevel;
    private boolean newLevelPreviewMode;
    public boolean shouldResetTime = false;
    public int tickCount = 0;
    public boolean refreshNeeded = false;
    private long lastDebug = 0;
    private int tps = 0;
    public Thread updaterThread;
    private MainActivity activity;
    /**
     * Has its own monitor because requests are added on the update side and drained by
     * forwardTickSoundRequests on the render side.
     */
    private final ArrayDeque<SoundEffectRequestPool.SoundEffectRequest> tickSoundRequests;
    public GameProcess(MainActivity activity) {
    	gamePaused = 0;
    	this.activity = activity;
    	gameSettings = new SparseArray<>();
    	// Picks a random category, then a random level in it; because newLevel is set, the first
    	// updateLevel call in run() builds the starting Game. The thread is created here but not
    	// started.
    	List<Level> category = Level.levelCategories.get((int)(Level.levelCategories.size() * Math.random()));
    	newLevel = category.get((int)(category.size() * Math.random()));
    	updaterThread = new Thread(this);
    	tickSoundRequests = new ArrayDeque<>();
	}
    public void newLevel(Level level, boolean previewMode) {
    	newLevel = level;
    	newLevelPreviewMode = previewMode;
    }
    public void changeScreen(Gui screen){
    	if(currentScreen!=null)
    		currentScreen.onClose();
    	currentScreen = screen;
    	if(currentScreen!=null) {
    		currentScreen.init(this);
    	}
    }
    /**
     * @return false if another behavior is requested
     */
    public boolean onBackPressed(){
    	// While a framebuffer transition holds the game paused, the press is consumed and nothing
    	// else handles it.
    	if(pausedForFramebuffer)
    		return true;
    	if(currentScreen != null){
    		return currentScreen.onBackPressed();
    	}
    	return false;
    }
	@Override
	public void run() {
		beginningOfTime = System.currentTimeMillis();
		do {
			synchronized (updaterThread) {
				if(!running) {
					try {
						updaterThread.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if(shouldResetTime){
					beginningOfTime = System.currentTimeMillis();
					tickCount = 0;
					shouldResetTime = false;
				}
			}
			// Ticks run one ahead of elapsed time: at 1000 ms, 1000/25 = 40, so ticks is 41, and
			// GameRender takes this state only once its own count reaches 41.
			final float ticks = 1.0F + getActualTickCount();
			if(Graphics.usable) {
				if(!refreshNeeded) {
					int difference = (int) ticks - tickCount;
					if (difference > 0) {
						// A backlog above 30 ticks is logged and the excess dropped: with
						// tickCount 10 and ticks 60, difference is 50, 30 updates run and
						// tickCount jumps to 60.
						if (difference > 30) {
							Log.d("game tick", "LAG, skipping " + (difference - 30) + " ticks");
						}
						// -1 means building the new Game failed and the thread is already
						// hard-paused, so the loop and the thread end. 1 means a fresh Game, so
						// one tick runs instead of catching up.
						int levelState = updateLevel();
						if (levelState == -1)
							break;
						else if (levelState == 1)
							difference = 1;
						long smallStartTime = System.currentTimeMillis();
						if (gamePaused == 0) {
							if ((this.currentScreen == null || this.currentScreen.gameIsVisible())) {
								game.preUpdate();
								for (int i = 0; i < difference && i < 30; i++) {
									game.gameUpdate();
									tps++;
								}
							}
						}
						game.updateTimeToRender = (float) ((System.currentTimeMillis() - smallStartTime) / 1000D);
						// refreshNeeded now blocks another tick until tryRefreshing clears it.
						tickCount = (int) ticks;
						refreshNeeded = true;
						if (System.currentTimeMillis() - lastDebug > 1000) {
							tps = 0;
							lastDebug = System.currentTimeMillis();
						}

					}
				}
			}

			// Sleeps until the renderer has taken this tick's state. GameRender.tryRefreshing
			// clears refreshNeeded and notifies; the flag is checked again under the lock, so a
			// notify sent before the wait is not missed.
			if(refreshNeeded) {
				try {
					synchronized (updaterThread) {
						if(refreshNeeded)
							updaterThread.wait();
					}
				} catch (InterruptedException ex) {}
			}
		} while (true);
	}

	public int updateLevel() {
		if(newLevel!=null){
			// Shares this monitor with GameRender.renderToCurrentFramebuffer, so the game is never
			// swapped while a frame is being drawn.
			synchronized (MainActivity.viewProcessSync) {
				level = newLevel;
				try {
					this.game = new Game(this, level, newLevelPreviewMode);
				} catch (Exception e) {
					e.printStackTrace();
					this.hardPause();
					return -1;
				}
				newLevel = null;
			}
			return 1;
		}
		return 0;
	}
	public float getActualTickCount(){
		return (float)(System.currentTimeMillis()-beginningOfTime)/TICK_LENGTH;
	}
    public void hardPause(){
    	synchronized (updaterThread) {
    		this.running = false;
		}
    }
    public void hardUnpause(){
    	synchronized(updaterThread) {
    		this.refreshNeeded = false;
    		// The resumed loop restarts the clock at tick 0 instead of catching up on paused time,
    		// and does not wait for a renderer handshake.
    		this.shouldResetTime = true;
    		this.running = true;
    		updaterThread.notify();
    	}
    }
    public void changeFramebuffer() {
    	// GameRender.render locks the same object when it counts the transition down, so
    	// gamePaused and pausedForFramebuffer change together.
    	synchronized(this) {
	    	if(framebuffer == Graphics.framebuffer1){
	    		framebuffer = Graphics.framebuffer2;
	    	}else{
	    		framebuffer = Graphics.framebuffer1;
	    	}
	    	requestTickSound(8, 0.5F, 0.5F, 1, 0, 1F);
	    	// Only the first switch of a transition adds to gamePaused, so a second switch before
	    	// the animation ends adds no extra pause.
	    	if(!pausedForFramebuffer) {
	    		this.gamePaused++;
	    		this.pausedForFramebuffer = true;
	    	}
    	}
    }
	void loadGameSettings(GameSettingRepository gameSettingRepository) {
		gameSettingRepository.getAll(new DatabaseCallback<List<GameSetting>>() {
			@Override
			public void onLoad(List<GameSetting> gameSettingList) {
				gameSettings.clear();
				for(int i = 0; i < gameSettingList.size(); i++){
					GameSetting setting = gameSettingList.get(i);
					gameSettings.put(setting.getSettingId(), setting);
				}
				// Setting 0 is the sound switch that soundIsOn and setSoundIsOn read; when it is
				// absent it is created with value 1, so sound starts on.
				if(gameSettings.get(0) == null)
					gameSettings.put(0, new GameSetting(0, 1));
				GameView.instance.checkIfDatabaseIsLoaded();
			}

			@Override
			public void onNoDataAvailable() {
				throw new RuntimeException("Failed to load game settings.");
			}
		});
	}
	public void saveGameSettings(){
		for(int i = 0; i < gameSettings.size(); i++) {
			GameView.instance.gameSettingRepository.insertAll(new DatabaseCallback<Boolean>() {
				@Override
				public void onLoad(Boolean item) {}

				@Override
				public void onNoDataAvailable() {}
			}, gameSettings.valueAt(i));
		}
	}

	public Level getNewLevel() {
		return newLevel;
	}

	public boolean soundIsOn(){
		return gameSettings.get(0).getSettingValue() == 1;
	}

	public void setSoundIsOn(boolean soundIsOn){
		gameSettings.get(0).setSettingValue(soundIsOn ? 1 : 0);
	}

	public int requestTickSound(int id, float volumeL, float volumeR, int priority, int loops, float rate){
		// Returns -1 without queueing when sound is off; otherwise the request's implementation
		// id.
		if(!this.soundIsOn())
			return -1;
		synchronized (this.tickSoundRequests) {
			SoundEffectRequestPool.PlayRequest request = GameView.instance.getGameSounds().getPlayRequest(id, volumeL, volumeR, priority, loops, rate);
			this.tickSoundRequests.addLast(request);
			return request.getImplementationId();
		}
	}

	public void addTickSoundRequest(SoundEffectRequestPool.SoundEffectRequest request){
		if(!this.soundIsOn())
			return;
		synchronized (this.tickSoundRequests) {
			this.tickSoundRequests.addLast(request);
		}
	}

	public void forwardTickSoundRequests(){
		synchronized (this.tickSoundRequests) {
			// Drains in order of addition; called from GameRender.tryRefreshing, so a tick's
			// sounds play when the renderer takes that tick.
			while (!tickSoundRequests.isEmpty()) {
				GameView.instance.getGameSounds().getPlayer().request(tickSoundRequests.removeFirst());
			}
		}
	}
}
