/*
 * Runs one level of play: it owns the player and the entity lists, advances them each tick, and
 * draws them with interpolation between ticks. Game logic writes plain fields in preUpdate and
 * gameUpdate. refresh then copies those fields into the matching *Render fields, after moving the
 * previous ones into last*Render, and render blends the two snapshots by partialTicks. Gravity is
 * a rotatable vector that also sets the axis used to measure the death depth. Touch callbacks
 * either make the player jump or, in free camera mode, drag, fling and pinch-zoom the view.
 * Winning saves a better score through the progress repository and switches to the score screen.
 */
package xaero.rotatenjump.game;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import xaero.rotatenjump.GameProcess;
import xaero.rotatenjump.GameView;
import xaero.rotatenjump.game.database.DatabaseCallback;
import xaero.rotatenjump.game.database.entities.LevelProgress;
import xaero.rotatenjump.game.graphics.Graphics;
import xaero.rotatenjump.game.graphics.model.Model;
import xaero.rotatenjump.game.graphics.model.RightPolygon;
import xaero.rotatenjump.game.graphics.model.Square;
import xaero.rotatenjump.game.object.Entity;
import xaero.rotatenjump.game.object.Particle;
import xaero.rotatenjump.game.object.Player;
import xaero.rotatenjump.gui.GameScreens;
import xaero.rotatenjump.misc.Transformations;

public class Game {

    /**
     * Magnitude of gravity. directedGravityX/Y is the vector (0, -GRAVITY) rotated, and
     * getGravityAxisProjection divides by this value to turn it into a unit axis.
     */
    private static final float GRAVITY = 0.25F;
    //DEBUG
    private static final Model debugDepthCircle = new RightPolygon(64);
    /**
     * Ticks since construction, incremented at the end of each gameUpdate.
     */
    private int counter = 0;
    /**
     * Current coin tier. It drops by one each time coinTimer runs out and stops at 0.
     */
    public int coinTier;
    public int coinTierRender;
    /**
     * Length of the current tier's countdown. It grows by 4/3 each time the tier drops, so lower
     * tiers last longer.
     */
    int coinTimerStartValue;
    int coinTimer;
    /**
     * Coins collected per tier. Index i is worth i + 1 points in getCurrentTotalScore.
     */
    public int[] coinCounters = new int[3];
    public int coinCountersAnim;
    public int coinsLeft;
    /**
     * Private so that setGravityAngle can keep directedGravityX/Y in step with it.
     */
    private float gravityAngle = 0F;
    private float directedGravityX;
    private float directedGravityY;
    private Square debugCenter = new Square(false);
    private float cameraAngleX = 5F;
    private float lastCameraAngleXRender = cameraAngleX;
    private float lastGravityAngleRender;
    private long lastFPSDebug = 0;
    private StringBuilder stringBuilder;
    private int fps = 0;
    private int debugFPS = 0;
    public GameProcess gameProcess;
    public Level level;
    public float cameraX;
    public float cameraY;
    public List<Entity> platforms, coins, particles, others, entitiesBuffer2;
    private List<Entity> entitiesBuffer;
    public Player player;
    private boolean victory;
    public boolean victoryRender;
    public boolean gameStarted;
    private long jumpingSequenceTimer;
    private float lastCameraXRender;
    private float lastCameraYRender;
    private float cameraXRender;
    private float cameraYRender;
    private float freeCameraDragStartX;
    private float freeCameraDragStartY;
    private float freeCameraDragStartCameraX;
    private float freeCameraDragStartCameraY;
    private float freeCameraZoom;
    private long lastFreeCameraUpdate;
    private float freeCameraLastDragX;
    private float freeCameraLastDragY;
    private float freeCameraDragStartCameraScale;
    private float freeCameraVelocityX;
    private float freeCameraVelocityY;
    private boolean freeCameraFirstTouch;
    /**
     * Per-slot platform state, sized 3 here and 10 for the toggle arrays in the constructor. Each
     * *Render array is a copy taken in refresh for drawing.
     */
    public int[] shrinkingPlatformSizes;
    public int[] shrinkingPlatformSizeVisualChangeTimers;
    public int[] shrinkingPlatformSizesRender;
    public int[] shrinkingPlatformSizeVisualChangeTimersRender;
    public int[] togglePlatformToggleIds;
    public int[] togglePlatformToggleIdAmounts;
    public int[] togglePlatformAnimationTimers;
    public int[] togglePlatformAnimationTimersRender;
    public int[] togglePlatformToggleIdsRender;
    private float gravityAngleRender;
    /**
     * Offsets from the camera to the edges of the visible area, in world units, recomputed each
     * render by updateRenderThresholds and read by visibleOnlyFilter.
     */
    private float renderThresholdTop;
    private float renderThresholdBottom;
    private float renderThresholdLeft;
    private float renderThresholdRight;
    private boolean jumping = false;
    public boolean jumpingRender = false;
    private boolean freeCameraDraggingWithSecondary;
    private boolean secondaryPointerDown;
    private boolean primaryPointerDown;
    private boolean freeCameraMode;
    private float cameraAngleXRender = cameraAngleX;
    private boolean freeCameraPinching;
    private float firstFreeCameraPinchSpacing;
    /**
     * Separate scratch arrays for the update path and the render path, so a rotation in one does
     * not overwrite values the other is still using.
     */
    protected float[] updateVector2 = new float[2];
    protected float[] renderVector2 = new float[2];
    private float cameraScale;
    public float updateTimeToRender;

