/*
 * Runs the game's OpenGL surface, acting as its own renderer, and connects touch input, rendering
 * and saved data. The constructor wires in the shared game objects, builds both database
 * repositories on one background executor, and requests an OpenGL ES 3 context. Android touch
 * events are scaled and queued in the TouchHandler. Each frame on the GL thread, the queue is
 * drained before the game renders. When the surface is created, settings and level progress are
 * loaded, and checkIfDatabaseIsLoaded counts finished tables so the loading screen and updater
 * thread start only once both are in.
 */
package xaero.rotatenjump;

import android.content.res.AssetManager;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import xaero.rotatenjump.game.database.AppDatabase;
import xaero.rotatenjump.game.database.DatabaseCallback;
import xaero.rotatenjump.game.database.entities.LevelProgress;
import xaero.rotatenjump.game.database.repositories.GameSettingRepository;
import xaero.rotatenjump.game.database.repositories.LevelProgressRepository;
import xaero.rotatenjump.game.graphics.ContextFactory;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.sound.GameSounds;
import xaero.rotatenjump.game.touch.TouchHandler;
import xaero.rotatenjump.gui.GameScreens;
import xaero.rotatenjump.gui.TutorialScreen;

public class GameView extends GLSurfaceView implements GLSurfaceView.Renderer {
	
	public static final boolean USE_DATABASE = true;
	public static final boolean DEBUG = false;
	
	/**
	 * How many calls to checkIfDatabaseIsLoaded must arrive before the database counts as loaded;
	 * the level progress query supplies one of them.
	 */
	public static final int TOTAL_TABLES = 2;
	
	/**
	 * Set by the constructor; checkIfDatabaseIsLoaded also locks on this object.
	 */
	public static GameView instance;
	
	public GameRender gameRender;
	public GameProcess gameProcess;
	private AssetManager assetManager;
	private TouchHandler touchHandler;
	private GameSounds gameSounds;

	public LevelProgressRepository levelProgressRepository;
	public GameSettingRepository gameSettingRepository;
	
	public int tablesLoaded;
	
	public SparseArray<LevelProgress> levelProgressMap;
	public boolean databaseLoaded;
	
	/**
	 * The EGL context factory and client version are set before setRenderer, because GLSurfaceView
	 * rejects those settings once a renderer is attached.
	 */
	public GameView(GameRender gameRender, MainActivity activity, AssetManager assetManager, TouchHandler touchHandler, AppDatabase appDatabase, GameSounds gameSounds) {
		super(activity);
		instance = this;
		setEGLContextFactory(new ContextFactory());
		setBackground(null);
		this.gameRender = gameRender;
		this.gameProcess = gameRender.gameProcess;
		this.assetManager = assetManager;
		this.touchHandler = touchHandler;
		this.gameSounds = gameSounds;
		
		// Both repositories share this single-thread executor, so their database work runs one
		// task at a time off the calling thread.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		
		levelProgressRepository = new LevelProgressRepository(appDatabase.levelProgressDao(), executor);
		gameSettingRepository = new GameSettingRepository(appDatabase.gameSettingDao(), executor);
		
		setEGLContextClientVersion(3);
		setRenderer(this);
		// -1 means no finger is down, for both the primary and the secondary pointer.
		touchX = -1f;
		secondaryTouchX = -1f;
		touchY = -1f;
		secondaryTouchY = -1f;
		pointerCoordsDest = new MotionEvent.PointerCoords();
		invalidate();
	}
	public float touchX, secondaryTouchX, touchY, secondaryTouchY;
	/**
	 * Routes one queued event to the current screen, tracking up to two fingers separately. While
	 * gamePaused is above zero, new presses are ignored unless the screen is a TutorialScreen.
	 * Releases and moves still pass through, so a finger already down can always be lifted.
	 */
	public void touch(boolean secondary, float x, float y, int state) {
		if(!secondary) {
			if(state == MotionEvent.ACTION_DOWN) {
				if(!(gameProcess.currentScreen instanceof TutorialScreen) && gameProcess.gamePaused > 0)
					return;
				touchX = x;
				touchY = y;
				if(gameProcess.currentScreen != null)
					gameProcess.currentScreen.onTouch(x, y);
			}
			else if(state == MotionEvent.ACTION_UP) {
				touchX = -1f;
				touchY = -1f;
				if(gameProcess.currentScreen != null)
					gameProcess.currentScreen.onRelease(x, y);
			}
			else if(state == MotionEvent.ACTION_MOVE) {
				touchX = x;
				touchY = y;
				if(gameProcess.currentScreen != null)
					gameProcess.currentScreen.onMove(x, y);
			}
		} else {
			if(state == MotionEvent.ACTION_DOWN) {
				if(!(gameProcess.currentScreen instanceof TutorialScreen) && gameProcess.gamePaused > 0)
					return;
				secondaryTouchX = x;
				secondaryTouchY = y;
				if(gameProcess.currentScreen != null)
					gameProcess.currentScreen.onTouchSecondary(x, y);
			} else if(state == MotionEvent.ACTION_UP) {
				secondaryTouchX = -1f;
				secondaryTouchY = -1f;
				if(gameProcess.currentScreen != null)
					gameProcess.currentScreen.onReleaseSecondary(x, y);
			}
			else if(state == MotionEvent.ACTION_MOVE) {
				secondaryTouchX = x;
				secondaryTouchY = y;
				if(gameProcess.currentScreen != null)
					gameProcess.currentScreen.onMoveSecondary(x, y);
			}
		}
	}
	/**
	 * Reused for every event so reading pointer coordinates allocates nothing.
	 */
	private MotionEvent.PointerCoords pointerCoordsDest;
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int index=e.getActionIndex();
		int action=e.getActionMasked();
		int id=e.getPointerId(index);
		
