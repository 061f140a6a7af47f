/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;

/**
 * Declares only part of AndEngine's IEntity, which also has methods such as getTag, setTag and
 * setColor.
 */
public interface IEntity extends ITouchArea {
	IEntity getParent();
	float getX();
	float getY();
	void setPosition(float pX, float pY);
	float getWidth();
	float getHeight();
	float getRotation();
	void setRotation(float pRotation);
	void setScale(float pScale);
	float getAlpha();
	void setAlpha(float pAlpha);
	boolean isVisible();
	void setVisible(boolean pVisible);
	int getChildCount();
	IEntity getChildByIndex(int pIndex);
	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	void registerEntityModifier(IEntityModifier pEntityModifier);
	boolean unregisterEntityModifier(IEntityModifier pEntityModifier);
	void registerUpdateHandler(IUpdateHandler pUpdateHandler);
	boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);
	float[] convertLocalToSceneCoordinates(float pX, float pY);
}