    /**
     * Free camera mode is set here and flipped only by toggleFreeCamera. level.initLevel runs
     * last, so it sees the lists, the arrays and the gravity vector already created.
     */
    public Game(GameProcess gameProcess, Level level, boolean freeCamera) {
        this.gameProcess = gameProcess;
        this.level = level;
        this.freeCameraMode = freeCamera;
        this.platforms = new ArrayList<>();
        this.coins = new ArrayList<>();
        this.particles = new ArrayList<>();
        this.others = new ArrayList<>();
        this.entitiesBuffer = new ArrayList<>();
        this.entitiesBuffer2 = new ArrayList<>();
        this.player = new Player();
        gameStarted = false;
        // -1 marks that no drag has started. render checks this before moving the camera by drag.
        freeCameraDragStartX = -1;
        freeCameraDragStartY = -1;
        counter = 0;
        freeCameraZoom = 4F;
        // -1 means no pinch baseline spacing has been recorded yet.
        firstFreeCameraPinchSpacing = -1F;
        this.shrinkingPlatformSizes = new int[3];
        this.shrinkingPlatformSizesRender = new int[3];
        this.shrinkingPlatformSizeVisualChangeTimers = new int[3];
        this.shrinkingPlatformSizeVisualChangeTimersRender = new int[3];
        this.togglePlatformToggleIds = new int[10];
        this.togglePlatformToggleIdsRender = new int[10];
        this.togglePlatformToggleIdAmounts = new int[10];
        this.togglePlatformAnimationTimers = new int[10];
        this.togglePlatformAnimationTimersRender = new int[10];

        setGravityAngle(0F);

        level.initLevel(this);
    }

    private float[] getReusableVector2(boolean update) {
        return update ? this.updateVector2 : this.renderVector2;
    }

    /**
     * Gives every entity list and then the player its pre-tick hook, in the same order that
     * gameUpdate uses.
     */
    public void preUpdate() {
        for (int i = 0; i < others.size(); i++) {
            others.get(i).preUpdate();
        }
        for (int i = 0; i < platforms.size(); i++) {
            platforms.get(i).preUpdate();
        }
        for (int i = 0; i < coins.size(); i++) {
            coins.get(i).preUpdate();
        }
        for (int i = 0; i < particles.size(); i++) {
            particles.get(i).preUpdate();
        }
        player.preUpdate();
    }

