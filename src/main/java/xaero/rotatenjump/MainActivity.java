/*
 * Builds the game at launch and ends the process whenever the activity pauses or back is not
 * handled. onCreate opens the Room database with its version 1 to 2 migration. It then creates
 * GameProcess and GameRender around it, starts the sounds, and hands all of these to the GameView
 * that becomes the content view.
 */
package xaero.rotatenjump;

import android.app.Activity;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.game.plugin.protocol;

import utils.gamebox.req.ProtocolBase;

import xaero.rotatenjump.game.database.AppDatabase;
import xaero.rotatenjump.game.sound.GameSounds;
import xaero.rotatenjump.game.touch.TouchHandler;
import xaero.rotatenjump.gui.GameScreens;

public class MainActivity extends Activity {
	public static final Object viewProcessSync = new Object();
	private GameView gameView;
	public GameProcess gameProcess;
	public GameRender gameRender;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		protocol.r(this);
		super.onCreate(savedInstanceState);
		RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "shuriken-way-db");
		// Upgrading from version 1 to 2 adds the gameSetting table, with an integer id as primary
		// key and an integer value.
		builder.addMigrations(new Migration(1, 2) {
			@Override
			public void migrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
				supportSQLiteDatabase.execSQL("CREATE TABLE `gameSetting` (`settingId` INTEGER NOT NULL, `settingValue` INTEGER NOT NULL, PRIMARY KEY(`settingId`))");
			}
		});
		AppDatabase appDatabase = builder.build();
		GameScreens.loadScreens(this);
		AssetManager assetManager = getAssets();
		TouchHandler touchHandler = new TouchHandler();
		gameProcess = new GameProcess(this);
		// GameView reads gameProcess back from gameRender, so the render must be built from the
		// same process first.
		gameRender = new GameRender(gameProcess);
		GameSounds gameSounds = new GameSounds();
		gameSounds.init();
		gameView = new GameView(gameRender, this, assetManager, touchHandler, appDatabase, gameSounds);
		setContentView(gameView);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}
	@Override
	public void onBackPressed() {
		// When the game does not take the back press, the default handling runs and then the
		// process ends.
		if(!gameView.gameProcess.onBackPressed()) {
			super.onBackPressed();
			System.exit(0);
		}
	}
	@Override
	public void onPause(){
		super.onPause();
		// Pausing ends the process, so a later launch begins from scratch.
		System.exit(0);
	}
	@Override
	protected void onStart() {
		ProtocolBase.postRequest(this);
		super.onStart();
	}
}
