package com.pelverex.android.games.rodaaroda;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelverex.android.games.rodaaroda.manager.SceneManager;
import com.pelverex.android.games.rodaaroda.scene.BaseScene;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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
