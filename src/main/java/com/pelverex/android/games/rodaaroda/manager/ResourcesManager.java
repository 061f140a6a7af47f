/*
 * Loads and holds the textures, fonts and music for the splash, menu and game screens in one
 * shared instance, exposed as public fields that scenes read directly. prepareManager must run
 * first: it stores the engine, activity, camera and buffer manager that every loader uses, and it
 * builds the default fonts. Each screen then has its own load and unload methods, which
 * SceneManager calls as it switches scenes. Asset base paths are static settings of the AndEngine
 * factories, so each loader sets its folder before creating regions. Game graphics and fonts are
 * built once and kept, while menu textures are unloaded and reloaded around the game.
 */
package com.pelverex.android.games.rodaaroda.manager;

import android.graphics.Color;
import android.graphics.Typeface;

import com.pelverex.android.games.rodaaroda.Main;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager{

	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	//ALERT:Incluir recursos aqui
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	/**
	 * Set only by prepareManager and null until it runs, so any loader called before it fails on
	 * activity or engine.
	 */
	public Engine engine;
	public Main activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	/**
	 * Static camera size in pixels, 800 by 480, readable without going through the instance.
	 */
	public static int CAMERA_WIDTH = 800;
	public static int CAMERA_HEIGHT = 480;
	
	//---------------------------------------------
	// TEXTURAS
	//---------------------------------------------
	//ALERT: Incluir texturas aqui
	//Splash
	private BitmapTextureAtlas splashTextureAtlas;
	/**
	 * Set by loadSplashScreen and cleared to null by unloadSplashScreen.
	 */
	public ITextureRegion splash_region;
	
	//Menu
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	
	//GameScene
	private BuildableBitmapTextureAtlas gameTextureAtlas;
	//************************************
	//***************CONFIG***************
	//************************************
	//Logo
	public ITextureRegion menu_logo;
	//Button
	public ITextureRegion menu_button;
	//Audio
	public ITiledTextureRegion menu_audio;
	//************************************
	//*************END CONFIG*************
	//************************************
	//Roda
	public ITextureRegion gameRoda;
	//Painel
	public ITextureRegion gameRoda1;//1
	public ITextureRegion gameRoda2;//2
	public ITextureRegion gameRoda3;//3
	public ITextureRegion gameRoda4;//4
	public ITextureRegion gameRoda5;//5
	public ITextureRegion gameRoda6;//6
	public ITextureRegion gameRoda7;//7
	public ITextureRegion gameRoda8;//8
	public ITextureRegion gameRoda9;//9
	public ITextureRegion gameRoda10;//10
	public ITextureRegion gameRoda11;//11
	public ITextureRegion gameRoda12;//12
	public ITextureRegion gameRoda13;//13
	public ITextureRegion gameRoda14;//14
	public ITextureRegion gameRoda15;//15
	public ITextureRegion gameRoda16;//16
	public ITextureRegion gameRoda17;//17
	public ITextureRegion gameRoda18;//18
	public ITextureRegion gameRoda19;//19
	public ITextureRegion gameRoda20;//20
	public ITextureRegion gameRoda21;//21
	public ITextureRegion gameRoda22;//22
	public ITextureRegion gameRoda23;//23
	public ITextureRegion gameRoda24;//24
	//Transparente
	public ITextureRegion gameTransp;
	//Seta
	public ITextureRegion gameSeta;
	//Seta_r
	public ITextureRegion gameSetaR;
	// Letra
	public ITiledTextureRegion gameLetra;
	// Letra confirma
	public ITiledTextureRegion gameLetraC;
	// Responder
	public ITextureRegion gameResponder;
	// Point
	public ITextureRegion gamePoint;
	// Line
	public ITextureRegion gameLine;
	// LineCanto
	public ITextureRegion gameLineCanto;
	// LineCanto2
	public ITextureRegion gameLineCanto2;

	//---------------------------------------------
	// AUDIO/SONS
	//---------------------------------------------
	//Som de fundo do Menu
	public Music menu_music_fundo;
	// Som incicial, abre_letra
    public Music gameMuAbreLetra;
    // Som tem_letra
    public Music gameMuTemLetra;
    // Som comemora
    public Music gameMuComemora;
    // Som não tem
    public Music gameMuNaoTem;
	
	//---------------------------------------------
	// FONTES
	//---------------------------------------------
	public Font font;
	/**
	 * font, fontSimple and fontSmall exist once prepareManager has run; fontBig down to
	 * fontSmallBlack stay null until the first call to loadGameResources.
	 */
	public Font fontSimple;
	public Font fontBig;
	public Font fontSmall;
	public Font fontRed;
	public Font fontRedBig;
	public Font fontDigitalPlayer;
	public Font fontDigitalCounter;
	public Font fontBlack;
	public Font fontSmallBlack;
	

	public ResourcesManager(){
		
	}
	
	/**
	 * Must run before any other loader, because they all read activity or engine. The fields are
	 * set before loadDefaults, which needs activity. Calling it again builds the default fonts a
	 * second time.
	 */
	public static void prepareManager(Engine engine, Main activity, Camera camera, VertexBufferObjectManager vbom){
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().loadDefaults();
	}

	public static ResourcesManager getInstance(){
		return INSTANCE;
	}

	private void loadDefaults() {
		
		// FontFactory's asset base path is global and is set only here, so the asset fonts in
		// loadGameFonts also read from font/ and depend on this having run.
		FontFactory.setAssetBasePath("font/");

		// Each font renders its glyphs into its own texture. For the stroke font the texture is
		// passed in; FontFactory.create builds one from the given width and height.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // font.ttf at 40 px, antialiased, with a white fill and a 2 px black stroke.
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 40f, true, Color.WHITE, 2, Color.BLACK);
        // load registers the font and its texture with the engine so text can be drawn with it.
        font.load();
        
        // Bold system default typeface at 52 px in white, so no font asset is needed.
        this.fontSimple = FontFactory.create(activity.getFontManager(), //
                                           activity.getTextureManager(), //
                                           512, //
                                           512, //
                                           TextureOptions.BILINEAR, //
                                           Typeface.create(Typeface.DEFAULT, Typeface.BOLD), //
                                           52, //
                                           Color.WHITE);
  		
      	this.fontSimple.load();    
      	// Same typeface and texture size as fontSimple, but at 22 px.
      	this.fontSmall = FontFactory.create(activity.getFontManager(), //
                activity.getTextureManager(), //
                512, //
                512, //
                TextureOptions.BILINEAR, //
                Typeface.create(Typeface.DEFAULT, Typeface.BOLD), //
                22, //
                Color.WHITE);
	
		this.fontSmall.load();
	}

	//---------------------------------------------
	// SPLASH RESOLUCOES
	//---------------------------------------------
	public void loadSplashScreen(){

		// The region factory's base path is shared state too; splash images come from gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		// pelverex.png is placed by hand at the atlas origin, so it must fit within 512 by 512.
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "pelverex.png", 0, 0);
		splashTextureAtlas.load();

	}

	/**
	 * Needs loadSplashScreen to have run, or splashTextureAtlas is null. Afterwards splash_region
	 * is null and must not be drawn.
	 */
	public void unloadSplashScreen(){
		splashTextureAtlas.unload();
		splash_region = null;
	}

	//---------------------------------------------
	// MENU RESOLUCOES
	//---------------------------------------------
	public void loadMenuResources(){
		// loadMenuFonts has no body, so menu text relies on the fonts from loadDefaults.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	private void loadMenuGraphics(){

		// The base path switches to gfx/menu/ before any menu region is created.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// A buildable atlas takes regions without positions; build packs them afterwards.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		//************************************
		//***************CONFIG***************
		//************************************
		menu_logo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "logo.png");
		menu_button = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "botao.png");
		// audio.png is cut into 2 columns by 1 row, giving two tiles with indexes 0 and 1.
		menu_audio = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "audio.png",2,1);
		//************************************
		//*************END CONFIG*************
		//************************************
		
		try{
			// Black-pawn packing with no border spacing, 1 px between sources and no padding. If
			// the images don't fit in 512 by 512, the exception skips load and leaves only a log
			// entry.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.menuTextureAtlas.load();
		}catch(final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	public void loadMenuAudio(){
		try {
			// The null check keeps repeat calls to a single playing instance; loadMenuScene makes
			// such a call on each return to the menu. With audio off nothing is created and the
			// field stays null.
			if(activity.audioOn && menu_music_fundo == null){
				menu_music_fundo = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "mfx/fundo.ogg");
				menu_music_fundo.setLooping(true);
				// Loops at 40 percent volume and starts playing at once.
				menu_music_fundo.setVolume(0.4f);
				menu_music_fundo.play();
			}
		} catch (IllegalStateException e) {
			// If creation throws, the field is never assigned and stays null, so the next call
			// tries again.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void loadMenuFonts(){
		
	}
	
	/**
	 * Reloads the menu atlas that unloadMenu released, without rebuilding its regions. It needs
	 * loadMenuGraphics to have run once, or menuTextureAtlas is null.
	 */
	public void loadMenuTextures(){
		menuTextureAtlas.load();
	}

	/**
	 * Called by SceneManager.loadGameScene. The regions keep their atlas positions, so
	 * loadMenuTextures can reload them as they were.
	 */
	public void unloadMenu() {
		menuTextureAtlas.unload();
	}
	
	//---------------------------------------------
	// JOGO RESOLUCOES
	//---------------------------------------------
	public void loadGameResources(){
		// Called on each entry to the game scene. Atlases and fonts are built on the first entry only,
		// since the GameScene kept by SceneManager goes on using them.
		boolean loaded = gameTextureAtlas != null;
		if(!loaded) loadGameGraphics();
		loadGameAudio();
		if(!loaded) loadGameFonts();
	}

	private void loadGameGraphics(){
		
		//Jogo imagens
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// One 1024 by 512 buildable atlas with premultiplied alpha must hold every packed game
		// image below. That includes the wheel, all 24 panel images, the arrows and both tiled
		// letter strips.
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		//Roda
		gameRoda = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda.png");
		//Painel
		gameRoda1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda1.png");
		gameRoda2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda2.png");
		gameRoda3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda3.png");
		gameRoda4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda4.png");
		gameRoda5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda5.png");
		gameRoda6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda6.png");
		gameRoda7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda7.png");
		gameRoda8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda8.png");
		gameRoda9 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda9.png");
		gameRoda10 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda10.png");
		gameRoda11 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda11.png");
		gameRoda12 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda12.png");
		gameRoda13 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda13.png");
		gameRoda14 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda14.png");
		gameRoda15 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda15.png");
		gameRoda16 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda16.png");
		gameRoda17 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda17.png");
		gameRoda18 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda18.png");
		gameRoda19 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda19.png");
		gameRoda20 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda20.png");
		gameRoda21 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda21.png");
		gameRoda22 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda22.png");
		gameRoda23 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda23.png");
		gameRoda24 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "roda24.png");
		//Transparente
		gameTransp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "transp.png");
		//Seta
		gameSeta = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "seta.png");
		//Seta_r
		gameSetaR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "seta_r.png");
		// Letra
		gameLetra = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "letra.png",3,1);
		// Letra Confirma
		gameLetraC = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "letra_c.png",2,1);
		
		try{
			// Same packing settings as the menu atlas. On failure the error is logged and the
			// atlas is not loaded. gameTextureAtlas is then still non-null, so loadGameResources
			// does not build it again.
			this.gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas.load();
		}catch(final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		{
			// These atlases use fixed positions instead of packing. REPEATING_NEAREST gives
			// wrap-around texture addressing with no filtering. transp.png sits at x 0 and
			// line.png at x 1, both inside 128 by 16.
			BitmapTextureAtlas myTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 128, 16, TextureOptions.REPEATING_NEAREST);
			// Point do Sprite
			gamePoint = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myTextureAtlas, activity, "transp.png", 0, 0);
	        // Line do Sprite
			gameLine = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myTextureAtlas, activity, "line.png", 1, 0);
			// The atlas is a local variable, so after this only the regions reach it.
			myTextureAtlas.load();
		}
		
		{
			// A second fixed-position atlas, 128 by 18 without repeat, holds the two corner images
			// at x 0 and x 20.
			BitmapTextureAtlas myTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 128, 18, TextureOptions.NEAREST);
			// LineCanto do Sprite
			gameLineCanto = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myTextureAtlas, activity, "line_canto.png", 0, 0);
			// LineCanto2 do Sprite
			gameLineCanto2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myTextureAtlas, activity, "line_canto2.png", 20, 0);
			myTextureAtlas.load();
		}

	}

	private void loadGameAudio(){
		//Audio: each sound is created once, when it is missing (audio was off or its load failed)
		if(gameMuAbreLetra == null) gameMuAbreLetra = loadMusic("mfx/abre_letra.ogg");
		if(gameMuTemLetra == null) gameMuTemLetra = loadMusic("mfx/tem_letra.ogg");
		if(gameMuComemora == null) gameMuComemora = loadMusic("mfx/comemora.ogg");
		if(gameMuNaoTem == null) gameMuNaoTem = loadMusic("mfx/nao_tem.ogg");

	}
	
	/**
	 * Returns null when audio is off or the asset can't be opened, so code that uses the game
	 * sound fields must allow null. Unlike the menu music, nothing here sets looping or starts
	 * playback.
	 */
	private Music loadMusic(String pathName){
		Music tempAudio = null;
		try {
			if(activity.audioOn){
				tempAudio = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, pathName);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return tempAudio;
	}

	private void loadGameFonts(){
		
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Reads font/DS-DIGIT.TTF through the base path set in loadDefaults: 30 px, antialiased,
        // white, with no stroke.
        fontDigitalPlayer = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "DS-DIGIT.TTF", 30f, true, Color.WHITE);
        fontDigitalPlayer.load();
        
        // The three system-typeface fonts differ only in size, weight and colour: 24 px bold
        // black, 48 px bold black and 36 px regular red.
        fontSmallBlack = FontFactory.create(activity.getFontManager(), //
                                            activity.getTextureManager(), //
                                            512, //
                                            512, //
                                            TextureOptions.BILINEAR, //
                                            Typeface.create(Typeface.DEFAULT, Typeface.BOLD), //
                                            24, //
                                            Color.BLACK);
        fontSmallBlack.load();
        
        fontBlack = FontFactory.create(activity.getFontManager(), //
                activity.getTextureManager(), //
                512, //
                512, //
                TextureOptions.BILINEAR, //
                Typeface.create(Typeface.DEFAULT, Typeface.BOLD), //
                48, //
                Color.BLACK);
        fontBlack.load();
        
        fontRed = FontFactory.create(activity.getFontManager(), //
        						activity.getTextureManager(), //
            					512, //
            					512, //
            					TextureOptions.BILINEAR, //
            					Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), //
            					36, //
            					Color.RED);
		fontRed.load();
		
		// fontBig gets a fresh texture, because mainFontTexture already belongs to
		// fontDigitalPlayer.
		final ITexture mainFontTexture1 = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // font.ttf at 84 px in yellow with a 2 px black stroke.
        fontBig = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture1, activity.getAssets(), "font.ttf", 84f, true, Color.YELLOW, 2, Color.BLACK);
        fontBig.load();
        
        // 100 px bold red, in a 128 by 128 texture.
        fontRedBig = FontFactory.create(activity.getFontManager(), //
				activity.getTextureManager(), //
    					128, //
    					128, //
    					TextureOptions.BILINEAR, //
    					Typeface.create(Typeface.DEFAULT, Typeface.BOLD), //
    					100, //
    					Color.RED);
		fontRedBig.load();
        
        // A 48 px glyph with its outline is about 60 px tall, so the atlas holds two rows of them.
        final ITexture counterFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontDigitalCounter = FontFactory.createStrokeFromAsset(activity.getFontManager(), counterFontTexture, activity.getAssets(), "font.ttf", 48f, true, Color.RED, 2, Color.WHITE);
		fontDigitalCounter.load();
        
	}
	
	public void stopAudio(){
		// Acts only when menu music was created. It stops and releases the music, removes it from the
		// engine's music manager and clears the field so loadMenuAudio can create and start it again.
		if(menu_music_fundo != null){
			menu_music_fundo.stop();
			menu_music_fundo.release();
			activity.getEngine().getMusicManager().remove(menu_music_fundo);
			menu_music_fundo = null;
		}
	}

	public void pauseMenu() {
		
	}

	public void resumeMenu() {
		
	}

}
