/*
 * Runs one round of a wheel-spinning word game: players drag to turn a wheel, the release speed
 * becomes a timed spin, and the segment where it stops decides whether the turn is lost, passed or
 * handed to the lettering child scene for guessing. startGame must run after createScene; it
 * resets up to four players, picks a random starter and a theme, and maps three words through a
 * character substitution table before passing them to that child scene. The child scene calls back
 * acertouLetra, errouLetra, errouPalavra, acertouPalavra or fim, which rotate turns through
 * nextJogador, save the scoreboard and return to the menu. Shared state is currentPlayer, the last
 * segment in spriteValorRoda and the rodando flag that blocks touches during a spin.
 */
package com.pelverex.android.games.rodaaroda.scene;

import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.pelverex.android.games.rodaaroda.data.Palavra;
import com.pelverex.android.games.rodaaroda.data.Tema;
import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.manager.SceneManager;
import com.pelverex.android.games.rodaaroda.manager.SceneType;
import com.pelverex.android.games.rodaaroda.scene.object.game.EntityRoda;
import com.pelverex.android.games.rodaaroda.scene.object.game.EnumValorRoda;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpritePlayer;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpriteValorRoda;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Gradient;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseQuadOut;

public class GameScene extends BaseScene implements IOnSceneTouchListener {

	private EntityRoda roda;
	private SpritePlayer player1;
	private SpritePlayer player2;
	private SpritePlayer player3;
	private SpritePlayer player4;
	private SpritePlayer currentPlayer;

	/**
	 * True from the moment the spin modifier starts until the delayed handler in parouARoda has
	 * acted on the result; while true, every touch is ignored.
	 */
	private boolean rodando = false;
	private Text valorRoda;
	private SpriteValorRoda spriteValorRoda;
	private Text ajuda;

	/**
	 * Default only; startGame replaces it with the count chosen in the activity, and nextJogador
	 * and getRandomPlayer read it.
	 */
	private int qtJogadores = 4;
	private Text textNinguem;
	private Sprite setaR;
	/**
	 * Created once in createScreen and reused as the child scene for every turn and for the
	 * end-of-game reveal.
	 */
	private LetreiroScene letreiroScene;

	/**
	 * Filled by loadDict in createScene; decFrase depends on it, so startGame must not run before
	 * createScene.
	 */
	private Map<String, String> dicionarioDecript;

	//-------------------------------------------------
	// GAME CYCLE METHODS
	//-------------------------------------------------

	@Override
	public void createScene() {
		// Must exist before any getRandom call, which startGame and every spin rely on.
		random = new Random();
		createBackground();
		createScreen();

		this.setOnSceneTouchListener(this);
		
		loadDict();
	}

	@Override
	public void onBackKeyPressed() {
		// A shown child scene handles back itself; only with none shown does back leave for the
		// menu, which is why acertouPalavra and fim clear the child before calling this.
		if (this.getChildScene() == null) {
			SceneManager.getInstance().loadMenuScene(engine);
		} else {
			this.getChildScene().back();
		}
	}
	
