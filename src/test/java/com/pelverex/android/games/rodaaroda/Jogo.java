package com.pelverex.android.games.rodaaroda;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelverex.android.games.rodaaroda.manager.SceneManager;
import com.pelverex.android.games.rodaaroda.scene.BaseScene;
import com.pelverex.android.games.rodaaroda.scene.GameScene;
import com.pelverex.android.games.rodaaroda.scene.LetreiroScene;
import com.pelverex.android.games.rodaaroda.scene.object.game.EnumValorRoda;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpriteLetra;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpriteLetraLetreiro;
import com.pelverex.android.games.rodaaroda.scene.object.game.SpritePlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Test helper: launches Main as the launcher does and plays it as a person would, by letting
 * time pass and touching the screen at camera coordinates.
 */
public class Jogo {

	public final ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
	public final Main main = controller.get();

	public static void passa(double seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public static BaseScene cena() {
		return SceneManager.getInstance().getCurrentScene();
	}

	public void toca(int action, float x, float y) {
		View view = (View) find((ViewGroup) main.getWindow().getDecorView(), RenderSurfaceView.class);
		float vx = view.getWidth() == 0 ? x : x * view.getWidth() / 800f;
		float vy = view.getHeight() == 0 ? 480 - y : (480 - y) * view.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void clica(float x, float y) {
		toca(MotionEvent.ACTION_DOWN, x, y);
		toca(MotionEvent.ACTION_UP, x, y);
		passa(0.5);
	}

	/** Presses the dialog's positive button. */
	public static void jogar(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		passa(0.5);
	}

	/** Every theme row's checkbox in the themes dialog. */
	public static List<CheckBox> checkBoxes(AlertDialog temas) {
		ListView lvTemas = temas.findViewById(R.id.lvTemas);
		shadowOf(lvTemas).populateItems();
		List<CheckBox> list = new ArrayList<CheckBox>();
		for (int i = 0; i < lvTemas.getChildCount(); i++) {
			list.add((CheckBox) lvTemas.getChildAt(i).findViewById(R.id.cbTema));
		}
		return list;
	}

	/** From the start to a game of the given number of players on one theme, default names. */
	public GameScene novoJogo(int jogadores, String tema) {
		passa(3);
		clica(400, 290);
		clica(480, 450 - 100 * jogadores);
		jogar(ShadowAlertDialog.getLatestAlertDialog());
		AlertDialog temas = ShadowAlertDialog.getLatestAlertDialog();
		for (CheckBox cbTema : checkBoxes(temas)) {
			View row = (View) cbTema.getParent();
			boolean escolhido = ((TextView) row.findViewById(R.id.tvTema)).getText().toString().equals(tema);
			if (cbTema.isChecked() != escolhido) row.performClick();
		}
		jogar(temas);
		return (GameScene) cena();
	}

	/** Drags the wheel and lets it go, then waits until it stopped and the turn was decided. */
	public void gira() {
		toca(MotionEvent.ACTION_DOWN, 100, 220);
		passa(0.05);
		toca(MotionEvent.ACTION_MOVE, 100, 260);
		passa(0.05);
		toca(MotionEvent.ACTION_MOVE, 110, 320);
		toca(MotionEvent.ACTION_UP, 110, 320);
		passa(14);
	}

	/** Spins until the wheel gives an amount and the letter board opens. */
	public LetreiroScene giraAteLetreiro() {
		for (int i = 0; i < 30 && cena().getChildScene() == null; i++) {
			gira();
		}
		return (LetreiroScene) cena().getChildScene();
	}

	public static LetreiroScene letreiro() {
		try {
			Field field = GameScene.class.getDeclaredField("letreiroScene");
			field.setAccessible(true);
			return (LetreiroScene) field.get(cena());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The letter tiles still hidden on the board, in answer order. */
	public static List<SpriteLetraLetreiro> escondidas(LetreiroScene letreiro) {
		List<SpriteLetraLetreiro> list = new ArrayList<SpriteLetraLetreiro>();
		for (SpriteLetraLetreiro letra : todos(letreiro, SpriteLetraLetreiro.class)) {
			if (!letra.getLetra().equals("") && !letra.isOpened()) list.add(letra);
		}
		return list;
	}

	/** Plays right letters until three or fewer letters are still hidden, and at least one. */
	public LetreiroScene ateUltimasLetras() {
		LetreiroScene letreiro = letreiro();
		while (escondidas(letreiro).size() > 3) {
			giraAteLetreiro();
			List<SpriteLetraLetreiro> escondidas = escondidas(letreiro);
			String letra = null;
			int vezes = 0;
			for (SpriteLetraLetreiro escondida : escondidas) {
				int n = quantas(escondidas, escondida.getLetraSemAcento());
				if (n > vezes && n < escondidas.size()) {
					letra = escondida.getLetraSemAcento();
					vezes = n;
				}
			}
			tecla(letreiro, letra);
			passa(3 + 2 * vezes);
		}
		return letreiro;
	}

	public static int quantas(List<SpriteLetraLetreiro> letras, String letra) {
		int n = 0;
		for (SpriteLetraLetreiro escondida : letras) {
			if (escondida.getLetraSemAcento().equals(letra)) n++;
		}
		return n;
	}

	/** Touches a key of the letter board's keyboard. */
	public void tecla(LetreiroScene letreiro, String letra) {
		for (SpriteLetra tecla : todos(letreiro, SpriteLetra.class)) {
			if (tecla.getLetra().equals(letra)) {
				float[] centro = tecla.convertLocalToSceneCoordinates(tecla.getWidth() / 2, tecla.getHeight() / 2);
				clica(centro[0], centro[1]);
				return;
			}
		}
		throw new AssertionError("no key " + letra);
	}

	/** The value the wheel shows. */
	public static EnumValorRoda valorDaRoda(GameScene game) {
		String valor = todos(game, Text.class).get(0).getText().toString();
		for (EnumValorRoda v : EnumValorRoda.values()) {
			if (v.getDescricao().equals(valor)) return v;
		}
		throw new AssertionError(valor);
	}

	/** The player whose turn the help line names. */
	public static SpritePlayer vez(GameScene game) {
		String ajuda = texto(game, " rode a roda").getText().toString();
		for (SpritePlayer player : todos(game, SpritePlayer.class)) {
			if (ajuda.equals(player.getNome() + " rode a roda")) return player;
		}
		throw new AssertionError(ajuda);
	}

	/** The Text of the given entity that ends with the given text. */
	public static Text texto(IEntity entity, String fim) {
		for (Text text : todos(entity, Text.class)) {
			if (text.getText().toString().endsWith(fim)) return text;
		}
		return null;
	}

	private static Object find(ViewGroup group, Class<?> type) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (type.isInstance(child)) return child;
			if (child instanceof ViewGroup) {
				Object found = find((ViewGroup) child, type);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Every entity of the given type below the given one, in attachment order. */
	public static <T> List<T> todos(IEntity entity, Class<T> type) {
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < entity.getChildCount(); i++) {
			IEntity child = entity.getChildByIndex(i);
			if (type.isInstance(child)) list.add(type.cast(child));
			list.addAll(todos(child, type));
		}
		return list;
	}

	public static List<String> textos(IEntity entity) {
		List<String> list = new ArrayList<String>();
		for (Text text : todos(entity, Text.class)) {
			list.add(text.getText().toString());
		}
		return list;
	}
}
