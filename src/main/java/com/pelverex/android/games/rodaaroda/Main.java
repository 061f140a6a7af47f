/*
 * Runs the game as an AndEngine activity: a landscape camera, a 60 fps engine, resources prepared
 * through ResourcesManager, and a splash scene that gives way to the menu after two seconds. It
 * also hosts the Android dialogs that scenes open. A new game runs from player names to themes to
 * SceneManager.loadGameScene, and the answer dialogs forward yes or no to the current GameScene.
 * Player names and theme choices persist in the default SharedPreferences. The dialogs are built
 * once in onCreate and reshown, and every show method posts to the UI thread so scenes can call it
 * from the engine thread.
 */
package com.pelverex.android.games.rodaaroda;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelverex.android.games.rodaaroda.data.DatabaseHelper;
import com.pelverex.android.games.rodaaroda.data.Tema;
import com.pelverex.android.games.rodaaroda.listtemas.Option;
import com.pelverex.android.games.rodaaroda.listtemas.TemaArrayAdapter;
import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;
import com.pelverex.android.games.rodaaroda.manager.SceneManager;
import com.pelverex.android.games.rodaaroda.scene.GameScene;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;

/**
 * Acts as focus listener for the name fields so a default name is cleared when the player taps
 * into it.
 */
public class Main extends BaseGameActivityAdv implements View.OnFocusChangeListener {
	
	/**
	 * Holds the keys "audio", "player1" to "player4" and "temaId_" plus a theme id.
	 */
	public SharedPreferences preferences;
	
	private Camera camera;
	private ResourcesManager resourcesManager;
	
	public boolean audioOn = true;
	
	/**
	 * Each is created once in onCreate and shown again on later requests, so its fields keep their
	 * last contents.
	 */
	private Dialog dialogJogadores;
	private Dialog dialogTemas;
	private Dialog dialogResponder;
	private Dialog dialogFimResponde;
	
	public String playerName1, playerName2, playerName3, playerName4;
	/**
	 * Sets how many name fields are visible: 1 shows only the first, 4 shows all.
	 */
	public int qtJogadores;
	public TemaArrayAdapter temaArrayAdapter;
	public DatabaseHelper databaseHelper;
	/**
	 * Holds no duplicates (see addTemaSelected); if it is empty, doJogar refuses to start a game.
	 */
	public List<Tema> temasSelected;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// The superclass onCreate runs first; it drives the engine setup callbacks below.
		super.onCreate(savedInstanceState);
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		audioOn = preferences.getBoolean("audio", true);
		
		temasSelected = new ArrayList<Tema>();
		
		dialogJogadores = onCreateDialogJogadores();
		dialogTemas = onCreateDialogTemas();
		dialogResponder = onCreateDialogResponder();
		dialogFimResponde = onCreateDialogFimResponde();
		
		
		// Depends on the application object being App, which owns the database helper.
		databaseHelper = ((App)getApplicationContext()).getDataManager().getDatabaseHelper();
		

