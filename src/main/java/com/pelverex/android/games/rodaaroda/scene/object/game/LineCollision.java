/*
 * A rim line that checks each frame whether it touches the pointer sprite and reports the first
 * contact to its wheel, which then selects this line's segment. The selected flag stops the report
 * from repeating every frame while contact lasts. Only the wheel clears that flag, when another
 * line takes over the selection.
 */
package com.pelverex.android.games.rodaaroda.scene.object.game;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LineCollision extends Line {
	private SpriteValorRoda valorRoda;
	private boolean selected;
	private Sprite point;
	private EntityRoda roda;

	public LineCollision(float pX1, float pY1, float pX2, float pY2,
			VertexBufferObjectManager pVertexBufferObjectManager, SpriteValorRoda valorRoda, Sprite point,
			EntityRoda roda) {
		super(pX1, pY1, pX2, pY2, pVertexBufferObjectManager);
		this.valorRoda = valorRoda;
		this.point = point;
		this.roda = roda;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if ((this.collidesWith(point)) && (!selected)) {
			selected = true;
			roda.doTrocaSelected(this.valorRoda, this);
		}
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