    /**
     * Advances one tick: it counts down the animation timers, repeats a held jump, and updates
     * every entity list and then the player. It then steps the coin tier timer, and checks for a
     * win or a death only after a touch has set gameStarted.
     */
    public void gameUpdate() {

        for(int i = 0; i < this.shrinkingPlatformSizeVisualChangeTimers.length; i++) {
                if (this.shrinkingPlatformSizeVisualChangeTimers[i] > 0)
                    this.shrinkingPlatformSizeVisualChangeTimers[i]--;
        }

        for(int i = 0; i < this.togglePlatformAnimationTimers.length; i++) {
                if (this.togglePlatformAnimationTimers[i] > 0)
                    this.togglePlatformAnimationTimers[i]--;
        }

        // Held jump repeat: onTouch sets the timer to 10. Once it has counted down to 0, every
        // tick in which the touch is still held and the player is attached detaches the player
        // again. After a release the timer is -1, and the > 0 guard leaves it there.
        if (this.jumping) {
            if (this.jumpingSequenceTimer == 0 && this.player.attachedTo != null) {
                this.player.shouldDeattach = true;
            }
            this.jumpingSequenceTimer -= this.jumpingSequenceTimer > 0 ? 1 : 0;
        }
        for (int i = 0; i < others.size(); i++) {
            others.get(i).update(this);
        }
        for (int i = 0; i < platforms.size(); i++) {
            platforms.get(i).update(this);
        }
        for (int i = 0; i < coins.size(); i++) {
            coins.get(i).update(this);
        }
        for (int i = 0; i < particles.size(); i++) {
            particles.get(i).update(this);
        }
        player.update(this);

        // Example: with coinTimerStartValue 60, when the timer runs out at tier 3 the tier becomes
        // 2 and the timer restarts at 80. At tier 1 it restarts at 106, from the integer division
        // 320 / 3. When the tier reaches 0 the timer is not restarted, so this block then does
        // nothing.
        if (coinTimer <= 0) {
            if (coinTier > 0) {
                coinTier--;
                if (coinTier > 0) {
                    coinTimer = coinTimerStartValue = (coinTimerStartValue * 4 / 3);
                }
            }
        } else {
            coinTimer--;
        }

        if (gameStarted) {
            if (playerHasWon()) {
                // Progress is saved only when the level has no stored entry or the new score beats
                // the stored high score. The in-memory map is updated at once, and the database
                // write goes through the repository with a callback that only logs.
                LevelProgress progress = GameView.instance.levelProgressMap.get(level.levelId);
                boolean newProgress = false;
                int currentScore = this.getCurrentTotalScore();
                if (progress == null) {
                    newProgress = true;
                    progress = new LevelProgress(level.levelId, currentScore);
                } else if (currentScore > progress.getHighscore()) {
                    newProgress = true;
                    progress.setHighscore(currentScore);
                }
                if (newProgress) {
                    LevelProgress finalProgress = progress;
                    GameView.instance.levelProgressMap.append(level.levelId, progress);
                    GameView.instance.levelProgressRepository.insertAll(new DatabaseCallback<Boolean>() {
                        @Override
                        public void onLoad(Boolean value) {
                            Log.d("Database", "Level progress saved!");
                        }

                        @Override
                        public void onNoDataAvailable() {
                        }
                    }, finalProgress);
                }
                victory = true;
                // Clearing gameStarted stops further win and death checks until the next touch.
                gameStarted = false;
                gameProcess.changeScreen(GameScreens.SCORE_SCREEN);
            } else if (gameStarted && (getGravityAxisProjection(player.getPosX(1) - level.depthPointX, player.getPosY(1) - level.depthPointY) > level.deadlyDepth)) {
                gameProcess.changeScreen(GameScreens.DEATH_SCREEN);
                gameStarted = false;
            }
        }

        counter++;
    }

    /**
     * Projects (x, y) onto the gravity direction. Dividing by GRAVITY normalises the directed
     * vector, so the result is the distance along gravity, positive in the direction of the pull.
     */
    public float getGravityAxisProjection(float x, float y) {
        return x * directedGravityX / GRAVITY + y * directedGravityY / GRAVITY;
    }

