/*
 * Holds the game's shared OpenGL ES rendering state in static fields and sets it up in stages.
 * preLoad builds the fonts, compiles and links the shader program and caches its attribute,
 * uniform and block handles. onSurfaceChanged sizes the two screen framebuffers and builds both
 * projection matrices from the surface size. load reads model and texture resources and draws the
 * background into its own framebuffer. It uses frameWidth, frameHeight and modelDataSet, so
 * preLoad and onSurfaceChanged must run before it. While drawing, setPerspective picks a
 * projection, updateView turns a camera into the view-projection uniform, and the bind methods
 * switch GL targets.
 */
package xaero.rotatenjump.game.graphics;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import xaero.rotatenjump.GameView;
import xaero.rotatenjump.R;
import xaero.rotatenjump.game.graphics.model.Cube;
import xaero.rotatenjump.game.graphics.model.FileModel;
import xaero.rotatenjump.game.graphics.model.Model;
import xaero.rotatenjump.game.graphics.model.RightPolygon;
import xaero.rotatenjump.game.graphics.model.Square;
import xaero.rotatenjump.gui.GameScreens;
import xaero.rotatenjump.gui.NonGameGui;

public class Graphics {
	private static int fragmentShader;
	private static int vertexShader;
	public static int shadersProgram;

	public static int positionLocation;
	public static int uvLocation;
	public static int normalLocation;
	public static int vertexColorLocation;
	public static int texturedLocation;
	
	public static int mMatrixBlockLocation;

	private static int vpMatrixLocation;
	private static int textureLocation;
	public static int toLightLocation;
	
	/**
	 * Last texture given to bindTexture, so binding the same one again makes no GL calls.
	 */
	private static Texture boundTexture;
	/**
	 * Set true at the end of onSurfaceChanged while holding the GameView lock.
	 */
	public static boolean usable;
	/**
	 * Virtual drawing size: width is fixed at 1080 and height follows the aspect ratio, e.g. a
	 * 1080x1920 surface gives ratio 0.5625 and height 1920.
	 */
	public static float width, height;
	
	public static ModelDataSet modelDataSet;
	
	public static FontRenderer fontRendererReadable;
	public static FontRenderer fontRenderer;
	
	/**
	 * load fills models 0 to 24 and textures 0 to 13 and 15 to 20; every other slot stays null.
	 */
	public static Model[] modelsLoadedFromFiles = new Model[64];
	public static Texture[] texturesLoadedFromFiles = new Texture[64];
	
	/**
	 * Uploaded as the toLight uniform by sendLightVector.
	 */
	private static final float[] toLight = new float[] {0, 5, 7};
	
	public static int frameWidth;
	public static int frameHeight;
	
	public static float ratio;
	/**
	 * The camera sits 50 / z units back in perspective mode; with perspectiveScale, the full
	 * virtual height fills the view at z = 1.
	 */
	public static final float perspectiveDistance = 50;
	public static double perspectiveScale;
	public static float FOV;
	public static float halfFOVTan;
	public static float halfFOVSin;
	
	public static TextureFramebuffer framebuffer1;
	public static TextureFramebuffer framebuffer2;
	public static TextureFramebuffer backgroundImageFramebuffer;
	
	public static final Model CIRCLE = new RightPolygon(12);
	public static final Model RIGHT_POLYGON_3 = new RightPolygon(3);
	public static final Model RIGHT_POLYGON_4 = new RightPolygon(4);
	public static final Model RIGHT_POLYGON_5 = new RightPolygon(5);
	public static final Model RIGHT_POLYGON_6 = new RightPolygon(6);
	public static final Model SQUARE = new Square(false);
	public static final Model SQUARE_TEXTURED = new Square(true);
	public static final Model CUBE = new Cube();
	
	public static final float[] YELLOW = new float[] {1, 1, 0, 1};
	public static final float[] RED = new float[] {1, 0, 0, 1};
	public static final float[] BLACK = new float[] {0, 0, 0, 1};
	public static final float[] WHITE = new float[] {1, 1, 1, 1};
	public static final float[] DKGRAY = new float[] {0.266f, 0.266f, 0.266f, 1f};
	public static final float[] BG_COLOUR = new float[] {0.961f, 0.957f, 0.949f, 1f};
	