        // Vertical gradient from rgb(0,0,254) at the top to rgb(0,1,105) at the bottom, set as the
        // window background behind the game.
        GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,          
                    new int[] { Color.rgb(0, 0, 254), Color.rgb(0, 1, 105)}); 

        
        getWindow().setBackgroundDrawable(grad);
        
	}
	
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		
		camera = new BoundCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		
		// true asks for full screen; FillResolutionPolicy stretches the fixed-size camera over the
		// whole screen.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), camera);
		
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		
		return engineOptions;
		
	}
	
	@Override
	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
		// Must run before any ResourcesManager.getInstance() call, so the manager knows the
		// engine, camera and vertex buffer manager.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		resourcesManager = ResourcesManager.getInstance();
		
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}
	
	@Override
	public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// A two-second one-shot timer: it unregisters itself before switching to the menu,
		// otherwise it would fire again every two seconds.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				
				SceneManager.getInstance().createMenuScene();
			}
		}));
		
		// Reported at once; the engine does not wait for the timer.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back is handed to whatever scene is current. super.onKeyDown is never called, and false
		// is returned for every key.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			
		}
				
		return false; 
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Guarded because before loading finishes the scene and resource managers may not be
		// prepared.
		if(this.isGameLoaded()) {			
			SceneManager.getInstance().onPause();
			ResourcesManager.getInstance().stopAudio();
		}
	}
	
	@Override
	protected synchronized void onResume() {
		super.onResume();
		
		System.gc();
		
		if(this.isGameLoaded()) {
			SceneManager.getInstance().onResume();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(this.isGameLoaded()) {			
			// Ends the process, so static singletons such as SceneManager and ResourcesManager
			// start fresh on the next launch.
			System.exit(0);
		}
	}
	
	
	/**
	 * Stores the player count, then fills and shows the name dialog from saved preferences.
	 */
	public void loadPlayerNames(final int qtJogadores) {
		
		this.qtJogadores = qtJogadores;
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				
				// show() comes before findViewById because an AlertDialog installs its custom view
				// only when first shown.
				dialogJogadores.show();
				EditText text = (EditText)dialogJogadores.findViewById(R.id.player1);
				text.setText(preferences.getString("player1", ""));
				text.setOnFocusChangeListener(Main.this);
				
				
				text = (EditText)dialogJogadores.findViewById(R.id.player2);
				// Fields beyond the count are hidden but keep their old text; with qtJogadores =
				// 3, player2 and player3 show and player4 is GONE.
				if(qtJogadores > 1) {
					text.setText(preferences.getString("player2", ""));
					text.setVisibility(EditText.VISIBLE);
				}
				else {
					text.setVisibility(EditText.GONE);
				}
				text.setOnFocusChangeListener(Main.this);
				
				text = (EditText)dialogJogadores.findViewById(R.id.player3);
				if(qtJogadores > 2) {
					text.setText(preferences.getString("player3", ""));
					text.setVisibility(EditText.VISIBLE);
				}
				else {
					text.setVisibility(EditText.GONE);
				}
				text.setOnFocusChangeListener(Main.this);
				
				
				text = (EditText)dialogJogadores.findViewById(R.id.player4);
				if(qtJogadores > 3) {
					text.setText(preferences.getString("player4", ""));
					text.setVisibility(EditText.VISIBLE);
				}
				else {
					text.setVisibility(EditText.GONE);
				}
				text.setOnFocusChangeListener(Main.this);
				
				
			}
		});
		
	}
	
	/**
	 * Builds the name dialog whose confirm button saves the four names and moves on to theme
	 * selection.
	 */
	public Dialog onCreateDialogJogadores() {
		
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    
	    builder.setView(getLayoutInflater().inflate(R.layout.dialog_jogadores, null))
	        .setTitle(getString(R.string.players_names))
	        .setPositiveButton(R.string.jogar, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            
	            	// All four fields are read, hidden ones too. A blank field becomes its default
	            	// string, e.g. a blank player3 stores the R.string.player3 text.
	            	EditText temp = (EditText)((Dialog)dialog).findViewById(R.id.player1);
					if(!temp.getText().toString().equals("")) {
						playerName1 = temp.getText().toString();
					}
					else {
						playerName1 = getString(R.string.player1);
					}
					
					temp = (EditText)((Dialog)dialog).findViewById(R.id.player2);
					if(!temp.getText().toString().equals("")) {
						playerName2 = temp.getText().toString();
					}
					else {
						playerName2 = getString(R.string.player2);
					}
					
					temp = (EditText)((Dialog)dialog).findViewById(R.id.player3);
					if(!temp.getText().toString().equals("")) {
						playerName3 = temp.getText().toString();
					}
					else {
						playerName3 = getString(R.string.player3);
					}
					
					temp = (EditText)((Dialog)dialog).findViewById(R.id.player4);
					if(!temp.getText().toString().equals("")) {
						playerName4 = temp.getText().toString();
					}
					else {
						playerName4 = getString(R.string.player4);
					}
					
					
					// All four names are saved with commit, which writes synchronously. Saved
					// defaults come back in loadPlayerNames and are cleared by onFocusChange when
					// focused.
					SharedPreferences.Editor editor = preferences.edit();
					
					editor.putString("player1", playerName1); 
					editor.putString("player2", playerName2);
					editor.putString("player3", playerName3);
					editor.putString("player4", playerName4);
					
					editor.commit();
					
					showDialogTemas();
					
	            }
	        })
	        .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	// User cancelled the dialog
	            }
	        });
	    
	    return builder.create();
	}
	
	/**
	 * Lists every theme from the database in a new adapter on each call. It adds to temasSelected
	 * but never clears it.
	 */
	public void showDialogTemas() {
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				dialogTemas.show();
				
				ListView lvTemas = (ListView)dialogTemas.findViewById(R.id.lvTemas);
								
				List<Option> temasList = new ArrayList<Option>();
				
				List<Tema> temas = databaseHelper.getTemas();
				for (Tema tema : temas) {
					// A missing key counts as true, so on first use every theme starts selected.
					if(preferences.getBoolean("temaId_" + tema.getTemaId(), true)) {
						addTemaSelected(tema);
					}
					temasList.add(new Option(tema, 0));
				}
				
				temaArrayAdapter = new TemaArrayAdapter(Main.this, R.layout.dialog_item_tema, temasList);
				
				lvTemas.setAdapter(temaArrayAdapter);
				
			}
			
		});
	}
	
	
	public Dialog onCreateDialogTemas() {
		
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    
	    builder.setView(getLayoutInflater().inflate(R.layout.dialog_temas, null))
	        .setTitle(getString(R.string.temas))
	        .setPositiveButton(R.string.jogar, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	
	            	doJogar();
	            	
	            }
	        })
	        .setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	// User cancelled the dialog
	            }
	        });
	    
	    return builder.create();
	}
	
	/**
	 * Asks whether the player wants to answer and forwards yes or no to the current GameScene.
	 */
	public Dialog onCreateDialogResponder() {
		
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    
	    builder.setView(getLayoutInflater().inflate(R.layout.dialog_temas, null))
	        .setMessage(getString(R.string.tem_certeza_responder))
	        .setPositiveButton(R.string.sim_responder, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	
	            	doResponder(true);
	            	
	            }
	        })
	        .setNegativeButton(R.string.nao, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	
	        		
	            	doResponder(false);
	        		
	            }
	        });
	    
	    return builder.create();
	}
	
	/**
	 * Asks the player to confirm the answer, forwarding yes or no to the current GameScene.
	 */
	public Dialog onCreateDialogFimResponde() {
		
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    
	    builder.setView(getLayoutInflater().inflate(R.layout.dialog_temas, null))
	        .setMessage(getString(R.string.tem_certeza_resposta))
	        .setPositiveButton(R.string.sim, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	
	            	doFimResponde(true);
	            	
	            }
	        })
	        .setNegativeButton(R.string.nao, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	
	        		
	            	doFimResponde(false);
	        		
	            }
	        });
	    
	    return builder.create();
	}
	
	private void doJogar() {
		
		// The toast shows and the dialog still closes, so the player must reopen it to pick a
		// theme.
		if(temasSelected.size() == 0) {
			
			Toast.makeText(this, R.string.selecione_um_tema, Toast.LENGTH_SHORT).show();
			
		}
		else {
			SceneManager.getInstance().loadGameScene(mEngine);
		}
		
	}
	
	
	public void setModoResposta() {
				
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				dialogResponder.show();	
			}
		});
		
	}
	
	/**
	 * Requires the current scene to be a GameScene when the dialog is answered; otherwise the cast
	 * throws ClassCastException.
	 */
	private void doResponder(boolean responder) {


		((GameScene)SceneManager.getInstance().getCurrentScene()).setModoResposta(responder);

        
	}
	
	private void doFimResponde(boolean fimResponde) {


		((GameScene)SceneManager.getInstance().getCurrentScene()).setFimResponde(fimResponde);

        
	}
	
	
	public void showDialogConfirmaFimResponde() {
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				dialogFimResponde.show();	
			}
		});
		
	}
	
	/**
	 * Builds a new rating dialog on each call; yes opens the store page whose id is this app's
	 * package name.
	 */
	public void showDialogAvalie() {
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(Main.this);

				builder.setMessage(getString(R.string.poderia_avaliar))
				        .setPositiveButton(getString(R.string.sim_avaliar), new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int id) {
				            	Intent goToMarket = new Intent(Intent.ACTION_VIEW)
				                .setData(Uri.parse("market://details?id=" + getPackageName()));
				            	startActivity(goToMarket);
				            }
				        })
				        .setNegativeButton(getString(R.string.nao_avaliar), new DialogInterface.OnClickListener() {
				            public void onClick(DialogInterface dialog, int id) {
				            	// User cancelled the dialog
				            }
				        });
				
				builder.create().show();
			}
		});
	}


	/**
	 * Clears a focused field whose text equals one of the four default names, leaving real names
	 * untouched.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		
		if(hasFocus && v instanceof TextView) {
			
			if(((TextView)v).getText().toString().equals(getString(R.string.player1))) {
				((TextView)v).setText("");
			}
			if(((TextView)v).getText().toString().equals(getString(R.string.player2))) {
				((TextView)v).setText("");
			}
			if(((TextView)v).getText().toString().equals(getString(R.string.player3))) {
				((TextView)v).setText("");
			}
			if(((TextView)v).getText().toString().equals(getString(R.string.player4))) {
				((TextView)v).setText("");
			}
		}
		
		
	}
	
	public void addTemaSelected(Tema tema) {
		
		
		// List.contains uses Tema's equals, so a theme already present is not added twice.
		if(!temasSelected.contains(tema)) {
			temasSelected.add(tema);
		}
		
	}
	
	public void removeTemaSelected(Tema tema) {
		
		// Removes the first matching theme; nothing happens if it is absent.
		temasSelected.remove(tema);
		
	}
	
}