    /**
     * Takes a snapshot of logic state for the renderer. Each entity refreshes its own render
     * values. Camera position, gravity angle and tilt each move their current render value into
     * last before taking the new one, and render later interpolates between the two.
     */
    public void refresh() {
        for (int i = 0; i < others.size(); i++) {
            others.get(i).refresh(this);
        }
        for (int i = 0; i < platforms.size(); i++) {
            platforms.get(i).refresh(this);
        }
        for (int i = 0; i < coins.size(); i++) {
            coins.get(i).refresh(this);
        }
        // The cast requires every entry in particles to be a Particle. Expired particles are
        // removed here, and i-- keeps the loop from skipping the element that shifts into slot i.
        for (int i = 0; i < particles.size(); i++) {
            Particle particle = (Particle) particles.get(i);
            particles.get(i).refresh(this);
            if (particle.lastLivedForRender >= particle.lifetime) {
                particles.remove(i);
                i--;
            }
        }
        player.refresh(this);
        this.lastGravityAngleRender = gravityAngleRender;
        this.gravityAngleRender = gravityAngle;
        this.lastCameraXRender = cameraXRender;
        this.cameraXRender = cameraX;
        this.lastCameraYRender = cameraYRender;
        this.cameraYRender = cameraY;

        this.lastCameraAngleXRender = cameraAngleXRender;
        this.cameraAngleXRender = cameraAngleX;
        this.coinTierRender = this.coinTier;
        this.victoryRender = this.victory;
        this.jumpingRender = this.jumping;
        // These are copies, not references, so later changes made by gameUpdate do not reach the
        // render arrays until the next refresh.
        System.arraycopy(shrinkingPlatformSizes, 0, this.shrinkingPlatformSizesRender, 0, shrinkingPlatformSizes.length);
        System.arraycopy(shrinkingPlatformSizeVisualChangeTimers, 0, this.shrinkingPlatformSizeVisualChangeTimersRender, 0, shrinkingPlatformSizeVisualChangeTimers.length);
        System.arraycopy(togglePlatformAnimationTimers, 0, this.togglePlatformAnimationTimersRender, 0, togglePlatformAnimationTimers.length);
        System.arraycopy(togglePlatformToggleIds, 0, this.togglePlatformToggleIdsRender, 0, togglePlatformToggleIds.length);
    }

