/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class FadeOutModifier extends BaseEntityModifier {
	public FadeOutModifier(final float pDuration) {
		super(pDuration, 1, 0, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		pItem.setAlpha(pValue);
	}
}