	public void backFromChild(){
		// Runs the clear on the engine's update thread instead of the caller's thread, so the
		// scene graph is changed where the engine updates it.
		engine.runOnUpdateThread(new Runnable() {			
			@Override
			public void run() {				
				GameScene.this.clearChildScene();
			}
		});		
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	private void createBackground() {
		getBackground().setColorEnabled(false);
		// Covers the whole camera area, placed at 400,240 with the camera's width and height.
		Gradient mGradient = new Gradient(400, 240,
				ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, vbom);
		mGradient.setGradient(0, 0, 0, 0, 1, 200, 1, 0);
		mGradient.setGradientFitToBounds(true);
		mGradient.setGradientDitherEnabled(true);
		attachChild(mGradient);
	}

	private void createScreen() {

		resourcesManager.gamePoint.setTextureHeight(30);
		resourcesManager.gamePoint.setTextureWidth(1);
		// The point texture is resized to 1 by 30 before this sprite uses it; the sprite is handed
		// to EntityRoda along with this scene.
		final Sprite point = new Sprite(215, 430, resourcesManager.gamePoint, vbom);

		// Starts beside player1; setPosicaoSeta later moves it beside the current player.
		this.setaR = new Sprite(467, 323, resourcesManager.gameSetaR, vbom);
		this.attachChild(setaR);

		roda = new EntityRoda(220, 220, vbom, point, this);
		this.attachChild(roda);

		// Attached after the wheel so it is drawn on top of it, since AndEngine draws children in
		// attach order.
		this.attachChild(point);

		Sprite seta = new Sprite(215, 450, resourcesManager.gameSeta, vbom);
		this.attachChild(seta);

		// The long initial string sizes the text's character buffer, so later segment descriptions
		// set by updateValorRoda must not exceed its 35 characters.
		valorRoda = new Text(220, 220, resourcesManager.fontSmall,
				"ABCDEFGHIJQLMNOPRQSTUVXYZ0123456789", vbom);
		this.attachChild(valorRoda);

		// Player rows are 90 pixels apart (275, 185, 95, 5); each gets two colours and a default
		// name that startGame replaces.
		player1 = new SpritePlayer(500, 275, resourcesManager.gameTransp, vbom, new Color(
				(float) 0 / 255, (float) 222 / 255, (float) 255 / 255), new Color((float) 127 / 255, 
				(float) 237 / 255, (float) 253 / 255), "Jogador 1");
		this.attachChild(player1);

		player2 = new SpritePlayer(500, 185, resourcesManager.gameTransp, vbom, new Color(
				(float) 246 / 255, (float) 0 / 255, (float) 0 / 255), new Color((float) 255 / 255, 
				(float) 198 / 255, (float) 198 / 255), "Jogador 2");		
		this.attachChild(player2);

		player3 = new SpritePlayer(500, 95, resourcesManager.gameTransp, vbom, new Color(
				(float) 0 / 255, (float) 255 / 255, (float) 72 / 255), new Color((float) 206 / 255, 
				(float) 253 / 255, (float) 220 / 255), "Jogador 3");	
		this.attachChild(player3);

		player4 = new SpritePlayer(500, 5, resourcesManager.gameTransp, vbom, new Color(
				(float) 246 / 255, (float) 255 / 255, (float) 0 / 255), new Color((float) 248 / 255, 
				(float) 249 / 255, (float) 211 / 255), "Jogador 4");	
		this.attachChild(player4);

		// Same buffer rule: a name plus " rode a roda" must fit in this string's 43 characters, so
		// a name can have at most 31.
		ajuda = new Text(550, 380, resourcesManager.fontSmall,
				"ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890ABCDEF ", vbom);

		this.attachChild(ajuda);

		// Gets this scene so it can report back; it is not attached here, only shown later through
		// setChildScene.
		letreiroScene = new LetreiroScene(this);
		letreiroScene.setPosition(0, 0);

	}

	// -----------------------------------
	// INICIALIZA O JOGO COM OS DADOS
	// -----------------------------------
	public void startGame() {
		
		// A previous round that ended with nobody winning leaves this text attached; it is removed
		// before playing again.
		if (textNinguem != null && textNinguem.getParent() != null) {
			this.detachChild(textNinguem);
		}
		
		// Lowers the menu's background music to 0.2 so the wheel sounds are heard over it.
		if (this.getActivity().audioOn && resourcesManager.menu_music_fundo != null) {	
			resourcesManager.menu_music_fundo.setVolume(0.2f);
		} 
		
		this.qtJogadores = this.getActivity().qtJogadores;		

		// Unused seats are hidden and marked eliminated, so nextJogador skips them; with
		// qtJogadores 2, players 3 and 4 are out while player1 is always active.
		if (this.qtJogadores < 4) {
			player4.setVisible(false);
			this.player4.setEliminado(true);
		} else {
			player4.setVisible(true);
			this.player4.setEliminado(false);
		}

		if (this.qtJogadores < 3) {
			player3.setVisible(false);
			this.player3.setEliminado(true);
		} else {
			player3.setVisible(true);
			this.player3.setEliminado(false);
		}

		if (this.qtJogadores < 2) {
			player2.setVisible(false);
			this.player2.setEliminado(true);
		} else {
			player2.setVisible(true);
			this.player2.setEliminado(false);
		}
		
		this.player1.setEliminado(false);
		
		// Names and scores are reset for all four seats, hidden ones included, so a saved
		// scoreboard holds zero for unused seats.
		player1.setNome(getActivity().playerName1);
		player2.setNome(getActivity().playerName2);
		player3.setNome(getActivity().playerName3);
		player4.setNome(getActivity().playerName4);
		
		player1.setValorGanho(0);
		player2.setValorGanho(0);
		player3.setValorGanho(0);
		player4.setValorGanho(0);
		
		// The starter must be chosen before setPosicaoSeta and the prompt, which both read
		// currentPlayer.
		currentPlayer = getRandomPlayer();
		
		setPosicaoSeta();
		
		this.ajuda.setText(currentPlayer.getNome() + " rode a roda");
		this.animeFade(ajuda);
		this.animeFade(this.currentPlayer);
		this.animeFade(this.setaR);
		
		// getRandom(49, 10) gives 10 to 48 and divideDez keeps the first digit, so one of
		// mfx/roda1.ogg to mfx/roda4.ogg plays.
		loadMusicPlay("mfx/roda" + divideDez(getRandom(49, 10)) + ".ogg");
		
		int qtTema = getActivity().temasSelected.size();
		int qtPalavras = 3;
		int posicaoTema = 0;
		
		// With one theme the index stays 0; with 3 themes, getRandom(39, 10) gives 10 to 38, the
		// first digit 1 to 3, and minus 1 an index of 0 to 2.
		if(qtTema != 1){
			posicaoTema = divideDez(getRandom((qtTema*10)+9, 10)) - 1;
		}		
		
				
		Tema tema = getActivity().temasSelected.get(posicaoTema);
		// getPalavras must return at least qtPalavras entries, since the next call reads indexes 0
		// to 2 without checking; with qtPalavras 3 the fourth word is always empty.
		List<Palavra> palavras = getActivity().databaseHelper.getPalavras(tema.getTemaId(), qtPalavras);
		
		
		// Each word is mapped character by character and then upper-cased before the lettering
		// scene sees it.
		this.setPalavras(tema.getTema(), decFrase(palavras.get(0).getPalavra()).toUpperCase(), qtPalavras > 1 ? decFrase(palavras.get(1).getPalavra()).toUpperCase() : "",
				qtPalavras > 2 ? decFrase(palavras.get(2).getPalavra()).toUpperCase() : "",
						qtPalavras > 3 ? decFrase(palavras.get(3).getPalavra()).toUpperCase() : "");

		
		// Follows setPalavras so the lettering scene starts with the new words.
		letreiroScene.startGame();
	}

	// -----------------------------------------------------------------------
	// TOUCH METHODS
	// -----------------------------------------------------------------------
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		
		// Down anchors position and time and starts sampling, move turns the wheel to follow the
		// finger, up stops sampling, measures the speed and spins; the method returns false so the
		// touch is not consumed.
		if (pSceneTouchEvent.isActionMove()) {
			if(!this.rodando){
				this.xCur = x;
				this.yCur = y;
				
				this.doUpdateRoda(x, y);
			}
			
		} else if (pSceneTouchEvent.isActionUp()) {
			if(!this.rodando){
				this.stopTime();
				this.calcVelocity(x, y);
				this.roda();
			}			
		} else if (pSceneTouchEvent.isActionDown()) {
			if(!this.rodando){
				this.startTime();
				this.xAnt = x;
				this.yAnt = y;
				this.dAnt = new Date();				
			}			
		}
		
		return false;
	}
	
