package xaero.rotatenjump;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;

import gl.GLThreadStandIn;
import xaero.rotatenjump.gui.Gui;
import xaero.rotatenjump.gui.LoadingScreen;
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

	public Gui screen() {
		return process.currentScreen;
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			glThread.drawFrame();
			SystemClock.sleep(0);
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
					&& view.gameRender.currentScreenRender == screen();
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

	public void back() {
		activity.onBackPressed();
		settle();
	}

	public String screenName() {
		return screen() == null ? "none" : screen().getClass().getSimpleName();
	}
}
