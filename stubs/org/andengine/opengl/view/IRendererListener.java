/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.opengl.view;

public interface IRendererListener {
	/** Here: the render view was attached to its window. */
	void onSurfaceCreated();
}
