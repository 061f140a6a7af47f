/*
 * Builds a board scene with a gradient background, a logo, a header and a grid of four rows by
 * four columns of text slots, then fills that grid from records read from the database.
 * createScene lays out every slot through createBackground, and each slot starts as blank spaces.
 * startPlacar later writes names and currency-formatted values into the slots, so it must run
 * after createScene, or the Text fields are still null. Each record from listPlacar fills one row.
 * Pressing back switches to the menu scene.
 */
package com.pelverex.android.games.rodaaroda.scene;

import android.graphics.Typeface;

import com.pelverex.android.games.rodaaroda.App;
import com.pelverex.android.games.rodaaroda.data.DataManager;
import com.pelverex.android.games.rodaaroda.data.Placar;
import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.manager.SceneManager;
import com.pelverex.android.games.rodaaroda.manager.SceneType;

import java.text.NumberFormat;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Gradient;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class PlacarScene  extends BaseScene{
	
	/**
	 * Fields without a suffix form row 1; the suffixes _2, _3 and _4 form rows 2 to 4, matching
	 * list indices 1 to 3. The digit after nome or valor is the column, placed at x = 150, 300,
	 * 450 and 600. In each row, valor sits 25 units below nome.
	 */
	private Text valor1,nome1,valor2,nome2,valor3,nome3,valor4,nome4;
	private Text valor1_2,nome1_2,valor2_2,nome2_2,valor3_2,nome3_2,valor4_2,nome4_2;
	private Text valor1_3,nome1_3,valor2_3,nome2_3,valor3_3,nome3_3,valor4_3,nome4_3;
	private Text valor1_4,nome1_4,valor2_4,nome2_4,valor3_4,nome3_4,valor4_4,nome4_4;

	/**
	 * Only builds the empty layout; no records are read here, and the slots stay blank until
	 * startPlacar is called.
	 */
	@Override
	public void createScene() {
		createBackground();

	}

	@Override
	public void onBackKeyPressed() {
		// The menu scene is loaded through SceneManager first, and only then is this scene's
		// disposeScene called.
		SceneManager.getInstance().loadMenuScene(engine);		
		disposeScene();
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_PLACAR;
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
	
	private void createBackground()
	{
		// With the background colour off, the full-camera gradient attached below is the only
		// thing drawn behind the board.
		this.getBackground().setColorEnabled(false);

        // Sized to the camera's width and height so that it fills the visible area behind all
        // other children.
        Gradient mGradient = new Gradient(400, 240, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, vbom);

        mGradient.setGradient(
                0.09803922f, 0.42745098f, 0.09803922f, 0.63529414f,
                0.09803922f, 0.9843137f, 1f, 0.0f);

        // Stretches the colour ramp across the entity's own bounds, and dithering softens banding
        // between the two colours.
        mGradient.setGradientFitToBounds(true);
        mGradient.setGradientDitherEnabled(true);
        
        attachChild(mGradient);
        
        
		// Anonymous subclass, so that dithering is switched on every frame just before this sprite
		// is drawn.
		Sprite logo = new Sprite(100, 390, resourcesManager.menu_logo, vbom)
        {
           @Override
           protected void preDraw(GLState pGLState, Camera pCamera)
           {
              // super.preDraw runs first so that the usual GL state setup is done before dithering
              // is enabled on top of it.
              super.preDraw(pGLState, pCamera);
              pGLState.enableDither();
           }
        };
        
        attachChild(logo);
        
        // Uses the shared font from ResourcesManager, unlike the grid below, which uses its own
        // font.
        Text header = new Text(450, 385, resourcesManager.font, "Placar", vbom);
        attachChild(header);
        
        // A new bold font is built on each call, with a 512 by 512 texture, size 22 and white
        // colour; it is used by every slot in the grid.
        final Font font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 22, Color.WHITE_ABGR_PACKED_INT);        
		// The font must be loaded before any Text using it is drawn; otherwise its glyph texture
		// is not available.
		font.load();
        
		// The spaces are only placeholder content. The 50 passed next is the slot's character
		// capacity, and AndEngine rejects a later setText longer than that. AutoWrap.LETTERS wraps
		// text at 300 units of width and centres each line.
		nome1 = new Text(150, 300, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		nome2 = new Text(300, 300, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		nome3 = new Text(450, 300, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		nome4 = new Text(600, 300, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		    
        // Value slots of row 1 use y = 275, which is 25 below the names at y = 300.
        valor1 = new Text(150, 275, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
        valor2 = new Text(300, 275, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
        valor3 = new Text(450, 275, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
        valor4 = new Text(600, 275, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);        
         
        // Names and values are attached only after all eight slots of the row are built; children
        // draw in the order they are attached.
        attachChild(nome1);
        attachChild(nome2);
        attachChild(nome3);
        attachChild(nome4); 
        
        attachChild(valor1);
        attachChild(valor2);
        attachChild(valor3);
        attachChild(valor4);

        
        
		// Row 2 sits 65 units below row 1, with names at y = 235 and values at y = 210; rows 3 and
		// 4 keep the same 65-unit step.
		nome1_2 = new Text(150, 235, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		nome2_2 = new Text(300, 235, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		nome3_2 = new Text(450, 235, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		nome4_2 = new Text(600, 235, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		    
        valor1_2 = new Text(150, 210, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
        valor2_2 = new Text(300, 210, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
        valor3_2 = new Text(450, 210, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
        valor4_2 = new Text(600, 210, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
         
        attachChild(nome1_2);
        attachChild(nome2_2);
        attachChild(nome3_2);
        attachChild(nome4_2); 
        
        attachChild(valor1_2);
        attachChild(valor2_2);
        attachChild(valor3_2);
        attachChild(valor4_2);
        
        
		// Row 3: names at y = 170 and values at y = 145.
		nome1_3 = new Text(150, 170, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		nome2_3 = new Text(300, 170, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		nome3_3 = new Text(450, 170, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		nome4_3 = new Text(600, 170, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		    
        valor1_3 = new Text(150, 145, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
        valor2_3 = new Text(300, 145, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
        valor3_3 = new Text(450, 145, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
        valor4_3 = new Text(600, 145, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
         
        attachChild(nome1_3);
        attachChild(nome2_3);
        attachChild(nome3_3);
        attachChild(nome4_3); 
        
        attachChild(valor1_3);
        attachChild(valor2_3);
        attachChild(valor3_3);
        attachChild(valor4_3);
        
        
		// Row 4: names at y = 105 and values at y = 80, the lowest row of the board.
		nome1_4 = new Text(150, 105, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		nome2_4 = new Text(300, 105, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		nome3_4 = new Text(450, 105, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		nome4_4 = new Text(600, 105, font, "                               ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
		    
        valor1_4 = new Text(150, 80, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
        valor2_4 = new Text(300, 80, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
        valor3_4 = new Text(450, 80, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
        valor4_4 = new Text(600, 80, font, "                              ", 50, new TextOptions(AutoWrap.LETTERS, 300, HorizontalAlign.CENTER, 0), vbom);
         
        attachChild(nome1_4);
        attachChild(nome2_4);
        attachChild(nome3_4);
        attachChild(nome4_4); 
        
        attachChild(valor1_4);
        attachChild(valor2_4);
        attachChild(valor3_4);
        attachChild(valor4_4);
        
	}
	
	/**
	 * Reads all records and fills one row per record, in list order. Each check uses >= and stands
	 * on its own, so a list of two fills rows 1 and 2, while rows 3 and 4 keep their blank
	 * placeholders. An empty list changes nothing, and records past the fourth are not shown.
	 * Calling this again overwrites only the rows the new list reaches.
	 */
	public void startPlacar()
	{		
		// The cast only succeeds if the application context is the App class; anything else throws
		// ClassCastException.
		DataManager dataManager = ((App) getActivity().getApplicationContext()).getDataManager();
		List<Placar> list = dataManager.getDatabaseHelper().listPlacar();
		Placar plc; 
		// Row 1 takes the record at index 0; its four player names and four values go to columns 1
		// to 4.
		if(list.size()>=1){
			plc = list.get(0);
			nome1.setText(plc.getPlayer1());
			// getCurrencyInstance follows the device's default locale, so the symbol and
			// separators vary: with a US locale, 1500 becomes "$1,500.00". A new formatter is
			// created for every value.
			valor1.setText(NumberFormat.getCurrencyInstance().format(plc.getValor1()));
			nome2.setText(plc.getPlayer2());
			valor2.setText(NumberFormat.getCurrencyInstance().format(plc.getValor2()));
			nome3.setText(plc.getPlayer3());
			valor3.setText(NumberFormat.getCurrencyInstance().format(plc.getValor3()));
			nome4.setText(plc.getPlayer4());
			valor4.setText(NumberFormat.getCurrencyInstance().format(plc.getValor4()));
		} 
		// Row 2 is filled from index 1, but only when at least two records exist.
		if(list.size()>=2){
			plc = list.get(1);
			nome1_2.setText(plc.getPlayer1());
			valor1_2.setText(NumberFormat.getCurrencyInstance().format(plc.getValor1()));
			nome2_2.setText(plc.getPlayer2());
			valor2_2.setText(NumberFormat.getCurrencyInstance().format(plc.getValor2()));
			nome3_2.setText(plc.getPlayer3());
			valor3_2.setText(NumberFormat.getCurrencyInstance().format(plc.getValor3()));
			nome4_2.setText(plc.getPlayer4());
			valor4_2.setText(NumberFormat.getCurrencyInstance().format(plc.getValor4()));
		} 
		// Row 3 takes index 2, following the same pattern as row 1 with the _3 fields.
		if(list.size()>=3){
			plc = list.get(2);
			nome1_3.setText(plc.getPlayer1());
			valor1_3.setText(NumberFormat.getCurrencyInstance().format(plc.getValor1()));
			nome2_3.setText(plc.getPlayer2());
			valor2_3.setText(NumberFormat.getCurrencyInstance().format(plc.getValor2()));
			nome3_3.setText(plc.getPlayer3());
			valor3_3.setText(NumberFormat.getCurrencyInstance().format(plc.getValor3()));
			nome4_3.setText(plc.getPlayer4());
			valor4_3.setText(NumberFormat.getCurrencyInstance().format(plc.getValor4()));
		} 
		// Row 4 takes index 3, the last record that has room on the board.
		if(list.size()>=4){
			plc = list.get(3);
			nome1_4.setText(plc.getPlayer1());
			valor1_4.setText(NumberFormat.getCurrencyInstance().format(plc.getValor1()));
			nome2_4.setText(plc.getPlayer2());
			valor2_4.setText(NumberFormat.getCurrencyInstance().format(plc.getValor2()));
			nome3_4.setText(plc.getPlayer3());
			valor3_4.setText(NumberFormat.getCurrencyInstance().format(plc.getValor3()));
			nome4_4.setText(plc.getPlayer4());
			valor4_4.setText(NumberFormat.getCurrencyInstance().format(plc.getValor4()));
		} 
	}

}