    public void render(float touchX, float touchY, float freeCameraDragX, float freeCameraDragY, float partialTicks) {
        float interpolation = 1;
        // Follow mode always uses scale 6. Free camera mode uses the pinch zoom.
        this.cameraScale = freeCameraMode ? freeCameraZoom : 6F;
        player.calculateRenderValues(partialTicks);
        // The camera follows the player. Its previous and target positions come from the player,
        // and the blend factor is the player's own partial tick, so the camera and the player move
        // in step.
        if (!freeCameraMode) {
            lastCameraXRender = player.getLastPosXRender();
            lastCameraYRender = player.getLastPosYRender();
            cameraXRender = cameraX = player.getToPosX();
            cameraYRender = cameraY = player.getToPosY();
            interpolation = player.getPartialTicks(partialTicks);
        } else {
            // Time since the previous free camera frame, in 60 fps frame units; 33 ms gives about
            // 1.98. It scales fling movement and velocity so that neither depends on frame rate.
            float frameTimeDelta = (int) (System.currentTimeMillis() - lastFreeCameraUpdate) / 16.666F;
            float secondaryDragX;
            float secondaryDragY;
            if (!primaryPointerDown && secondaryPointerDown) {
                // only the secondary pointer is down, so it drives the drag
                if (!freeCameraDraggingWithSecondary) {
                    startDragging(freeCameraDragX, freeCameraDragY);
                    freeCameraDraggingWithSecondary = true;
                }
                secondaryDragX = -1F;
                secondaryDragY = -1F;
            } else {
                // The primary pointer came back while the secondary one was dragging. The drag
                // restarts from the primary position so the camera does not jump.
                if (primaryPointerDown && freeCameraDraggingWithSecondary) {
                    startDragging(touchX, touchY);
                    freeCameraDraggingWithSecondary = false;
                }
                // Otherwise the primary pointer drives the drag, and the passed drag coordinates
                // are treated as the secondary pointer for pinching.
                secondaryDragX = freeCameraDragX;
                secondaryDragY = freeCameraDragY;
                freeCameraDragX = touchX;
                freeCameraDragY = touchY;
            }
            boolean pinching = primaryPointerDown && this.secondaryPointerDown;
            // With no pointer down or no drag origin, the camera coasts on the last fling
            // velocity, which decays by 10% per render call, and any pinch state is dropped.
            if (!(primaryPointerDown || secondaryPointerDown) || freeCameraDragX == -1 || freeCameraDragStartX == -1) {
                freeCameraPinching = false;
                firstFreeCameraPinchSpacing = -1F;
                cameraX += freeCameraVelocityX * frameTimeDelta;
                cameraY += freeCameraVelocityY * frameTimeDelta;
                freeCameraVelocityX *= 0.9F;
                freeCameraVelocityY *= 0.9F;
            } else {
                float pinchXDif = 0;
                float pinchYDif = 0;
                if (pinching) {
                    // drag from the midpoint between both pointers
                    pinchXDif = freeCameraDragX - secondaryDragX;
                    pinchYDif = freeCameraDragY - secondaryDragY;
                    freeCameraDragX = secondaryDragX + pinchXDif / 2;
                    freeCameraDragY = secondaryDragY + pinchYDif / 2;
                    // Switching between a one-pointer drag and a two-pointer drag re-bases the
                    // drag origin, so the jump to or from the midpoint does not move the camera.
                    if (!freeCameraPinching) {
                        startDragging(freeCameraDragX, freeCameraDragY);
                        freeCameraPinching = true;
                    }
                } else {
                    firstFreeCameraPinchSpacing = -1;
                    if (freeCameraPinching) {
                        startDragging(freeCameraDragX, freeCameraDragY);
                        freeCameraPinching = false;
                    }
                }
                // The camera moves against the finger in world units: dragging 60 px right at
                // scale 6 moves cameraX 10 units left. Y uses the opposite sign to X.
                float cameraDraggedXBlocks = (freeCameraDragX - freeCameraDragStartX);
                float cameraDraggedYBlocks = (freeCameraDragY - freeCameraDragStartY);
                cameraX = freeCameraDragStartCameraX - cameraDraggedXBlocks / freeCameraDragStartCameraScale;
                cameraY = freeCameraDragStartCameraY + cameraDraggedYBlocks / freeCameraDragStartCameraScale;

                // Velocity in world units per 60 fps frame, taken from the finger's movement since
                // the last frame. It is skipped on the first frame of a drag, when
                // freeCameraLastDrag still holds an old position, and before any previous frame
                // time exists.
                if (!freeCameraFirstTouch && lastFreeCameraUpdate != 0) {
                        this.freeCameraVelocityX = -((freeCameraDragX - freeCameraLastDragX) / this.cameraScale) / frameTimeDelta;
                        this.freeCameraVelocityY = (freeCameraDragY - freeCameraLastDragY) / this.cameraScale / frameTimeDelta;
                }
                freeCameraLastDragX = freeCameraDragX;
                freeCameraLastDragY = freeCameraDragY;
                if (pinching) {
                    float pinchSpacing = (float) Math.sqrt(pinchXDif * pinchXDif + pinchYDif * pinchYDif);
                    if (firstFreeCameraPinchSpacing != -1) {
                        // Zoom is the start scale times the spacing ratio, clamped to 2..9. With
                        // start scale 4, fingers going from 100 px to 200 px apart give 8, and
                        // going to 300 px give 12, which is clamped to 9.
                        freeCameraZoom = pinchSpacing / firstFreeCameraPinchSpacing * freeCameraDragStartCameraScale;
                        if (freeCameraZoom < 2) {
                            freeCameraZoom = 2;
                        } else if (freeCameraZoom > 9) {
                            freeCameraZoom = 9;
                        }
                        float newScaleChange = freeCameraZoom / freeCameraDragStartCameraScale;
                        if (newScaleChange != 1)
                        {
                            // keep the pinch midpoint in place while zooming
                            float midPointX = (freeCameraLastDragX - Graphics.width / 2f) / freeCameraDragStartCameraScale;
                            float midPointY = -(freeCameraLastDragY - Graphics.height / 2f) / freeCameraDragStartCameraScale;
                            this.cameraScale = freeCameraZoom;
                            // Shifting by midPoint * (1 - 1 / ratio) keeps the world point under
                            // the pinch midpoint fixed. At ratio 2 the camera moves halfway toward
                            // that point.
                            cameraX += midPointX * (1 - 1 / newScaleChange);
                            cameraY += midPointY * (1 - 1 / newScaleChange);
                        }
                    } else {
                        // The first pinch frame only records the baseline spacing, so zoom starts
                        // changing on the next frame.
                        firstFreeCameraPinchSpacing = pinchSpacing;
                    }
                }
                freeCameraFirstTouch = false;
            }
            // Setting last and current to the same value makes interpolation a no-op in free
            // camera mode, because the camera has already been moved this frame.
            lastCameraXRender = cameraXRender = cameraX;
            lastCameraYRender = cameraYRender = cameraY;
            lastFreeCameraUpdate = System.currentTimeMillis();
            interpolation = partialTicks;
        }
        // Linear blend: with last 10, current 12 and interpolation 0.25, the camera draws at 10.5.
        float cameraXToRender = this.lastCameraXRender + (cameraXRender - lastCameraXRender) * interpolation;
        float cameraYToRender = this.lastCameraYRender + (cameraYRender - lastCameraYRender) * interpolation;
        float cameraAngleXToRender = this.lastCameraAngleXRender + (cameraAngleXRender - lastCameraAngleXRender) * partialTicks;
        // The free camera stays unrotated. Otherwise, if the player reports a collision at some
        // partial tick this frame, the old angle is held until that point so the view does not
        // turn before the contact is shown. After that point the angle is blended normally.
        float gravityAngleRenderValue = freeCameraMode ? 0 : player.attachCollisionPartialRender != -1 && partialTicks < player.attachCollisionPartialRender ? lastGravityAngleRender : this.lastGravityAngleRender + (gravityAngleRender - lastGravityAngleRender) * interpolation;

        // The view and thresholds must be updated before any visibleOnlyFilter call, because the
        // filter reads this frame's renderThreshold* values.
        Graphics.updateView(cameraXToRender, cameraYToRender, cameraScale, cameraAngleXToRender, -gravityAngleRenderValue);
        updateRenderThresholds(cameraAngleXToRender, gravityAngleRenderValue, cameraScale);

        //OTHER_ENTITIES
        renderEntityList(others, cameraXToRender, cameraYToRender, partialTicks, true, false);

        //PLATFORMS
        renderEntity(player, partialTicks, false);
        // Visible platforms are filtered once into entitiesBuffer2 and reused for the
        // post-particle pass below. Others, coins and particles share entitiesBuffer, which each
        // filter call clears.
        visibleOnlyFilter(platforms, cameraXToRender, cameraYToRender, 0, entitiesBuffer2);
        renderEntityList(entitiesBuffer2, cameraXToRender, cameraYToRender, partialTicks, false, false);

        //COINS
        renderEntityList(coins, cameraXToRender, cameraYToRender, partialTicks, true, false);

        //PARTICLES
        renderEntityList(particles, cameraXToRender, cameraYToRender, partialTicks, true, false);
        // A second pass over the same platforms, and then the player, calls postParticleRender so
        // those parts are drawn after the particles.
        renderEntityList(entitiesBuffer2, cameraXToRender, cameraYToRender, partialTicks, false, true);
        renderEntity(player, partialTicks, true);

        // Leaves black colour and the font texture bound for the GUI drawing that follows.
        Graphics.setupGuiRendering();
        // Counts frames, and once per second moves the count into debugFPS and starts again.
        fps++;
        if (System.currentTimeMillis() - lastFPSDebug >= 1000) {
            debugFPS = fps;
            fps = 0;
            lastFPSDebug = System.currentTimeMillis();
        }
        Graphics.modelDataSet.setColor(Graphics.BLACK);
        Graphics.bindTexture(Graphics.fontRenderer.fontSheetTexture);
    }