	/**
	 * xCur/yCur hold the latest finger position, xAnt/yAnt/dAnt the position and time of the last
	 * sample, and velocity/velocityAnt the current and previous spin amount in degrees.
	 */
	private float xCur;
	private float xAnt;
	private float yCur;
	private float yAnt;
	private Date dAnt;
	private float velocity;
	private float velocityAnt;
	/**
	 * Repeating 0.1 s handler registered on touch down and unregistered on touch up.
	 */
	private TimerHandler timerCalc;
	
	private void doUpdateRoda(final float x, final float y){
		
		// The two flips of y cancel, so directionY is y minus the wheel's y while directionX is
		// the wheel's x minus x; the atan2 result in radians is turned into degrees for
		// setRotation.
		final float pValueY = ResourcesManager.CAMERA_HEIGHT - y;
		
		final float directionX = roda.getX() - x;
		final float directionY = ResourcesManager.CAMERA_HEIGHT - pValueY - roda.getY();

		final float rotationAngle = (float) Math.atan2(directionY, directionX);

		roda.setRotation(MathUtils.radToDeg(rotationAngle));
	}
	
	private void startTime(){
		// Every 0.1 s the anchor jumps to the finger, so the release measurement covers only
		// movement since the latest tick; because the anchor moves before calcVelocity, that
		// tick's own distance is zero and velocity keeps its previous value.
		timerCalc = new TimerHandler(.1f, true, new ITimerCallback() {
			
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				xAnt = xCur;
				yAnt = yCur;
				dAnt = new Date();
				calcVelocity(xCur, yCur);
			}
		});
		
