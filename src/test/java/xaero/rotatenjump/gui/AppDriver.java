package xaero.rotatenjump.gui;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

import gl.GLThreadStandIn;
import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameView;
import xaero.rotatenjump.MainActivity;
import xaero.rotatenjump.game.Game;
import xaero.rotatenjump.game.Level;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Entity;
import xaero.rotatenjump.game.object.Player;
import xaero.rotatenjump.gui.elements.Button;

/**
 * Launches MainActivity as Android does, with the GL-thread stand-in drawing frames, and sends
 * taps and Back as a user does. Shared by the tests and the start command.
 */
public class AppDriver {
	public final MainActivity activity;
	public final GameView view;
	public final GameProcess process;
	private final GLThreadStandIn glThread;

	public AppDriver() {
		activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
		view = GameView.instance;
		process = view.gameProcess;
		glThread = new GLThreadStandIn(view, 1080, 1920);
		// The first screen opens once both tables have loaded.
		for (int i = 0; i < 3000 && screen() == null; i++)
			frames(1);
	}

	/** Launches the app and waits for the main menu. */
	public static AppDriver atMenu() {
		AppDriver app = new AppDriver();
		app.settle();
		return app;
	}

	public Gui screen() {
		return process.currentScreen;
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			glThread.drawFrame();
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Draws frames until the screen has finished loading and its transition has played. */
	public void settle() {
		int stable = 0;
		for (int i = 0; i < 3000 && stable < 5; i++) {
			frames(1);
			boolean settled = screen() != null && !(screen() instanceof LoadingScreen) && !process.pausedForFramebuffer
					&& view.gameRender.currentScreenRender == screen()
					&& (!(screen() instanceof ScrollScreen) || ((ScrollScreen) screen()).framesPassed >= 95);
			stable = settled ? stable + 1 : 0;
		}
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
		settle();
	}

	public void tap(Button button) {
		tap(button.x + button.w / 2F, button.y + button.h / 2F);
	}

	/** Runs an action that must end the process, with System.exit trapped; gives its status. */
	@SuppressWarnings("removal")
	public static int exitStatus(Runnable action) {
		final int[] status = {-1};
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			action.run();
		} catch (SecurityException e) {
			// The exit was trapped.
		} finally {
			System.setSecurityManager(null);
		}
		return status[0];
	}

	/** A finger put down, moved by dx and dy in ten steps, and lifted. */
	public void drag(float x, float y, float dx, float dy) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x + dx, y + dy);
		frames(1);
	}

	/**
	 * One event of two fingers at (x0, y0) and (x1, y1): ACTION_MOVE, or the second finger's
	 * ACTION_POINTER_DOWN or ACTION_POINTER_UP.
	 */
	public void twoFingers(int action, float x0, float y0, float x1, float y1) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = i == 0 ? x0 : x1;
			coords[i].y = i == 0 ? y0 : y1;
		}
		if (action != MotionEvent.ACTION_MOVE)
			action |= 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Two fingers put down 200 apart around (x, y), spread to 600 apart in ten steps, lifted. */
	public void pinch(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x - 100, y);
		frames(1);
		for (int i = 0; i <= 11; i++) {
			float spread = 100 + 200 * Math.min(i, 10) / 10F;
			int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN : i == 11 ? MotionEvent.ACTION_POINTER_UP : MotionEvent.ACTION_MOVE;
			twoFingers(action, x - spread, y, x + spread, y);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x - 300, y);
		frames(1);
	}

	/** On LevelSelect: scrolls until the level's button shows, then taps it. */
	public void openLevel(Level level) {
		LevelSelect select = (LevelSelect) screen();
		int index = 0;
		for (int i = 0; i < Level.levelCategories.size(); i++) {
			List<Level> category = Level.levelCategories.valueAt(i);
			if (category.contains(level)) {
				index += category.indexOf(level);
				break;
			}
			index += category.size();
		}
		Button button = select.allButtons.get(index);
		// A level stays locked until the one before it is cleared; the tests open any level, as a
		// player who has cleared those before it can.
		button.disabled = false;
		for (int tries = 0; tries < 30; tries++) {
			float x = button.x - select.offset + button.w / 2F;
			if (x > 150 && x < 930) {
				tap(x, button.y + button.h / 2F);
				return;
			}
			drag(540, 1000, x > 540 ? -400 : 400, 0);
			frames(60);
		}
		throw new AssertionError("Level " + level.levelId + " could not be scrolled to");
	}

	/** Taps the button of a tutorial or hint overlay ("Got it!", "Ok"). */
	public void closeMessage() {
		tap(screen().buttons.get(0));
	}

	/**
	 * Plays as a player does: while the star sits on a platform, jumps when its predicted arc
	 * passes an uncollected coin, or when none is left. Returns once the level ends or frames
	 * run out.
	 */
	public void play(int maxFrames) throws Exception {
		Game game = process.game;
		for (int i = 0; i < maxFrames && screen() instanceof IngameScreen; i++) {
			frames(1);
			if (game.player.attachedTo != null && (game.coinsLeft == 0 || aimsAtCoin(game)))
				jump(game);
		}
		settle();
	}

	/** A press on the game, held until the star has left its platform. */
	public void jump(Game game) {
		touch(MotionEvent.ACTION_DOWN, 540, 1200);
		for (int j = 0; j < 50 && game.player.attachedTo != null; j++)
			frames(1);
		touch(MotionEvent.ACTION_UP, 540, 1200);
	}

	public boolean aimsAtCoin(Game game) throws Exception {
		Player player = game.player;
		float[] xs = (float[]) field(player, "trajectoryX");
		float[] ys = (float[]) field(player, "trajectoryY");
		float fromX = 0, fromY = 0;
		for (int i = 0; i < xs.length; i++) {
			for (Entity coin : game.coins) {
				if ((int) field(coin, "collectedAtTier") == -1
						&& distance(coin.posX - player.posX, coin.posY - player.posY, fromX, fromY, xs[i], ys[i]) < Coin.COIN_SIZE)
					return true;
			}
			fromX = xs[i];
			fromY = ys[i];
		}
		return false;
	}

	/** Distance from point p to the segment a-b. */
	private static float distance(float px, float py, float ax, float ay, float bx, float by) {
		float dx = bx - ax, dy = by - ay;
		float t = Math.max(0, Math.min(1, ((px - ax) * dx + (py - ay) * dy) / (dx * dx + dy * dy)));
		return (float) Math.hypot(px - ax - t * dx, py - ay - t * dy);
	}

	/** Reads a field the screens and objects keep to themselves. */
	public static Object field(Object object, String name) throws Exception {
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(object);
			} catch (NoSuchFieldException e) {
				// Declared further up.
			}
		}
		throw new NoSuchFieldException(name);
	}

	public void back() {
		activity.onBackPressed();
		settle();
	}

	public String screenName() {
		return screen() == null ? "none" : screen().getClass().getSimpleName();
	}
}