    /**
     * Records a drag origin: the screen point plus the camera position and scale at that moment.
     * Later drag positions are measured from it, and freeCameraFirstTouch suppresses the velocity
     * estimate on the next frame.
     */
    private void startDragging(float startDragX, float startDragY) {
        freeCameraDragStartX = startDragX;
        freeCameraDragStartY = startDragY;
        freeCameraDragStartCameraX = cameraX;
        freeCameraDragStartCameraY = cameraY;
        freeCameraDragStartCameraScale = cameraScale;
        freeCameraFirstTouch = true;
    }

    /**
     * Translates to the entity's position blended between its last and current render positions by
     * its own partial tick. It then draws either the main pass or the post-particle pass. push/pop
     * keeps the translation from leaking into the next entity.
     */
    private void renderEntity(Entity entity, float partialTicks, boolean justParticle) {
        float entityPartialTick = entity.getPartialTicks(partialTicks);
        Graphics.modelDataSet.push();
        Graphics.modelDataSet.translate(
                entity.getLastPosXRender() + (entity.getPosXRender() - entity.getLastPosXRender()) * (entityPartialTick),
                entity.getLastPosYRender() + (entity.getPosYRender() - entity.getLastPosYRender()) * (entityPartialTick),
                entity.getLastPosZRender() + (entity.getPosZRender() - entity.getLastPosZRender()) * (entityPartialTick));
        if (!justParticle) {
            entity.render(this, partialTicks);
        } else {
            entity.postParticleRender(this, partialTicks);

        }
        Graphics.modelDataSet.pop();
    }

