/*
 * Menu item that reuses the engine's SpriteMenuItem, passing the ID and texture straight through.
 * It adds a label Text in fontSimple at a fixed offset of (200, 50) on top of the item's sprite.
 */
package com.pelverex.android.games.rodaaroda.scene.object.menu;

import com.pelverex.android.games.rodaaroda.manager.ResourcesManager;

import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteMenuItem extends org.andengine.entity.scene.menu.item.SpriteMenuItem {
	public SpriteMenuItem(final int pID, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pMenuItemVertexBufferObjectManager, String label) {
		super(pID, pTextureRegion, pMenuItemVertexBufferObjectManager);		
		Text text = new Text(200, 50, ResourcesManager.getInstance().fontSimple, label, pMenuItemVertexBufferObjectManager);
		attachChild(text);
	}	
}
