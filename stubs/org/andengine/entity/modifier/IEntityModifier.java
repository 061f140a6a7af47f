/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** One instance may run on several entities: its state is shared, as its time is. */
public interface IEntityModifier {
	/** Advances by up to pSecondsElapsed and returns the seconds actually used. */
	float onUpdate(float pSecondsElapsed, IEntity pItem);
	boolean isFinished();
	void reset();
	/** A new modifier of the same kind and timing, from its start, to run on its own. */
	IEntityModifier deepCopy();
}
