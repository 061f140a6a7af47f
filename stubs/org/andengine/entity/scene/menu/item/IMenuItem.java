/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;

public interface IMenuItem extends IEntity {
	int getID();
	void onSelected();
	void onUnselected();
}
