/*
 * Describes one playable level and keeps a registry of all levels. Each level is a static instance
 * built while this class initialises, and its constructor files it under its category in
 * levelCategories. To play a level, initLevel resets the timer and coin state on the Game. It then
 * lets constructLevel, which a subclass can override, fill the Game's lists through add, and
 * attaches the player to the first platform. Last, it checks that maxScore equals three points per
 * coin. The nextLevel reference links each level to the one getNextLevel hands back.
 */
package xaero.rotatenjump.game;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import xaero.rotatenjump.game.levels.Level1;
import xaero.rotatenjump.game.levels.Level10;
import xaero.rotatenjump.game.levels.Level11;
import xaero.rotatenjump.game.levels.Level12;
import xaero.rotatenjump.game.levels.Level13;
import xaero.rotatenjump.game.levels.Level14;
import xaero.rotatenjump.game.levels.Level15;
import xaero.rotatenjump.game.levels.Level16;
import xaero.rotatenjump.game.levels.Level17;
import xaero.rotatenjump.game.levels.Level18;
import xaero.rotatenjump.game.levels.Level19;
import xaero.rotatenjump.game.levels.Level2;
import xaero.rotatenjump.game.levels.Level20;
import xaero.rotatenjump.game.levels.Level21;
import xaero.rotatenjump.game.levels.Level22;
import xaero.rotatenjump.game.levels.Level23;
import xaero.rotatenjump.game.levels.Level24;
import xaero.rotatenjump.game.levels.Level25;
import xaero.rotatenjump.game.levels.Level26;
import xaero.rotatenjump.game.levels.Level27;
import xaero.rotatenjump.game.levels.Level28;
import xaero.rotatenjump.game.levels.Level29;
import xaero.rotatenjump.game.levels.Level3;
import xaero.rotatenjump.game.levels.Level30;
import xaero.rotatenjump.game.levels.Level31;
import xaero.rotatenjump.game.levels.Level32;
import xaero.rotatenjump.game.levels.Level33;
import xaero.rotatenjump.game.levels.Level34;
import xaero.rotatenjump.game.levels.Level35;
import xaero.rotatenjump.game.levels.Level36;
import xaero.rotatenjump.game.levels.Level37;
import xaero.rotatenjump.game.levels.Level38;
import xaero.rotatenjump.game.levels.Level39;
import xaero.rotatenjump.game.levels.Level4;
import xaero.rotatenjump.game.levels.Level40;
import xaero.rotatenjump.game.levels.Level41;
import xaero.rotatenjump.game.levels.Level42;
import xaero.rotatenjump.game.levels.Level43;
import xaero.rotatenjump.game.levels.Level44;
import xaero.rotatenjump.game.levels.Level45;
import xaero.rotatenjump.game.levels.Level46;
import xaero.rotatenjump.game.levels.Level47;
import xaero.rotatenjump.game.levels.Level48;
import xaero.rotatenjump.game.levels.Level5;
import xaero.rotatenjump.game.levels.Level6;
import xaero.rotatenjump.game.levels.Level7;
import xaero.rotatenjump.game.levels.Level8;
import xaero.rotatenjump.game.levels.Level9;
import xaero.rotatenjump.game.object.Coin;
import xaero.rotatenjump.game.object.Entity;
import xaero.rotatenjump.game.object.Platform;

public class Level {

    /**
     * Every level that sets no hint of its own shares this one array, so changing its elements
     * changes them for all such levels.
     */
    private static final String[] DEFAULT_HINT = new String[]{"No hints here."};

    /**
     * Maps a category to its levels. It is declared above the level fields because static fields
     * initialise in order, so it must already exist when their constructors register them.
     */
    public static final SparseArray<List<Level>> levelCategories = new SparseArray<>();