	private static final float[] vpMatrix = new float[16];
	private static final float[] projectionMatrixOrtho = new float[16];
	private static final float[] projectionMatrixPerspective = new float[16];
	/**
	 * Refers to one of the two projection arrays rather than a copy, and updateView checks which
	 * one by reference; until setPerspective runs it is neither, so updateView takes its
	 * orthographic branch.
	 */
	private static float[] projectionMatrix = new float[16];
	private static final float[] viewMatrix = new float[16];
	
	public static float screenScale = 1;
	
	/**
	 * Must run on the GL thread with a current context, because it creates shaders, the program
	 * and a uniform buffer.
	 */
	public static void preLoad(Resources res, AssetManager am) {
		Log.d("Loading", "Pre-loading...");
		Typeface font = Typeface.createFromAsset(am, "electroharmonix.ttf");
		fontRenderer = new FontRenderer(950, 70, font, 20, 5);
		Typeface readableFont = Typeface.createFromAsset(am, "rm_almanack/rm_almanack.ttf");
		fontRendererReadable = new FontRenderer(950, 140, readableFont, 0, 10);
		
		vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, res.openRawResource(R.raw.vertex));
		fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, res.openRawResource(R.raw.fragment));
		
		shadersProgram = GLES20.glCreateProgram();
		GLES20.glAttachShader(shadersProgram, vertexShader);
		GLES20.glAttachShader(shadersProgram, fragmentShader);
		GLES20.glLinkProgram(shadersProgram);
		// Makes the program current, so later uniform uploads such as sendVPMatrix and
		// bindTexture's sampler go to it.
		GLES20.glUseProgram(shadersProgram);
		
		positionLocation = GLES20.glGetAttribLocation(shadersProgram, "in_Position");
		uvLocation = GLES20.glGetAttribLocation(shadersProgram, "in_UV");
		normalLocation = GLES20.glGetAttribLocation(shadersProgram, "in_Normal");
		vertexColorLocation = GLES20.glGetAttribLocation(shadersProgram, "in_Colour");
		texturedLocation = GLES20.glGetAttribLocation(shadersProgram, "in_Textured");
		
		vpMatrixLocation = GLES20.glGetUniformLocation(shadersProgram, "vpMatrix");
		// A uniform block index from GLES30, not a uniform location like the ones around it.
		mMatrixBlockLocation = GLES30.glGetUniformBlockIndex(shadersProgram, "ModelData");
		
		textureLocation = GLES20.glGetUniformLocation(shadersProgram, "texture");
		toLightLocation = GLES20.glGetUniformLocation(shadersProgram, "toLight");
		
		// Created after the program because its constructor creates and binds a GL uniform buffer.
		modelDataSet = new ModelDataSet();
		
		Log.d("Loading", "Pre-loaded!");
	}
	
	/**
	 * Every texture is uploaded as soon as it is built, so this also needs the GL thread.
	 */
	public static void load(Context context) {
		Log.d("Loading", "Loading models...");
		modelsLoadedFromFiles[0] = new FileModel(context.getResources().openRawResource(R.raw.ninjastar2_cut1));
		modelsLoadedFromFiles[1] = new FileModel(context.getResources().openRawResource(R.raw.ninjastar2_cut2));
		modelsLoadedFromFiles[2] = new FileModel(context.getResources().openRawResource(R.raw.coin));
		modelsLoadedFromFiles[3] = new FileModel(context.getResources().openRawResource(R.raw.coin_gui));
		modelsLoadedFromFiles[4] = new FileModel(context.getResources().openRawResource(R.raw.katana));
		modelsLoadedFromFiles[5] = new FileModel(context.getResources().openRawResource(R.raw.ninjastar2));
		modelsLoadedFromFiles[6] = new FileModel(context.getResources().openRawResource(R.raw.platform_4));
		modelsLoadedFromFiles[7] = new FileModel(context.getResources().openRawResource(R.raw.rel_platform_outside));
		modelsLoadedFromFiles[8] = new FileModel(context.getResources().openRawResource(R.raw.ico_sphere));
		modelsLoadedFromFiles[9] = new FileModel(context.getResources().openRawResource(R.raw.acc_ring));
		modelsLoadedFromFiles[10] = new FileModel(context.getResources().openRawResource(R.raw.kunai_new));
		modelsLoadedFromFiles[11] = new FileModel(context.getResources().openRawResource(R.raw.platform_5));
		modelsLoadedFromFiles[12] = new FileModel(context.getResources().openRawResource(R.raw.platform_6));
		modelsLoadedFromFiles[13] = new FileModel(context.getResources().openRawResource(R.raw.gui_scroll_main));
		modelsLoadedFromFiles[14] = new FileModel(context.getResources().openRawResource(R.raw.gui_scroll_sides));
		modelsLoadedFromFiles[15] = new FileModel(context.getResources().openRawResource(R.raw.fox_mask));
		modelsLoadedFromFiles[16] = new FileModel(context.getResources().openRawResource(R.raw.dragon_mask));
		modelsLoadedFromFiles[17] = new FileModel(context.getResources().openRawResource(R.raw.bird_mask2));
		modelsLoadedFromFiles[18] = new FileModel(context.getResources().openRawResource(R.raw.main_menu_bg));
		modelsLoadedFromFiles[19] = new FileModel(context.getResources().openRawResource(R.raw.logo_3d));
		modelsLoadedFromFiles[20] = new FileModel(context.getResources().openRawResource(R.raw.fan1));
		modelsLoadedFromFiles[21] = new FileModel(context.getResources().openRawResource(R.raw.fan2));
		modelsLoadedFromFiles[22] = new FileModel(context.getResources().openRawResource(R.raw.fan3));
		modelsLoadedFromFiles[23] = new FileModel(context.getResources().openRawResource(R.raw.wall));
		modelsLoadedFromFiles[24] = new FileModel(context.getResources().openRawResource(R.raw.rrot_wall));
		
		Log.d("Loading", "Loading textures...");
		
		texturesLoadedFromFiles[0] = new Texture(context, R.drawable.restart_icon, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[0].upload();
		texturesLoadedFromFiles[1] = new Texture(context, R.drawable.menu_icon, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[1].upload();
		texturesLoadedFromFiles[2] = new Texture(context, R.drawable.continue_icon, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[2].upload();
		texturesLoadedFromFiles[3] = new Texture(context, R.drawable.sound_icon, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[3].upload();
		texturesLoadedFromFiles[4] = new Texture(context, R.drawable.no_sound_icon, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[4].upload();
		texturesLoadedFromFiles[5] = new Texture(context, R.drawable.star_icon, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[5].upload();
		texturesLoadedFromFiles[6] = new Texture(context, R.drawable.star_icon_gold, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[6].upload();
		texturesLoadedFromFiles[7] = new Texture(context, R.drawable.camera_icon, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[7].upload();
		texturesLoadedFromFiles[8] = new Texture(context, R.drawable.difficulty_icon, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[8].upload();
		texturesLoadedFromFiles[9] = new Texture(context, R.drawable.highscore_icon, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[9].upload();
		texturesLoadedFromFiles[10] = new Texture(context, R.drawable.coin_icon, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[10].upload();
		texturesLoadedFromFiles[11] = new Texture(context, R.drawable.minimize_icon, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[11].upload();
		texturesLoadedFromFiles[12] = new Texture(context, R.drawable.trajectory_icon, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[12].upload();
		texturesLoadedFromFiles[13] = new Texture(context, R.drawable.hint, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[13].upload();
		texturesLoadedFromFiles[15] = new Texture(context, R.drawable.stars1, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[15].upload();
		texturesLoadedFromFiles[16] = new Texture(context, R.drawable.stars2, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[16].upload();
		texturesLoadedFromFiles[17] = new Texture(context, R.drawable.stars3, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[17].upload();
		texturesLoadedFromFiles[18] = new Texture(context, R.drawable.lock_icon, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[18].upload();
		texturesLoadedFromFiles[19] = new Texture(context, R.drawable.star_icon_gold_2, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[19].upload();
		texturesLoadedFromFiles[20] = new Texture(context, R.drawable.logo_full, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR);
		texturesLoadedFromFiles[20].upload();
		
		// The background is drawn once, into a framebuffer the size of the surface, with lighting
		// turned on only for that draw so later drawing starts unlit.
		backgroundImageFramebuffer = new TextureFramebuffer(frameWidth, frameHeight);
		backgroundImageFramebuffer.create();
		bindFramebuffer(backgroundImageFramebuffer);
		modelDataSet.enableLighting();
		NonGameGui.renderBackgroundModel();
		modelDataSet.disableLighting();
		// Returns to the game's render framebuffer rather than the default one.
		bindFramebuffer(GameView.instance.gameRender.framebufferRender);
		
		Log.d("Loading", "Loaded!");
	}
	
	public static void onSurfaceChanged(int width, int height) {
		frameWidth = width;
		frameHeight = height;
		
		// Each surface change builds fresh framebuffers at the new size; the game process draws
		// into framebuffer1.
		framebuffer1 = new TextureFramebuffer(frameWidth, frameHeight);
		framebuffer1.create();
		framebuffer2 = new TextureFramebuffer(frameWidth, frameHeight);
		framebuffer2.create();
		
		GameView.instance.gameProcess.framebuffer = framebuffer1;
		
		ratio = (float)width / height;
		Graphics.width = 1080;
		Graphics.height = Graphics.width / ratio;
		// Turns pixels into virtual units, e.g. a 720-pixel-wide surface gives 1080 / 720 = 1.5.
		screenScale = Graphics.width / (float)width;
		FOV = 80;
		Graphics.halfFOVTan = (float)Math.tan(Math.toRadians(Graphics.FOV / 2));
		Graphics.halfFOVSin = (float)Math.sin(Math.toRadians(Graphics.FOV / 2));
		// Height of the view at distance 50 divided by the virtual height. With tan(40°) ≈ 0.839
		// and height 1920, this is 0.839 * 100 / 1920 ≈ 0.0437, so world units in perspective
		// match GUI units at z = 1.
		perspectiveScale = halfFOVTan * perspectiveDistance * 2D / Graphics.height;
		
		// Near 1 and far 100 keep the camera plane at 50 / z visible for z above 0.5.
		Matrix.perspectiveM(projectionMatrixPerspective, 0, FOV, ratio, 1, 100);
		// The box is centred on the origin and spans the virtual size; updateView places the
		// orthographic camera 3 units back, inside the near 1 and far 1000 range.
		Matrix.orthoM(projectionMatrixOrtho, 0, -Graphics.width / 2, Graphics.width / 2, -Graphics.height / 2, Graphics.height / 2, 1, 1000);
		
		// The initialScreen flag ensures the loading screen and updater thread start only once,
		// and only after the database is loaded, even when the surface changes again.
		synchronized (GameView.instance) {
			if(GameView.instance.databaseLoaded && !GameView.instance.initialScreen) {
				GameView.instance.initialScreen = true;
				GameView.instance.gameProcess.changeScreen(GameScreens.LOADING_SCREEN);
				GameView.instance.gameProcess.updaterThread.start();
				Log.d("test", "Started by graphics");
			}
			Graphics.usable = true;
		}
	}
	
	public static void setPerspective(boolean perspective) {
		projectionMatrix = perspective ? projectionMatrixPerspective : projectionMatrixOrtho;
	}
	
	/**
	 * Matrix calls multiply on the right, so vertices get the last step first: shifted by (-x,
	 * -y), then scaled, rotated and pushed away from the camera. In perspective mode z acts as
	 * zoom, e.g. z = 2 halves the distance to 25. In orthographic mode y is flipped, so y grows
	 * downward.
	 */
	public static void updateView(float x, float y, float z, float rx, float rz) {
		Matrix.setIdentityM(viewMatrix, 0);
		Matrix.translateM(viewMatrix, 0, 0, 0, projectionMatrix == projectionMatrixPerspective ? -perspectiveDistance / z : -3);
		if (projectionMatrix == projectionMatrixPerspective) {
			Matrix.rotateM(viewMatrix, 0, rx, 1, 0, 0);
			Matrix.rotateM(viewMatrix, 0, rz, 0, 0, 1);
		}
		if (projectionMatrix == projectionMatrixPerspective)
			Matrix.scaleM(viewMatrix, 0, viewMatrix, 0, (float)perspectiveScale, (float)perspectiveScale, (float)perspectiveScale);
		else
			Matrix.scaleM(viewMatrix, 0, viewMatrix, 0, 1, -1, 1);
		Matrix.translateM(viewMatrix, 0, viewMatrix, 0, -x, -y, 0);
		// vpMatrix = projection * view, uploaded straight away.
		Matrix.multiplyMM(vpMatrix, 0, projectionMatrix, 0, Graphics.viewMatrix, 0);
		sendVPMatrix();
	}
	
	/**
	 * Returns the compiled shader handle; a read error deletes the shader and returns -1, and a
	 * compile error throws with the GL info log.
	 */
	public static int loadShader(int type, InputStream is){
		int shader = GLES20.glCreateShader(type);
		
		StringBuilder text = new StringBuilder();
		String line;
		// Closing the reader also closes the resource stream.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
			while ((line = br.readLine()) != null) {
		        text.append(line);
		        // readLine drops line endings, and without them a GLSL // comment or a #version
		        // line would run into the next line of source.
		        text.append('\n');
		    }
		} catch (IOException e1) {
			GLES20.glDeleteShader(shader);
			e1.printStackTrace();
			return -1;
		}

		GLES20.glShaderSource(shader, text.toString());
		GLES20.glCompileShader(shader);
		
		int[] compileStatus = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
		if(compileStatus[0] == 0){
			String s = GLES20.glGetShaderInfoLog(shader);
			throw new RuntimeException("Error: " + s);
		}

		return shader;
	}
	
	/**
	 * Uploads to whichever program is current, which preLoad sets.
	 */
	public static void sendVPMatrix() {
		GLES20.glUniformMatrix4fv(vpMatrixLocation, 1, false, vpMatrix, 0);
	}
	
	public static void sendLightVector() {
		GLES20.glUniform3fv(Graphics.toLightLocation, 1, toLight, 0);
	}
	
	/**
	 * Sets up screen-space drawing: no lighting and an orthographic camera centred on (width/2,
	 * height/2). Point (0, 0) lands at the top-left corner and (1080, height) at the bottom-right.
	 * Culling, depth writes and the depth test are off, so overlays draw in call order.
	 */
	public static void setupGuiRendering() {
		Graphics.setPerspective(false);
		modelDataSet.disableLighting();
		Graphics.updateView(width/2, height/2, 1, 0, 0);
		GLES20.glDisable(GLES20.GL_CULL_FACE);
		GLES20.glDepthMask(false);
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
	}
	
	/**
	 * Textures not yet uploaded are uploaded here on first bind; a bound texture always uses unit
	 * 0, and the sampler uniform is set to match.
	 */
	public static void bindTexture(Texture texture) {
		if(boundTexture == texture)
			return;
		boundTexture = texture;
		if(texture == null) {
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		} else {
			if(!texture.uploaded)
				texture.upload();
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.glTexture);
			GLES20.glUniform1i(textureLocation, 0);
		}
	}
	
	/**
	 * The viewport is reset to the target's size on every bind, and null selects the screen at
	 * surface size; a leftover viewport from another target would crop or stretch the drawing.
	 */
	public static void bindFramebuffer(TextureFramebuffer tframebuffer) {
		if(tframebuffer != null) {
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, tframebuffer.glFBO);
			GLES20.glViewport(0, 0, tframebuffer.width, tframebuffer.height);
		} else {
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
			GLES20.glViewport(0, 0, frameWidth, frameHeight);
		}
	}
	
	public static void unbindTexture() {
		bindTexture(null);
	}
}
