/*
 * Runs the phrase-board round: four rows of hidden letters, an on-screen keyboard, the current
 * player's display and the value at stake. A turn starts with setPalavras and setCurrentPlayer. A
 * key tap goes through clickLetra to checkLetra, which after a 2-second pause collects matching
 * cells from all four rows, reveals them one every 2 seconds while crediting the player, and hands
 * control back to GameScene as a hit or a miss. When three or fewer letters stay hidden, a
 * 5-second countdown asks the activity for setModoResposta, which makes one empty cell blink at a
 * time so taps fill in the answer; setFimResponde then checks all rows or restarts the filling.
 * Every step is chained through engine TimerHandlers, and the steps share the flags modoResposta,
 * ultimasLetras, fimResponde and letraClicked.
 */
package com.pelverex.android.games.rodaaroda.scene;

import android.media.MediaPlayer;

import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.manager.SceneType;
import com.pelverex.android.games.rodaaroda.scene.object.game.EntityLetreiroFrase;
import com.pelverex.android.games.rodaaroda.scene.object.game.EntityTecladoR;
import com.pelverex.android.games.rodaaroda.scene.object.game.IfCliqueLetra;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpriteLetra;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpriteLetraLetreiro;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpritePlayer;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Gradient;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class LetreiroScene extends BaseScene implements IfCliqueLetra
{
	private GameScene gameScene;
	private Text tema;

	private EntityLetreiroFrase frase1;
	private EntityLetreiroFrase frase2;
	private EntityLetreiroFrase frase3;
	private EntityLetreiroFrase frase4;
	private EntityTecladoR tecladoR;
	/**
	 * Gate for back(): it is set true when a guess starts or a wrong answer ends, and false when
	 * answer mode begins; back() does nothing while it is false.
	 */
	private boolean letraClicked = false;
	private Text textValendo;
	private Text textValorValendo;
	private SpritePlayer currentPlayer;
	private float valorValendo;
	/**
	 * Cells matching the guessed letter, filled by checkLetra's timer and consumed from the front
	 * by revelaAcerto; clickLetra makes a new list for each guess.
	 */
	private List<SpriteLetraLetreiro> acertos;
	private boolean modoResposta = false;
	private Text textInfo;
	/**
	 * Answer-mode cursor: frasePisca is the row being filled, posPisca the index just past the
	 * last cell examined in it, and letraPreencheResponde the cell that blinks and receives the
	 * next tapped letter.
	 */
	private EntityLetreiroFrase frasePisca;
	private int posPisca;
	private SpriteLetraLetreiro letraPreencheResponde;
	/**
	 * Kept so fimPreenche can unregister the repeating blink timer; animeLetraResponde makes a new
	 * one each time answer mode starts.
	 */
	private TimerHandler timerHandlerPisca;
	/**
	 * Four loops of a 0.5 s fade-out and a 0.5 s fade-in, 4 seconds in all; only deep copies are
	 * registered on textInfo, so this instance serves as a template.
	 */
	final LoopEntityModifier blinkModifier = new LoopEntityModifier(new SequenceEntityModifier(new FadeOutModifier(0.5f), new FadeInModifier(0.5f)),4);
	/**
	 * Once true, taps in answer mode are ignored by clickLetra.
	 */
	private boolean fimResponde=false;
	/**
	 * True once three or fewer letters stay hidden on the whole board.
	 */
	public boolean ultimasLetras=false;
	/**
	 * Seconds left on the last-letters countdown.
	 */
	private int tempoDec;
	private SpritePlayer playerShow;
	
	public LetreiroScene(GameScene gameScene){
		this.gameScene = gameScene;
	}
	
	@Override
	public void createScene()
	{
		createBackground();
		createScreen();
	}
	
	@Override
	public void onBackKeyPressed() {
		
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_LETREIRO;
	}

	@Override
	public void disposeScene() {
		
	}

	@Override
	public void onPause()
	{
	}
	@Override
	public void onResume()
	{
	}
	
	private void createBackground() 
	{
		// The gradient covers the full camera size and is stretched to its bounds, with dithering
		// to smooth the colour steps.
		Gradient mGradient = new Gradient(400, 240, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT,vbom);
		mGradient.setGradient(0,0,0,0, 200, 1, 1,0);
		mGradient.setGradientFitToBounds(true);
		mGradient.setGradientDitherEnabled(true);
		attachChild(mGradient);
	}
	
	private void createScreen() {
		// The string given to an AndEngine Text fixes how many characters it can ever hold, so the
		// long placeholder reserves room before setText puts in the real theme.
		tema = new Text(260, 368, resourcesManager.font, "ABCDEFGHIJQLMNOPRQSTUVXYZ0123456789", vbom);
		tema.setText("Times");
		attachChild(tema);
		
		// The sprites below, all cut from the same two line textures with set sizes and rotations,
		// draw the frame around the four rows.
		Sprite lineTopLetreiro=new Sprite(265,340,resourcesManager.gameLine,vbom);
		lineTopLetreiro.setHeight(13);
		lineTopLetreiro.setWidth(430);
		attachChild(lineTopLetreiro);
		
		Sprite lineLeft1=new Sprite(45,308,resourcesManager.gameLine,vbom);
		lineLeft1.setHeight(13);
		lineLeft1.setWidth(51);
		lineLeft1.setRotation(-90);
		attachChild(lineLeft1);
		
		Sprite line=new Sprite(22,281,resourcesManager.gameLine,vbom);
		line.setWidth(36);
		line.setHeight(13);
		attachChild(line);
		
		Sprite line1=new Sprite(9,214.5f,resourcesManager.gameLine,vbom);
		line1.setWidth(133);
		line1.setHeight(13);
		line1.setRotation(-90);
		attachChild(line1);
		
		Sprite line2=new Sprite(22,148,resourcesManager.gameLine,vbom);
		line2.setWidth(36);
		line2.setHeight(13);
		line2.setRotation(180);
		attachChild(line2);
		
		Sprite line3=new Sprite(45,118.5f,resourcesManager.gameLine,vbom);
		line3.setWidth(70);
		line3.setHeight(13);
		line3.setRotation(-90);
		attachChild(line3);
		
		Sprite line4=new Sprite(264,89,resourcesManager.gameLine,vbom);
		line4.setWidth(438);
		line4.setHeight(13);
		line4.setRotation(-180);
		attachChild(line4);
		
		Sprite line5=new Sprite(483,118.5f,resourcesManager.gameLine,vbom);
		line5.setWidth(51);
		line5.setHeight(13);
		line5.setRotation(90);
		attachChild(line5);
		
		Sprite line6=new Sprite(501,148,resourcesManager.gameLine,vbom);
		line6.setWidth(36);
		line6.setHeight(13);
		line6.setRotation(180);
		attachChild(line6);
		
		Sprite line7=new Sprite(519,214.5f,resourcesManager.gameLine,vbom);
		line7.setWidth(133);
		line7.setHeight(13);
		line7.setRotation(90);
		attachChild(line7);
		
		Sprite line8=new Sprite(501,281,resourcesManager.gameLine,vbom);
		line8.setWidth(36);
		line8.setHeight(13);
		attachChild(line8);
		
		Sprite line9=new Sprite(483,310.5f,resourcesManager.gameLine,vbom);
		line9.setWidth(51);
		line9.setHeight(13);
		line9.setRotation(90);
		attachChild(line9);
		
		Sprite lineCantoTopLeft=new Sprite(47,338.5f,resourcesManager.gameLineCanto2,vbom);
		attachChild(lineCantoTopLeft);
		
		
		Sprite lineCantoTopLeft2=new Sprite(45,281,resourcesManager.gameLineCanto,vbom);
		attachChild(lineCantoTopLeft2);
		
		Sprite lineCantoTopLeft3=new Sprite(11,279,resourcesManager.gameLineCanto2,vbom);
		attachChild(lineCantoTopLeft3);
		
		Sprite lineCantoLeft4=new Sprite(11,150,resourcesManager.gameLineCanto2,vbom);
		lineCantoLeft4.setRotation(-90);
		attachChild(lineCantoLeft4);
		
		Sprite lineCantoLeft5=new Sprite(45,148,resourcesManager.gameLineCanto,vbom);
		lineCantoLeft5.setRotation(270);
		attachChild(lineCantoLeft5);
		
		Sprite lineCantoLeft6=new Sprite(47,91,resourcesManager.gameLineCanto2,vbom);
		lineCantoLeft6.setRotation(-90);
		attachChild(lineCantoLeft6);
		
		Sprite lineCantoR1=new Sprite(481,91,resourcesManager.gameLineCanto2,vbom);
		lineCantoR1.setRotation(180);
		attachChild(lineCantoR1);
		
		Sprite lineCantoR2=new Sprite(483,148,resourcesManager.gameLineCanto,vbom);
		lineCantoR2.setRotation(180);
		attachChild(lineCantoR2);
		
		Sprite lineCantoR3=new Sprite(517,150,resourcesManager.gameLineCanto2,vbom);
		lineCantoR3.setRotation(180);
		attachChild(lineCantoR3);
		
		Sprite lineCantoR4=new Sprite(517,279,resourcesManager.gameLineCanto2,vbom);
		lineCantoR4.setRotation(90);
		attachChild(lineCantoR4);
		
		Sprite lineCantoR5=new Sprite(483,281,resourcesManager.gameLineCanto,vbom);
		lineCantoR5.setRotation(90);
		attachChild(lineCantoR5);
		
		Sprite lineCantoR6=new Sprite(481,338.5f,resourcesManager.gameLineCanto2,vbom);
		lineCantoR6.setRotation(90);
		attachChild(lineCantoR6);
		
		// The outer rows start at x 70 and get 12 as the last constructor argument; the inner rows
		// start at x 35 and get 14.
		frase1 = new EntityLetreiroFrase(70,305, vbom, 12);
		attachChild(frase1);
		frase2 = new EntityLetreiroFrase(35, 245, vbom, 14);
		attachChild(frase2);
		frase3 = new EntityLetreiroFrase(35, 185, vbom, 14);
		attachChild(frase3);
		frase4 = new EntityLetreiroFrase(70, 125, vbom, 12);
		attachChild(frase4);
		
		
		// The keyboard gets this scene as its IfCliqueLetra, which is how a key tap reaches
		// clickLetra; each key is registered as its own touch area so its touches are delivered.
		tecladoR = new EntityTecladoR(558, 0, vbom,this);
		attachChild(tecladoR);
		registerTouchArea(tecladoR);
		
		for (SpriteLetra spriteLetra : tecladoR.getLetras()) {
			registerTouchArea(spriteLetra);
		}
		// These texts also use long placeholders only to reserve capacity; textInfo is emptied at
		// once so nothing shows until answer mode.
		textValendo=new Text(100, 60, resourcesManager.fontSmall, "ValendoABCDEFGHIJKLMNOPQRSTUVVXZWY", vbom);
		attachChild(textValendo);
		textValorValendo=new Text(100, 25, resourcesManager.fontSmall, "R$ 012345679.,ABCDEFGHIJKLMNOPQRSTUVVXZWY", vbom);
		attachChild(textValorValendo);
		
		textInfo=new Text(558, 400, resourcesManager.fontSmall, "R$ 012345679.,ABCDEFGHIJKLMNOPQRSTUVVXZWY", vbom);
		textInfo.setText("");
		attachChild(textInfo);
		
	}
	
	private void showPlayer() {
		// A new player display is created each turn. back() detaches it, and so does the next turn
		// when the last one ended without back().
		if(playerShow!=null) detachChild(playerShow);
		playerShow=new  SpritePlayer(6, 386, resourcesManager.gameTransp,vbom,currentPlayer.getColor1(),currentPlayer.getColor2(),currentPlayer.getNome());
		playerShow.setNome(currentPlayer.getNome());
		playerShow.setValorGanho(currentPlayer.getValorGanho());
		attachChild(playerShow);

	}

	@Override
	public void back() {
		if(letraClicked){
			engine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					detachChild(playerShow);
				}
			});
			gameScene.backFromChild();
		}
	}
	/**
	 * Resets the answer cursor and flags for the new turn, shows the stake as currency in the
	 * device's default locale, and may start the countdown at once when the board is already down
	 * to three or fewer hidden letters.
	 */
	public void setCurrentPlayer(SpritePlayer currentPlayer,float valorValendo) {
		this.modoResposta=false;
		this.frasePisca=null;
		this.posPisca=0;
		this.fimResponde=false;
		this.currentPlayer=currentPlayer;
		this.valorValendo=valorValendo;
		textValorValendo.setText(NumberFormat.getCurrencyInstance().format(valorValendo));
		textValendo.setText("Valendo");
		showPlayer();
		checkUltimasLetras();
	}
	@Override
	public void clickLetra(SpriteLetra spriteLetra) {
		if(!modoResposta && !ultimasLetras){
			setLetraClicked(true);
			acertos=new ArrayList<SpriteLetraLetreiro>();
			checkLetra(spriteLetra.getLetra());
		} else if(!ultimasLetras || modoResposta){
			if(!fimResponde)
				escreveLetraClickedResposta(spriteLetra);
		}
		
	}

	public boolean isLetraClicked() {
		return letraClicked;
	}

	public void setLetraClicked(boolean letraClicked) {
		this.letraClicked = letraClicked;
	}

	/**
	 * Typed answers from an earlier round are cleared in each row before the new words are loaded.
	 */
	public void setPalavras(String tema,String palavra1,String palavra2,String palavra3,String palavra4) {
		this.tema.setText(tema);
		frase1.limpaLetrasResponde();
		frase2.limpaLetrasResponde();
		frase3.limpaLetrasResponde();
		frase4.limpaLetrasResponde();
		frase1.setPalavra(palavra1);
		frase2.setPalavra(palavra2);
		frase3.setPalavra(palavra3);
		frase4.setPalavra(palavra4);
	}
	/**
	 * The letter is spoken at once and the board is checked 2 seconds later. A hit goes to
	 * revelaAcerto; a miss plays the fail sound and, 2 seconds after that, returns to GameScene
	 * and reports errouLetra. Each one-shot timer unregisters itself first.
	 */
	private void checkLetra(final String letra){
		audioLetra(letra);
		engine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);
				acertos.addAll(frase1.getContainsLetra(letra));
				acertos.addAll(frase2.getContainsLetra(letra));
				acertos.addAll(frase3.getContainsLetra(letra));
				acertos.addAll(frase4.getContainsLetra(letra));
				if(acertos.size()>0){
					revelaAcerto();
					if(getActivity().audioOn){
						resourcesManager.gameMuTemLetra.play();
						resourcesManager.gameMuComemora.play();
					}
				} else {
					if(getActivity().audioOn)
					resourcesManager.gameMuNaoTem.play();
					engine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							engine.unregisterUpdateHandler(pTimerHandler);
							gameScene.backFromChild();
							gameScene.errouLetra();
						}
					}));
				}
			}
		}));
	}
	
	/**
	 * Reveals the first queued cell, then 2 s later credits valorValendo and recurses on the next
	 * one. Example: three matches at 500 add 1500 over 6 seconds. After the last one, the scene
	 * returns to GameScene with acertouLetra unless the board is now down to its last letters, in
	 * which case it stays here for the countdown.
	 */
	private void revelaAcerto() {
		if(getActivity().audioOn)
		resourcesManager.gameMuAbreLetra.play();
		SpriteLetraLetreiro spriteAcerto = acertos.remove(0);
		spriteAcerto.revelaLetra();
		engine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);
				currentPlayer.setValorGanho(currentPlayer.getValorGanho()+valorValendo);
				playerShow.setValorGanho(currentPlayer.getValorGanho());
				if(acertos.size()>0){
					revelaAcerto();
				}else {
					checkUltimasLetras();
					if(!ultimasLetras){
						gameScene.backFromChild();
						gameScene.acertouLetra();
					}
				}
			}
		}));
	}

	/**
	 * Sums the hidden letters of all four rows; for example 1+0+2+0 = 3 switches to last-letters
	 * mode, while a total of 4 keeps normal play.
	 */
	private void checkUltimasLetras() {
		int qts=0;
		qts+=frase1.qtsLetrasFaltam();
		qts+=frase2.qtsLetrasFaltam();
		qts+=frase3.qtsLetrasFaltam();
		qts+=frase4.qtsLetrasFaltam();
		if(qts<=3){
			ultimasLetras=true;
			modoUltimasLetras();
		}else{
			ultimasLetras=false;
		}
	}
	
	/**
	 * Clears the stake and shows a counter from "05" down to "00", one step a second. The timer
	 * resets itself to repeat; at zero it stops, asks the activity for setModoResposta and removes
	 * the counter.
	 */
	private void modoUltimasLetras() {
		tempoDec=5;
		textValorValendo.setText("");
		textValendo.setText("");
		final Text textCount=new Text(200, 40, resourcesManager.fontDigitalCounter, "012345:", vbom);
		textCount.setText("0"+tempoDec);
		attachChild(textCount);
		loadMusicPlay("mfx/tempo.ogg");
		engine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				pTimerHandler.reset();
				tempoDec--;
				textCount.setText("0"+tempoDec);
				if(tempoDec==0){
					engine.unregisterUpdateHandler(pTimerHandler);
					getActivity().setModoResposta();
					detachChild(textCount);
				}
			}
		}));
	}

	/**
	 * True starts filling the answer from the first row with a blinking hint; false eliminates the
	 * current player and passes the turn on.
	 */
	public void setModoResposta(boolean resposta) {
		if(resposta){
			modoResposta=true;
			textValorValendo.setText("");
			textValendo.setText("");
			textInfo.setText("Escolha a letra referente ao campo que pisca");
			frasePisca=frase1;
			// The first fillable cell is picked before the blink timer starts, so the timer has a
			// target on its first tick.
			nextCampoPisca();
			textInfo.registerEntityModifier(blinkModifier.deepCopy());
			animeLetraResponde();
			setLetraClicked(false);
		}else{
			currentPlayer.setEliminado(true);
			gameScene.backFromChild();
			gameScene.nextJogador();
		}
	}

	/**
	 * Advances letraPreencheResponde to the next fillable cell, row by row; when all four rows are
	 * done it calls fimPreenche and keeps the current cell. The previous cell goes back to tile 1
	 * so only the current one blinks.
	 */
	private void nextCampoPisca() {
		SpriteLetraLetreiro letra=getNextLetra();
		// The break keeps getNextLetra from running with a null row.
		while(letra==null){
			frasePisca=getNextFrase();
			posPisca=0;
			if(frasePisca==null){
				fimPreenche();
				break;
			}
			letra=getNextLetra();
		}
		if(letra!=null){
			SpriteLetraLetreiro letraTemp=letraPreencheResponde;
			letraPreencheResponde=letra;
			if(letraTemp!=null)
				letraTemp.setCurrentTileIndex(1);
		}
	}

	/**
	 * Every 0.5 s the current cell toggles between tiles 1 and 2; the handler resets itself to
	 * repeat until fimPreenche unregisters it.
	 */
	private void animeLetraResponde() {
		timerHandlerPisca = new TimerHandler(0.5f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if(letraPreencheResponde!=null)
				if(letraPreencheResponde.getCurrentTileIndex()==1){
					letraPreencheResponde.setCurrentTileIndex(2);
				} else {
					letraPreencheResponde.setCurrentTileIndex(1);
				}
				pTimerHandler.reset();
			}
		});
		engine.registerUpdateHandler(timerHandlerPisca);
	}

	/**
	 * Stops the blinking, leaves the last cell on tile 1 and asks the activity to confirm the
	 * finished answer.
	 */
	private void fimPreenche() {
		engine.unregisterUpdateHandler(timerHandlerPisca);
		if(letraPreencheResponde!=null)
			letraPreencheResponde.setCurrentTileIndex(1);
		getActivity().showDialogConfirmaFimResponde();
	}

	/**
	 * Row order is frase1, frase2, frase3, frase4, then null; a null current row restarts at
	 * frase1.
	 */
	private EntityLetreiroFrase getNextFrase() {
		return frasePisca==null?frase1:
			(frasePisca==frase1?frase2:
				(frasePisca==frase2?frase3:
					(frasePisca==frase3?frase4:null
							)
					)
			);
	}
	/**
	 * Scans from posPisca and moves posPisca past every cell it examines, so the next call resumes
	 * after the returned cell. Cells that are null, already opened or hold the empty string are
	 * skipped; it returns null when the row is used up.
	 */
	private SpriteLetraLetreiro getNextLetra() {
		for (int i=posPisca;i<frasePisca.getLetras().size();i++) {
			SpriteLetraLetreiro letra = frasePisca.getLetras().get(i);
			posPisca=i+1;
			if(letra!=null && !letra.isOpened())
				if(!letra.getLetra().equals("")){
					return letra;
				}
		}
		return null;
	}

	public boolean isModoResposta() {
		return modoResposta;
	}

	/**
	 * Writes the tapped letter into the blinking cell, then moves the blink to the next cell.
	 */
	private void escreveLetraClickedResposta(SpriteLetra spriteLetra) {
		letraPreencheResponde.escreveLetraResponde(spriteLetra.getLetra());
		nextCampoPisca();
	}

	/**
	 * True locks out further taps and checks the rows; false fills again, and because
	 * nextCampoPisca set posPisca to 0 when the rows ran out, the refill starts at the first cell
	 * of frase1.
	 */
	public void setFimResponde(boolean fim) {
		fimResponde=fim;
		if(fimResponde){
			checaPalavrasResponde();
		}else{
			frasePisca=null;
			setModoResposta(true);
		}
	}

	/**
	 * Rows are checked in order and the first wrong one ends the check, so a single wrong row
	 * loses the whole answer.
	 */
	private void checaPalavrasResponde() {
		if(!frase1.fraseCorreta()){
			errouPalavra();
		}else if(!frase2.fraseCorreta()){
			errouPalavra();
		}else if(!frase3.fraseCorreta()){
			errouPalavra();
		}else if(!frase4.fraseCorreta()){
			errouPalavra();
		}else{
			acertouPalavras();
		}
	}

	/**
	 * Shows the message for 2 s, then clears the typed answers, sets letraClicked so that back()
	 * leaves, and reports errouPalavra.
	 */
	private void errouPalavra() {
		final Text textErrou=new Text(400, 240, resourcesManager.fontBig, "Você errou", vbom);
		attachChild(textErrou);
		engine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);
				detachChild(textErrou);
				setLetraClicked(true);
				frase1.limpaLetrasResponde();
				frase2.limpaLetrasResponde();
				frase3.limpaLetrasResponde();
				frase4.limpaLetrasResponde();
				gameScene.errouPalavra();
				back();
			}
		}));
	}
	
	private void acertouPalavras() {
		// A correct answer credits the stake once more before the result is shown.
		currentPlayer.setValorGanho(currentPlayer.getValorGanho()+valorValendo);
		final Text textAcertou=new Text(400, 240, resourcesManager.fontBig, "Você acertou", vbom);
		attachChild(textAcertou);
		engine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);
				detachChild(textAcertou);
				gameScene.acertouPalavra();
				frase1.limpaLetrasResponde();
				frase2.limpaLetrasResponde();
				frase3.limpaLetrasResponde();
				frase4.limpaLetrasResponde();
				back();
			}
		}));
	}

	/**
	 * A new Music object is created on each call. On completion its MediaPlayer is released and it
	 * leaves the music manager.
	 * Load errors are printed and the sound is skipped. Nothing plays while audio is off.
	 */
	private void loadMusicPlay(String name) {
		try {
			if(activity.audioOn){
			Music temp=MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity,name);
			temp.play();
			temp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					engine.getMusicManager().remove(temp);
				}
			});
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only the single uppercase letters A to Z have a sound; any other string plays nothing.
	 */
	private void audioLetra(String letra) {
		if(letra.equals("A"))loadMusicPlay("mfx/A.ogg");
		else if(letra.equals("B"))loadMusicPlay("mfx/B.ogg");
		else if(letra.equals("C"))loadMusicPlay("mfx/C.ogg");
		else if(letra.equals("D"))loadMusicPlay("mfx/D.ogg");
		else if(letra.equals("E"))loadMusicPlay("mfx/E.ogg");
		else if(letra.equals("F"))loadMusicPlay("mfx/F.ogg");
		else if(letra.equals("G"))loadMusicPlay("mfx/G.ogg");
		else if(letra.equals("H"))loadMusicPlay("mfx/H.ogg");
		else if(letra.equals("I"))loadMusicPlay("mfx/I.ogg");
		else if(letra.equals("J"))loadMusicPlay("mfx/J.ogg");
		else if(letra.equals("K"))loadMusicPlay("mfx/K.ogg");
		else if(letra.equals("L"))loadMusicPlay("mfx/L.ogg");
		else if(letra.equals("M"))loadMusicPlay("mfx/M.ogg");
		else if(letra.equals("N"))loadMusicPlay("mfx/N.ogg");
		else if(letra.equals("O"))loadMusicPlay("mfx/O.ogg");
		else if(letra.equals("P"))loadMusicPlay("mfx/P.ogg");
		else if(letra.equals("Q"))loadMusicPlay("mfx/Q.ogg");
		else if(letra.equals("R"))loadMusicPlay("mfx/R.ogg");
		else if(letra.equals("S"))loadMusicPlay("mfx/S.ogg");
		else if(letra.equals("T"))loadMusicPlay("mfx/T.ogg");
		else if(letra.equals("U"))loadMusicPlay("mfx/U.ogg");
		else if(letra.equals("V"))loadMusicPlay("mfx/V.ogg");
		else if(letra.equals("W"))loadMusicPlay("mfx/W.ogg");
		else if(letra.equals("X"))loadMusicPlay("mfx/X.ogg");
		else if(letra.equals("Y"))loadMusicPlay("mfx/Y.ogg");
		else if(letra.equals("Z"))loadMusicPlay("mfx/Z.ogg");
		
	}

	/**
	 * Clears the keyboard and the mode flags for a new game; tecladoR is null until createScene
	 * has run, hence the check.
	 */
	public void startGame() {
		if(tecladoR!=null)
		tecladoR.limpaTeclado();
		fimResponde=false;
		ultimasLetras=false;
		modoResposta=false;
		
	}
	/**
	 * Shows every row in full, waits 5 s, then calls back(), which leaves only when letraClicked
	 * is set, and tells GameScene the game has ended.
	 */
	public void revelaFrase() {
		frase1.revelaFrase();
		frase2.revelaFrase();
		frase3.revelaFrase();
		frase4.revelaFrase();
		engine.registerUpdateHandler(new TimerHandler(5f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);
				back();
				gameScene.fim();
			}
		}));
	}

}