		this.registerUpdateHandler(timerCalc);
	}
	
	private void stopTime(){
		this.unregisterUpdateHandler(timerCalc);
	}
	
	private void calcVelocity(final float xNew, final float yNew){
		
		// The last non-zero speed is kept so a zero measurement can fall back to it.
		if(velocity != 0){
			velocityAnt = velocity;
		}
		
		Date dNew = new Date();
		
		// dif is the milliseconds since the last anchor; dAnt is first set on touch down.
		long dif = dNew.getTime() - dAnt.getTime();
		float x = xNew < 0 ? (xNew * -1) : xNew;
		float x1 = xAnt < 0 ? (xAnt * -1) : xAnt;
		float y = yNew < 0 ? (yNew * -1) : yNew;
		float y1 = yAnt < 0 ? (yAnt * -1) : yAnt;
		
		x = (x - x1);
		y = (y - y1);
		
		if(x < 0){
			x = x*-1;
		}
		
		if(y < 0){
			y = y * -1;		
		}
						
		// Vertical distance is scaled by elapsed milliseconds and horizontal distance is added
		// unscaled; moving 30 across and 10 down in 100 ms gives 10 * 100 + 30 = 1030.
		velocity = y*dif + x;
		
		// A zero result, from no movement, keeps the previous speed, so a finger held still before
		// release still spins the wheel.
		if(velocity == 0){
			velocity = velocityAnt;
		}
		
		velocityAnt = velocity;
	}
	
	private void roda(){		
		
		// Too slow picks 300 to 599 and too fast picks 600 to 1999, so the spin stays within 300
		// to 2000 degrees.
		if(velocity < 300){
			velocity = getRandom(600, 300);
		}else if(velocity > 2000){
			velocity = getRandom(2000, 600);
		}
		
		float time = 1;
		
		// Duration in seconds is velocity / 800, then pulled into range: 1200 gives 1.5, below 3,
		// so getRandom(110, 50)/10 with integer division yields 5 to 10 seconds.
		time = velocity / 800;
		
		if(time > 10){
			time = getRandom(130, 80)/10;
		}else if(time < 3){
			time = getRandom(110, 50)/10;
		}
		
		// An exact repeat of the previous spin is replaced by a random amount from velocity - 200
		// to velocity + 399, so two spins in a row differ.
		if(velocity == velocityAnt){
			velocity = getRandom((int) velocity + 400, (int) velocity - 200);
		}
		
		velocityAnt = velocity;
		
		// Turns the wheel from 0 to velocity degrees with quadratic ease-out, so 1200 degrees is
		// three and a third turns slowing to a stop.
		roda.registerEntityModifier(new RotationModifier(time, 0, velocity, EaseQuadOut.getInstance()){
				@Override
				protected void onModifierStarted(IEntity pItem) {
					rodando = true;
					super.onModifierStarted(pItem);
				}
				
				@Override
				protected void onModifierFinished(IEntity pItem) {	
					super.onModifierFinished(pItem);		
					parouARoda();
				}			
		});
	}
	
	private Random random;
	// -----------------------------------------------------------------------
	// FUNCOES EXTERNAS
	// -----------------------------------------------------------------------
	
	public int getRandom(int max, int min){
		// Returns min up to max - 1; max must be greater than min, since nextInt rejects a zero or
		// negative bound.
		return random.nextInt(max - min) + min;
	}	
	
	/**
	 * parouARoda, playAudioRoda and exibeLetreiro read the segment stored here, so it must be set
	 * before a spin ends.
	 */
	public void updateValorRoda(SpriteValorRoda valorRoda){
		this.spriteValorRoda = valorRoda;
		this.valorRoda.setText(valorRoda.getValorRoda().getDescricao());		
	}

	/**
	 * Template loop of a 0.8 s fade out and 0.8 s fade in, 1.6 s a cycle; only copies of it are
	 * registered.
	 */
	final LoopEntityModifier blinkModifier = new LoopEntityModifier(
			new SequenceEntityModifier(new FadeOutModifier(0.8f), new FadeInModifier(0.8f)));

	private void animeFade(final Entity entity) {
		
		// Each entity passed in gets its own copy of blinkModifier, so each blinks at its pace.
		final IEntityModifier blink = blinkModifier.deepCopy();
		entity.registerEntityModifier(blink);
		
		// The repeating 3 s handler removes itself on its first tick, so the blink lasts about 3 s
		// and the entity is left fully opaque even if stopped mid-fade.
		registerUpdateHandler(new TimerHandler(3, true, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				entity.unregisterEntityModifier(blink);
				entity.setAlpha(1f);
			}

		}));
	}

	private void parouARoda() {
		// The segment's sound plays as soon as the wheel stops, before the delay.
		playAudioRoda();
		
		float timer = 1f;
		
		// Segments worth less than 1 wait 3 s instead of 1 s before the turn is resolved.
		if(spriteValorRoda.getValorRoda().getValor() < 1){
			timer = 3f;
		}
		
		registerUpdateHandler(new TimerHandler(timer, true, new ITimerCallback() {
			
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				
				// Losing everything zeroes the current player's winnings and passes the turn,
				// passing just passes, and any other segment opens the lettering scene; rodando is
				// cleared only afterwards, so touches stay blocked until the result is handled.
				if(spriteValorRoda.getValorRoda() == EnumValorRoda.PERDE_TUDO){
					currentPlayer.setValorGanho(0);
					nextJogador();
				} else if(spriteValorRoda.getValorRoda() == EnumValorRoda.PASSA_VEZ){	
					nextJogador();
				} else {
					exibeLetreiro();
				}
				
				rodando = false;
			}
		}));
	}
	
	
	public void nextJogador(){		
		
		// Each branch tries the following seats in order, wrapping around and skipping eliminated
		// ones, and falls back to the same player when all others are out; with three players,
		// from player2 with player3 eliminated, player1 is chosen.
		if(currentPlayer == player1){
			if(!player2.isEliminado()){
				currentPlayer = player2;
			} else if(!player3.isEliminado()){
				currentPlayer = player3;
			} else if(!player4.isEliminado()){
				currentPlayer = player4;
			} else {
				currentPlayer = player1;
			}
				
		}else if(currentPlayer == player2){
			if(qtJogadores>2 && !player3.isEliminado()){
				currentPlayer = player3;
			} else if(qtJogadores>3 && !player4.isEliminado()){
				currentPlayer = player4;
			} else if(!player1.isEliminado()){
				currentPlayer = player1;
			} else {
				currentPlayer = player2;
			}
		}else if(currentPlayer == player3){
			if(qtJogadores>3 && !player4.isEliminado()){
				currentPlayer = player4;
			} else if(!player1.isEliminado()){
				currentPlayer = player1;
			} else if(!player2.isEliminado()){
				currentPlayer = player2;
			} else {
				currentPlayer = player3;
			}
		}else if(currentPlayer == player4){
			if(!player1.isEliminado()){
				currentPlayer = player1;
			} else if(!player2.isEliminado()){
				currentPlayer = player2;
			} else if(!player3.isEliminado()){
				currentPlayer = player3;
			} else {	
				currentPlayer = player4;
			}
		}
		
		// The chosen player can only be eliminated through the fallback when everyone is out, as
		// after errouPalavra removes the last one; then nobody wins, the scoreboard is saved and
		// after 1 s the lettering scene is shown to reveal the phrase.
		if(currentPlayer.isEliminado()){
			this.textNinguem = new Text(400, 240, resourcesManager.fontBig, "Ninguém ganhou", vbom);
			this.attachChild(textNinguem);
			
			//Gravar os dados do placar no banco
			this.getActivity().databaseHelper.insertPlacar(
					player1.getNome(), player1.getValorGanho(), 
					player2.getNome(), player2.getValorGanho(), 
					player3.getNome(), player3.getValorGanho(), 
					player4.getNome(), player4.getValorGanho());
			
			registerUpdateHandler(new TimerHandler(1f, true, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					unregisterUpdateHandler(pTimerHandler);
					letreiroScene.setLetraClicked(true);
					// Modal for touch only, so the game scene keeps drawing and updating behind
					// the reveal.
					setChildScene(letreiroScene, false, false, true);
					letreiroScene.revelaFrase();				
				}
			}));			
		}else {				
			// Otherwise the new player gets the arrow, the prompt, the blinks and a random spin
			// sound, as at game start.
			setPosicaoSeta();
			this.ajuda.setText(currentPlayer.getNome() + " rode a roda");
			this.animeFade(ajuda);
			this.animeFade(this.currentPlayer);
			this.animeFade(this.setaR);
			loadMusicPlay("mfx/roda" + divideDez(getRandom(49, 10)) + ".ogg");
		}		
	}
	
	// Primeiro digito para 2 casas, dois primeiros para mais casas
	private int divideDez(int valor){
		// Turns getRandom(n*10+9, 10) into 1 to n: 7 gives 7, 34 gives 3, 123 gives 12.
		String ret = String.valueOf(valor);
		
		if(ret.length() != 1){
			if(ret.length() == 2){
				ret = ret.substring(0, 1);
			} else {
				ret = ret.substring(0, 2);
			}
		}
		
		return Integer.parseInt(ret);
	}
	
	private void exibeLetreiro(){
		// The segment's value is passed along with the player, then letter choice is reopened
		// before the scene is shown.
		letreiroScene.setCurrentPlayer(currentPlayer, spriteValorRoda.getValorRoda().getValor());
		letreiroScene.setLetraClicked(false);
		
		// Modal for update and touch, so the wheel scene pauses its updates and gets no touches
		// while letters are chosen.
		setChildScene(letreiroScene, false, true, true);
	}
	
	
	
	public void acertouLetra(){
		// A correct letter keeps the same player; only the blinks and a spin sound repeat.
		this.animeFade(ajuda);
		this.animeFade(this.currentPlayer);
		this.animeFade(this.setaR);
		loadMusicPlay("mfx/roda" + divideDez(getRandom(49, 10)) + ".ogg");
	}
	
	public void errouLetra(){
		// A wrong letter passes the turn.
		nextJogador();
	}
	
	public void errouPalavra(){
		//Eliminar o jogador e zerar seu valor.
		currentPlayer.setEliminado(true);
		// The eliminated player's winnings drop to zero before the turn passes, and if nobody is
		// left nextJogador ends the game.
		currentPlayer.setValorGanho(0);
		
		nextJogador();		
	}
	
	//Exibe os parabens e grava o placar antes de voltar ao menu
	public void acertouPalavra(){
		Scene scene = new Scene();
		Text text = new Text(400, 240, resourcesManager.fontBig, "Parabéns", vbom);
		scene.attachChild(text);
		
		// Modal for touch only, so the game scene keeps drawing behind the message.
		this.setChildScene(scene, false, false, true);
		
		// After 2 s the scoreboard is saved, then the child is cleared before onBackKeyPressed so
		// that call finds no child and loads the menu.
		engine.registerUpdateHandler(new TimerHandler(2f, true, new ITimerCallback() {			
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);
				
				//Gravar os dados do placar no banco
				GameScene.this.getActivity().databaseHelper.insertPlacar(
						player1.getNome(), player1.getValorGanho(), 
						player2.getNome(), player2.getValorGanho(), 
						player3.getNome(), player3.getValorGanho(), 
						player4.getNome(), player4.getValorGanho());
				
				scene.back();
				GameScene.this.clearChildScene();
				
				GameScene.this.onBackKeyPressed();							
				
			}
		}));
	}

	private void setPalavras(String tema, String palavra1, String palavra2, String palavra3, String palavra4){		
		letreiroScene.setPalavras(tema, palavra1, palavra2, palavra3, palavra4);		
	}
	
	/**
	 * With one player the first seat always starts; with three, getRandom(39, 10) gives 10 to 38
	 * and divideDez 1 to 3; any count other than 2 or 3 uses max 4.
	 */
	private SpritePlayer getRandomPlayer(){
		int max = 4;
		SpritePlayer player;
		
		if(qtJogadores == 1){
			player = player1;
		}else{
			if(qtJogadores == 2){
				max = 2;
			}else if(qtJogadores == 3){
				max = 3;
			}else if(qtJogadores == 4){
				max = 4;
			}
			
			int random = divideDez(getRandom(((max*10)+9), 10));			
			
			if(random == 1){
				player = player1;
			}else if(random == 2){
				player = player2;
			}else if(random == 3){
				player = player3;
			}else{
				player = player4;
			}
		}						
		
		return player;		
	}
	
	/**
	 * The arrow's y is 48 above each player's y (275 + 48 = 323, down to 5 + 48 = 53); a
	 * currentPlayer matching none leaves it where it was.
	 */
	private void setPosicaoSeta() {
		if(currentPlayer == player1){
			this.setaR.setPosition(467, 323);
		}else if(currentPlayer == player2){
			this.setaR.setPosition(467, 233);
		}else if(currentPlayer == player3){
			this.setaR.setPosition(467, 143);
		}else if(currentPlayer == player4){
			this.setaR.setPosition(467, 53);
		}
	}
	
	/**
	 * Forwarded to the lettering scene; this scene keeps no copy of the flag.
	 */
	public void setModoResposta(boolean responder){
		letreiroScene.setModoResposta(responder);
	}
	
	public void setFimResponde(boolean fimResponde){
		letreiroScene.setFimResponde(fimResponde);
	}
	
	private void loadDict(){
		// Each key is a single character mapped to the character shown in its place; characters
		// missing from the table are kept as they are.
		dicionarioDecript = new HashMap<String, String>();
		dicionarioDecript.put("Á", "a");
		dicionarioDecript.put("Ç", "b");
		dicionarioDecript.put("B", "c");
		dicionarioDecript.put("M", "d");
		dicionarioDecript.put("g", "e");
		dicionarioDecript.put("ç", "f");
		dicionarioDecript.put("Ê", "g");
		dicionarioDecript.put("D", "h");
		dicionarioDecript.put("l", "i");
		dicionarioDecript.put("G", "j");
		dicionarioDecript.put("É", "k");
		dicionarioDecript.put("Í", "l");
		dicionarioDecript.put("k", "m");
		dicionarioDecript.put("Ó", "n");
		dicionarioDecript.put("S", "o");
		dicionarioDecript.put("V", "p");
		dicionarioDecript.put("Õ", "q");
		dicionarioDecript.put("Ô", "r");
		dicionarioDecript.put("O", "s");
		dicionarioDecript.put("Y", "t");
		dicionarioDecript.put("ô", "u");
		dicionarioDecript.put("P", "v");
		dicionarioDecript.put("H", "x");
		dicionarioDecript.put("Z", "w");
		dicionarioDecript.put("W", "z");
		dicionarioDecript.put("T", "y");
		// Several entries map a character to itself so it passes through; ":" and "." are put
		// twice with the same value, which leaves their mapping unchanged.
		dicionarioDecript.put("?", "?");
		dicionarioDecript.put(":", ":");
		dicionarioDecript.put(".", ".");
		dicionarioDecript.put(",", ",");		
		dicionarioDecript.put("A", "á");
		dicionarioDecript.put("Â", "ã");
		dicionarioDecript.put("K", "é");
		dicionarioDecript.put("L", "í");
		dicionarioDecript.put("N", "ó");
		dicionarioDecript.put("Ë", "ú");
		dicionarioDecript.put("J", "ê");
		dicionarioDecript.put("C", "ç");
		dicionarioDecript.put("Q", "õ");
		dicionarioDecript.put("Ö", "u");
		dicionarioDecript.put("R", "ô");
		dicionarioDecript.put("À", "â");
		dicionarioDecript.put("Ã", "à");
		dicionarioDecript.put("\"", "\"");
		dicionarioDecript.put("-", "-");
		dicionarioDecript.put("+", "+");
		dicionarioDecript.put("0", "7");
		dicionarioDecript.put("1", "3");
		dicionarioDecript.put("2", "8");
		dicionarioDecript.put("3", "1");
		dicionarioDecript.put("4", "6");
		dicionarioDecript.put("5", "2");
		dicionarioDecript.put("6", "9");
		dicionarioDecript.put("7", "0");
		dicionarioDecript.put("8", "5");
		dicionarioDecript.put("9", "4");
		dicionarioDecript.put(")", ")");
		dicionarioDecript.put("(", "(");
		dicionarioDecript.put("{", "{");
		dicionarioDecript.put("}", "}");
		dicionarioDecript.put("ª", "ª");
		dicionarioDecript.put("º", "º");
		dicionarioDecript.put("²", "²");
		dicionarioDecript.put("³", "³");
		dicionarioDecript.put("'", "'");
		dicionarioDecript.put(";", ";");
		dicionarioDecript.put(":", ":");
		dicionarioDecript.put(".", ".");
		dicionarioDecript.put("ï", "ñ");
		dicionarioDecript.put("%", "%");
		dicionarioDecript.put("!", "!");		
		dicionarioDecript.put("/", "/");
		dicionarioDecript.put("\\", "\\");
		dicionarioDecript.put("“", "\'");
		dicionarioDecript.put("”", "\'");
		dicionarioDecript.put("¿", "¿");
		dicionarioDecript.put("=", "=");
		dicionarioDecript.put("_", "_");
		dicionarioDecript.put("@", "@");
		dicionarioDecript.put("#", "#");
		dicionarioDecript.put("$", "$");
		dicionarioDecript.put("^", "^");
		dicionarioDecript.put("&", "&");
		dicionarioDecript.put("*", "*");
		dicionarioDecript.put("u", "*");
		dicionarioDecript.put("°", "°");
		dicionarioDecript.put("e", "c");
		dicionarioDecript.put("í", "m");
		dicionarioDecript.put("È", "è");
		dicionarioDecript.put("p", "k");
		dicionarioDecript.put("m", "m");
		dicionarioDecript.put("o", "A");
		dicionarioDecript.put("x", "h");
		dicionarioDecript.put("b", "D");
		dicionarioDecript.put("j", "n");
		dicionarioDecript.put("`", "\'");
		dicionarioDecript.put("E", "g");
		dicionarioDecript.put("<", "<");
		dicionarioDecript.put(">", ">");
		dicionarioDecript.put("f", "i");
		dicionarioDecript.put("¡", "¡");
		dicionarioDecript.put("¹", "¹");
		dicionarioDecript.put("´", "\'");
		dicionarioDecript.put("c", "e");
		dicionarioDecript.put("U", "ë");
		dicionarioDecript.put("I", "I");
		dicionarioDecript.put("ê", "H");
		dicionarioDecript.put("Û", "ö");
		dicionarioDecript.put("Ü", "í");
		dicionarioDecript.put("a", "a");
		dicionarioDecript.put("r", "r");
	}
	
	private String decFrase(String frase){
		String retorno = "";
		
		// Works one UTF-16 unit at a time, so each table key matches a single char; an empty
		// phrase returns an empty string.
		for (int i = 0; i < frase.length(); i++) {
			String letra = frase.substring(i, i+1);
			letra = getReplaceCaractereDecript(letra);
			retorno = retorno + letra;
		}
		
		return retorno;
	}
	
	private String getReplaceCaractereDecript(String letra){		
		// A space is returned as it is, without a lookup.
		if(!letra.equals(" ")){
			if(dicionarioDecript.containsKey(letra)){
				letra = dicionarioDecript.get(letra);
			}
		} else {
			letra = " ";
		}
		
		return letra;
	}
	
	@SuppressWarnings("deprecation")
	private void loadMusicPlay(String music){
		try {
			// Nothing plays when audio is off; each call creates a new Music object, and on
			// completion its MediaPlayer is released and it is removed from the engine's music
			// manager so finished clips are not kept.
			if(activity.audioOn){
				Music audio = MusicFactory.createMusicFromAsset(engine.getMusicManager(), this.activity, music);
				audio.play();
				audio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			        @Override
			        public void onCompletion(MediaPlayer mp) {
			            mp.release();
			            engine.getMusicManager().remove(audio);
			        }
				});	
			}
		} catch (IllegalStateException e) {			
			// Load or playback errors are printed and the game goes on without the sound.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void playAudioRoda(){
		
		// Picks a clip for the stopped segment; a segment not listed here plays no sound.
		if(spriteValorRoda.getValorRoda() == EnumValorRoda.PERDE_TUDO){
			loadMusicPlay("mfx/perdeu.ogg");
		}else if(spriteValorRoda.getValorRoda() == EnumValorRoda.PASSA_VEZ){
			loadMusicPlay("mfx/passa_vez.ogg");
		}else if(spriteValorRoda.getValorRoda() == EnumValorRoda.CINQUENTA){
			loadMusicPlay("mfx/50.ogg");
		}else if(spriteValorRoda.getValorRoda() == EnumValorRoda.CEM){
			loadMusicPlay("mfx/100.ogg");
		}else if(spriteValorRoda.getValorRoda() == EnumValorRoda.DUZENTOS){
			loadMusicPlay("mfx/200.ogg");
		}else if(spriteValorRoda.getValorRoda() == EnumValorRoda.DUZENTOS_CINQUENTA){
			loadMusicPlay("mfx/250.ogg");
		}else if(spriteValorRoda.getValorRoda() == EnumValorRoda.TREZENTOS_CINQUENTA){
			loadMusicPlay("mfx/350.ogg");
		}else if(spriteValorRoda.getValorRoda() == EnumValorRoda.SEISCENTOS){
			loadMusicPlay("mfx/600.ogg");
		}else if(spriteValorRoda.getValorRoda() == EnumValorRoda.SEISCENTOS_CINQUENTA){
			loadMusicPlay("mfx/650.ogg");
		}else if(spriteValorRoda.getValorRoda() == EnumValorRoda.SETECENTOS){
			loadMusicPlay("mfx/700.ogg");
		}else if(spriteValorRoda.getValorRoda() == EnumValorRoda.SETECENTOS_CINQUENTA){
			loadMusicPlay("mfx/750.ogg");
		}else if(spriteValorRoda.getValorRoda() == EnumValorRoda.OITOCENTOS){
			loadMusicPlay("mfx/800.ogg");
		}else if(spriteValorRoda.getValorRoda() == EnumValorRoda.NOVECENTOS_CINQUENTA){
			loadMusicPlay("mfx/950.ogg");
		}else if(spriteValorRoda.getValorRoda() == EnumValorRoda.MIL){
			loadMusicPlay("mfx/1000.ogg");
		}
	}
	
	public void fim(){
		// Counts finished games in shared preferences under "qtJogo"; commit writes the new count
		// synchronously.
		int count = this.getActivity().preferences.getInt("qtJogo", 0);
		
		count = count + 1;
		
		SharedPreferences.Editor editor = this.getActivity().preferences.edit();
    	editor.putInt("qtJogo", count);
		editor.commit();		
		
		// Only the fifth game, not later ones, shows the rating dialog, 1 s after the end.
		if(count == 5){
			engine.registerUpdateHandler(new TimerHandler(1f, true, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					engine.unregisterUpdateHandler(pTimerHandler);
					GameScene.this.getActivity().showDialogAvalie();	
				}
			}));
		}		
		
		// After 0.5 s the child scene is cleared, then onBackKeyPressed finds no child and loads
		// the menu; both timers are on the engine, so they fire whichever scene is shown.
		engine.registerUpdateHandler(new TimerHandler(.5f, true, new ITimerCallback() {			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);				
				GameScene.this.clearChildScene();
				GameScene.this.onBackKeyPressed();
			}
		}));
	}
}