    // be careful with the id order!
    public static final Level LEVEL48 = new Level48();
    /**
     * Static fields initialise top to bottom. While one of these constructors runs, the fields
     * declared above already hold levels, but those below are still null: LEVEL47's constructor
     * can read LEVEL48 but not LEVEL46.
     */
    public static final Level LEVEL47 = new Level47();
    public static final Level LEVEL46 = new Level46();
    public static final Level LEVEL45 = new Level45();
    public static final Level LEVEL44 = new Level44();
    public static final Level LEVEL43 = new Level43();
    public static final Level LEVEL42 = new Level42();
    public static final Level LEVEL41 = new Level41();
    public static final Level LEVEL40 = new Level40();
    public static final Level LEVEL39 = new Level39();
    public static final Level LEVEL38 = new Level38();
    public static final Level LEVEL37 = new Level37();
    public static final Level LEVEL36 = new Level36();
    public static final Level LEVEL35 = new Level35();
    public static final Level LEVEL34 = new Level34();
    public static final Level LEVEL33 = new Level33();
    public static final Level LEVEL32 = new Level32();
    public static final Level LEVEL31 = new Level31();
    public static final Level LEVEL30 = new Level30();
    public static final Level LEVEL29 = new Level29();
    public static final Level LEVEL28 = new Level28();
    public static final Level LEVEL27 = new Level27();
    public static final Level LEVEL26 = new Level26();
    public static final Level LEVEL25 = new Level25();
    public static final Level LEVEL24 = new Level24();
    public static final Level LEVEL23 = new Level23();
    public static final Level LEVEL22 = new Level22();
    public static final Level LEVEL21 = new Level21();
    public static final Level LEVEL20 = new Level20();
    public static final Level LEVEL19 = new Level19();
    public static final Level LEVEL18 = new Level18();
    public static final Level LEVEL17 = new Level17();
    public static final Level LEVEL16 = new Level16();
    public static final Level LEVEL15 = new Level15();
    public static final Level LEVEL14 = new Level14();
    public static final Level LEVEL13 = new Level13();
    public static final Level LEVEL12 = new Level12();
    public static final Level LEVEL11 = new Level11();
    public static final Level LEVEL10 = new Level10();
    public static final Level LEVEL9 = new Level9();
    public static final Level LEVEL8 = new Level8();
    public static final Level LEVEL7 = new Level7();
    public static final Level LEVEL6 = new Level6();
    public static final Level LEVEL5 = new Level5();
    public static final Level LEVEL4 = new Level4();
    public static final Level LEVEL3 = new Level3();
    public static final Level LEVEL2 = new Level2();
    /**
     * This level is built last. Because the constructor prepends, each category list ends up in
     * reverse construction order, so lower-numbered fields come first.
     */
    public static final Level LEVEL1 = new Level1();

    /**
     * Speed passed to the main platform in constructLevel; a subclass that changes it before that
     * call alters the starting platform.
     */
    protected float mainPlatformVelocity = -1.5f;

    /**
     * Starts as the shared DEFAULT_HINT until a subclass assigns its own.
     */
    protected String[] hint;
    /**
     * Null unless a subclass assigns it.
     */
    protected String buttonText;
    public final int levelId, category, difficulty;
    /**
     * Expected total score, which initLevel checks against three points per coin.
     */
    private int maxScore;
    /**
     * Returned as is by getNextLevel, so a null passed in reaches callers.
     */
    private Level nextLevel;

    protected float scoreboardX, scoreboardY;
    /**
     * deadlyDepth is reset to 300 on every initLevel. threeStarTime stays 0 unless a subclass sets
     * it, and it seeds the coin timer.
     */
    protected int depthPointX, depthPointY, deadlyDepth, threeStarTime;

    /**
     * Registers the level in levelCategories as a side effect, so building the same subclass twice
     * would list it twice.
     */
    public Level(Level nextLevel, int levelId, int maxScore, int category, int difficulty) {
        this.nextLevel = nextLevel;
        this.levelId = levelId;
        this.maxScore = maxScore;
        this.category = category;
        this.difficulty = difficulty;

        // The first level seen in a category creates that category's list.
        if(levelCategories.get(category) == null)
            levelCategories.append(category, new ArrayList<>());

        // Inserting at index 0 puts later-built levels ahead of earlier ones.
        levelCategories.get(category).add(0, this);

        hint = DEFAULT_HINT;
    }

    /**
     * Resets per-play state, builds the layout, places the player, then validates the score. The
     * exception comes only after the level is fully built.
     */
    public void initLevel(Game self) throws RuntimeException {
        this.deadlyDepth = 300;
        // The running timer and its restart value both take threeStarTime.
        self.coinTimer = self.coinTimerStartValue = this.threeStarTime;
        self.coinTier = 2;
        // The player is attached to whatever sits at index 0 of self.platforms. The base
        // constructLevel adds the main platform, so it lands there when the list starts empty and
        // an override calls super first.
        this.constructLevel(self);
        self.player.attach(self, (Platform) self.platforms.get(0), 0);
        // Runs after attach, with the player already on the first platform.
        self.player.calculateTrajectory(self);
        // Counted after construction so it reflects the coins just added.
        self.coinsLeft = self.coins.size();

        // each coin is worth 3 points
        int expectedMaxScore = self.coins.size() * 3;
        // For example, a level with 5 coins must declare a maxScore of 15, or this throws and
        // names the correct value.
        if (expectedMaxScore != maxScore) {
            throw new RuntimeException("Incorrect max score set for level " + levelId + ". Should be " + expectedMaxScore);
        }
    }

    public void constructLevel(Game self) {
        // Marks the game as not started before the layout is added.
        self.gameStarted = false;
        this.add(self, new Platform(0, -20, 4, 45, 20, mainPlatformVelocity));
    }

    /**
     * Sorts an object into the Game list for its type. Anything that is neither a Platform nor a
     * Coin must be an Entity, or the cast throws ClassCastException. A null also falls through and
     * is added to others.
     */
    protected void add(Game self, Object object) {
        if (object instanceof Platform) {
            self.platforms.add((Platform) object);
        } else if (object instanceof Coin) {
            self.coins.add((Coin) object);
        } else {
            self.others.add((Entity) object);
        }
    }

    public String[] getHint() {
        return hint;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public int getMaxScore() {
        return this.maxScore;
    }

    public Level getNextLevel() {
        return nextLevel;
    }
}