    /**
     * Works out how far the visible area reaches from the camera, in world units, for the current
     * tilt and scale. If gravity rotates the view, it rotates the four corners of that area and
     * keeps their axis-aligned bounds. The results are offsets that visibleOnlyFilter adds to the
     * camera position.
     */
    private void updateRenderThresholds(float screenAngle, float gravityAngleValue, float cameraScale) {
        double threshold = 50D / Graphics.perspectiveScale;

        double halfFOV = Graphics.FOV / 2F;
        double angle = screenAngle;
        // The angle is capped at 89 degrees so its cosine cannot reach zero and send the distance
        // to infinity.
        double topDistance = Graphics.halfFOVSin * threshold / Math.cos(Math.toRadians(Math.min(89D, halfFOV + angle)));
        double distance = Math.sin(Math.toRadians(angle)) * topDistance + threshold;
        float x1m = (float) (-(Graphics.width / 2d * distance / threshold) / cameraScale);
        float y1m = (float) (Graphics.halfFOVSin * threshold / Math.cos(Math.toRadians(angle - halfFOV)) / cameraScale);

        float y2m = (float) (-topDistance / cameraScale);

        float x2m = -x1m;
        float x1;
        float y1;
        float y2;
        float x2;
        // The corners are (x1m,y1m), (x1m,y2m), (x2m,y1m) and (x2m,y2m). The variables are reused
        // to hold the rotated results, and each one is read before it is overwritten.
        if (gravityAngleValue != 0) {
            float[] v = getReusableVector2(false);
            Transformations.rotate(x1m, y1m, gravityAngleValue, v);
            x1 = v[0];
            y1 = v[1];
            Transformations.rotate(x1m, y2m, gravityAngleValue, v);
            x1m = v[0];
            y2 = v[1];
            Transformations.rotate(x2m, y1m, gravityAngleValue, v);
            x2 = v[0];
            y1m = v[1];
            Transformations.rotate(x2m, y2m, gravityAngleValue, v);
            x2m = v[0];
            y2m = v[1];
        } else {
            x1 = x1m;
            y1 = y1m;
            x2 = x2m;
            y2 = y2m;
        }
        // The axis-aligned bounds of all four corners, so the cull area still covers the whole
        // rotated view.
        renderThresholdRight = Math.max(x2m, Math.max(x1m, Math.max(x1, x2)));
        renderThresholdLeft = Math.min(x2m, Math.min(x1m, Math.min(x1, x2)));
        renderThresholdTop = Math.max(y2m, Math.max(y2, Math.max(y1, y1m)));
        renderThresholdBottom = Math.min(y2m, Math.min(y2, Math.min(y1, y1m)));

    }

    /**
     * With pullToBuffer set, the list is first culled into entitiesBuffer. Otherwise it is drawn
     * as given, which is how the already filtered entitiesBuffer2 is used. The particle flag
     * selects the post-particle pass.
     */
    private void renderEntityList(List<Entity> entityList, float cameraX, float cameraY, float partialTicks, boolean pullToBuffer, boolean particle) {
        if (pullToBuffer) {
            visibleOnlyFilter(entityList, cameraX, cameraY, 0, entitiesBuffer);
            for (int i = 0; i < entitiesBuffer.size(); i++) {
                renderEntity(entitiesBuffer.get(i), partialTicks, particle);
            }
        } else {
            for (int i = 0; i < entityList.size(); i++) {
                renderEntity(entityList.get(i), partialTicks, particle);
            }
        }
    }