		// A second finger going down or up arrives as POINTER_DOWN or POINTER_UP; folding these
		// into DOWN and UP lets both fingers share the same three actions.
		if(action==MotionEvent.ACTION_POINTER_UP)
			action=MotionEvent.ACTION_UP;
		else if(action==MotionEvent.ACTION_POINTER_DOWN)
			action=MotionEvent.ACTION_DOWN;
		
		// Only pointer ids 0 and 1 are tracked; a third finger's events are refused.
		if(id != 0 && id != 1)
			return false;
		if(action!=MotionEvent.ACTION_DOWN && action!=MotionEvent.ACTION_UP && action!=MotionEvent.ACTION_MOVE)
			return false;
		
		// The second finger's press or release is queued as a secondary event at its own index.
		if(id == 1) {
			e.getPointerCoords(index, pointerCoordsDest);
			touchHandler.addEvent(pointerCoordsDest.x * Graphics.screenScale, pointerCoordsDest.y * Graphics.screenScale, action, true);
			return true;
		}
		
		// A MOVE event carries every pointer, so the second finger's move is sent as well when
		// index 1 holds id 1.
		int pointers = e.getPointerCount();
		if(pointers > 1) {
			int pointerId = e.getPointerId(1);
			if(pointerId == 1) {
				if(action == MotionEvent.ACTION_MOVE) {
					e.getPointerCoords(1, pointerCoordsDest);
					touchHandler.addEvent(pointerCoordsDest.x * Graphics.screenScale, pointerCoordsDest.y * Graphics.screenScale, action, true);
				}
			}
		}
		
		// getX and getY read pointer index 0, scaled by Graphics.screenScale into game
		// coordinates. For example, x = 200 with a scale of 1.5 is queued as 300.
		touchHandler.addEvent(e.getX() * Graphics.screenScale, e.getY() * Graphics.screenScale, action, false);
		if(action == MotionEvent.ACTION_DOWN)
			performClick();
		
		return true;
	}
	@Override
	public boolean performClick() {
		return super.performClick();
	}
	
    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
		// Runs on the GL thread; the level progress query below finishes later through its
		// callback.
		gameProcess.loadGameSettings(gameSettingRepository);
		
		
		levelProgressMap = new SparseArray<>();
		levelProgressRepository.getAll(new DatabaseCallback<List<LevelProgress>>() {
			@Override
			public void onLoad(List<LevelProgress> data) {
				for(int i = 0; i < data.size(); i++) {
					LevelProgress progress = data.get(i);
					// SparseArray keys the progress by level id; append is fastest when ids come
					// in ascending order.
					levelProgressMap.append(progress.getLevelId(), progress);
				}
				checkIfDatabaseIsLoaded();
			}
			
			@Override
			public void onNoDataAvailable() {
				// An empty result is treated as fatal, so the game never runs without progress
				// data.
				throw new RuntimeException("Failed to load game progress.");
			}
		});
		
        GLES20.glClearColor(1, 1, 1, 1);
		Graphics.preLoad(getResources(), assetManager);
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
		// Graphics learns the new size before the viewport is set to cover the whole surface.
		Graphics.onSurfaceChanged(width, height);
    	GLES20.glViewport(0, 0, width, height);
    }
    
	@Override
    public void onDrawFrame(GL10 gl10) {
    	// Queued touches are applied on the GL thread just before rendering, so screens handle
    	// input on the same thread that draws them.
    	touchHandler.handleEvents(this);
    	gameRender.render();
    }

	public boolean initialScreen = false;
	
	/**
	 * Each call counts one loaded table, under a lock on instance. The check is for equality, so
	 * only the call that brings the count to TOTAL_TABLES (2) acts. If Graphics is already usable,
	 * it shows the loading screen and starts the updater thread. If not, it only sets
	 * databaseLoaded. The initialScreen flag keeps the thread from being started twice from here.
	 */
	public void checkIfDatabaseIsLoaded() {
		synchronized (instance) {
			tablesLoaded++;
			if(tablesLoaded == TOTAL_TABLES) {
				if (Graphics.usable && !initialScreen) {
					initialScreen = true;
					gameProcess.changeScreen(GameScreens.LOADING_SCREEN);
					gameProcess.updaterThread.start();
					Log.d("test", "Started by database");
				}
				this.databaseLoaded = true;
			}
		}
	}

	public GameSounds getGameSounds() {
		return gameSounds;
	}
}
