/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class FadeInModifier extends BaseEntityModifier {
	public FadeInModifier(final float pDuration) {
		super(pDuration, 0, 1, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		pItem.setAlpha(pValue);
	}
}
