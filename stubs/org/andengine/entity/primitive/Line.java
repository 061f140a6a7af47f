/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A segment whose end points are in its parent's local space; (x, y) is its first point. */
public class Line extends Entity {
	private final float mX2, mY2;
	private float mLineWidth = 1;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1);
		mX2 = pX2;
		mY2 = pY2;
	}

	public float getLineWidth() {
		return mLineWidth;
	}

	public void setLineWidth(final float pLineWidth) {
		mLineWidth = pLineWidth;
	}

	/** True when the segment, in scene coordinates, crosses or touches the other entity's rectangle. */
	public boolean collidesWith(final IEntity pOther) {
		final float[] a = toScene(getX(), getY()), b = toScene(mX2, mY2);
		final float w = pOther.getWidth(), h = pOther.getHeight();
		final float[][] corners = { pOther.convertLocalToSceneCoordinates(0, 0), pOther.convertLocalToSceneCoordinates(w, 0),
				pOther.convertLocalToSceneCoordinates(w, h), pOther.convertLocalToSceneCoordinates(0, h) };
		if (inside(corners, a) || inside(corners, b)) {
			return true;
		}
		for (int i = 0; i < 4; i++) {
			if (intersect(a, b, corners[i], corners[(i + 1) % 4])) {
				return true;
			}
		}
		return false;
	}

	private float[] toScene(final float pX, final float pY) {
		final IEntity parent = getParent();
		return parent == null ? new float[] { pX, pY } : parent.convertLocalToSceneCoordinates(pX, pY);
	}

	private static float side(final float[] p, final float[] q, final float[] r) {
		return (q[0] - p[0]) * (r[1] - p[1]) - (q[1] - p[1]) * (r[0] - p[0]);
	}

	/** Point in (or on) a convex polygon: on the same side of every edge. */
	private static boolean inside(final float[][] pPolygon, final float[] pPoint) {
		boolean negative = false, positive = false;
		for (int i = 0; i < pPolygon.length; i++) {
			final float s = side(pPolygon[i], pPolygon[(i + 1) % pPolygon.length], pPoint);
			negative |= s < 0;
			positive |= s > 0;
		}
		return !(negative && positive);
	}

	private static boolean intersect(final float[] a, final float[] b, final float[] c, final float[] d) {
		final float d1 = side(c, d, a), d2 = side(c, d, b), d3 = side(a, b, c), d4 = side(a, b, d);
		if (d1 == 0 && d2 == 0) { // collinear: do the projections overlap?
			return Math.max(Math.min(a[0], b[0]), Math.min(c[0], d[0])) <= Math.min(Math.max(a[0], b[0]), Math.max(c[0], d[0]))
					&& Math.max(Math.min(a[1], b[1]), Math.min(c[1], d[1])) <= Math.min(Math.max(a[1], b[1]), Math.max(c[1], d[1]));
		}
		return (d1 <= 0 && d2 >= 0 || d1 >= 0 && d2 <= 0) && (d3 <= 0 && d4 >= 0 || d3 >= 0 && d4 <= 0);
	}
}