    /**
     * Fills toFill with entities whose bounding box overlaps the visible rectangle around the
     * camera. An entity touching the left or bottom edge counts, one touching the right or top
     * edge does not. render passes partialTicks 0.
     */
    public void visibleOnlyFilter(List<Entity> entityList, float cameraX, float cameraY, float partialTicks, List<Entity> toFill) {
        float leftX = cameraX + renderThresholdLeft;
        float rightX = cameraX + renderThresholdRight;
        float bottomY = cameraY + renderThresholdBottom;
        float topY = cameraY + renderThresholdTop;
        // Cleared first, so the buffer holds only this call's results.
        toFill.clear();
        for (int i = 0; i < entityList.size(); i++) {
            Entity entity;
            synchronized (entityList) {
                entity = entityList.get(i);
            }
            if (entity.getPosX(partialTicks) + entity.getBoxWidth() / 2F >= leftX && entity.getPosX(partialTicks) - entity.getBoxWidth() / 2F < rightX &&
                    entity.getPosY(partialTicks) + entity.getBoxHeight() / 2F >= bottomY && entity.getPosY(partialTicks) - entity.getBoxHeight() / 2F < topY) {
                toFill.add(entity);
            }
        }
    }

    /**
     * A touch sets gameStarted, which turns on the win and death checks. In free camera mode a
     * touch only starts a drag. Otherwise the player detaches at once, and the timer gives 10
     * ticks before a held touch repeats the jump.
     */
    public void onTouch(float touchX, float touchY) {
        primaryPointerDown = true;
        gameStarted = true;
        if (freeCameraMode) {
            startDragging(touchX, touchY);
            return;
        }
        player.shouldDeattach = true;
        jumping = true;
        jumpingSequenceTimer = 10;
    }

    /**
     * A timer of -1 stops the countdown in gameUpdate at once and can never trigger a repeat jump.
     */
    public void onRelease(float touchX, float touchY) {
        primaryPointerDown = false;
        jumping = false;
        jumpingSequenceTimer = -1;
    }

    /**
     * Only the pointer state is recorded here. The secondary pointer's position reaches render
     * through its freeCameraDrag parameters.
     */
    public void onTouchSecondary(float touchX, float touchY) {
        this.secondaryPointerDown = true;
    }

    public void onReleaseSecondary(float touchX, float touchY) {
        this.secondaryPointerDown = false;
    }

    /**
     * Calls onUnload on the player and on the platform, coin and other entities, then drops the
     * level reference.
     */
    public void onUnload() {
        this.player.onUnload(this);
        for (Entity entity : platforms) {
            entity.onUnload(this);
        }
        for (Entity entity : coins) {
            entity.onUnload(this);
        }
        for (Entity entity : others) {
            entity.onUnload(this);
        }
        this.level = null;
    }

    /**
     * Weighted sum of the coin counters: counters {2, 1, 3} give 2*1 + 1*2 + 3*3 = 13.
     */
    public int getCurrentTotalScore() {
        int total = 0;
        for (int i = 0; i < this.coinCounters.length; i++) {
            int diff = i + 1;
            total += diff * this.coinCounters[i];
        }

        return total;
    }

    public float getGravityAngle() {
        return gravityAngle;
    }

    /**
     * Keeps the directed gravity vector in step with the angle: it is (0, -GRAVITY) rotated by the
     * angle, so angle 0 pulls straight down. It uses updateVector2, the update-side scratch array.
     */
    public void setGravityAngle(float gravityAngle) {
        this.gravityAngle = gravityAngle;
        Transformations.rotate(0, -GRAVITY, this.gravityAngle, updateVector2);
        this.directedGravityX = updateVector2[0];
        this.directedGravityY = updateVector2[1];
    }

    /**
     * Won once no coins remain and the player is attached to something. Collecting the last coin
     * while detached wins only after the player attaches.
     */
    public boolean playerHasWon() {
        return this.coinsLeft == 0 && player.attachedTo != null;
    }

    public float getDirectedGravityX() {
        return directedGravityX;
    }

    public float getDirectedGravityY() {
        return directedGravityY;
    }

    /**
     * Zeroing the fling velocity stops leftover drift when switching modes.
     */
    public void toggleFreeCamera() {
        this.freeCameraMode = !this.freeCameraMode;
        this.freeCameraVelocityX = this.freeCameraVelocityY = 0;
    }

}
