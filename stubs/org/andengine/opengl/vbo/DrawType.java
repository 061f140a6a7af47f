/* Stand-in for AndEngine (not the real library): buffer usage hint, unused since nothing is drawn. */
package org.andengine.opengl.vbo;

public enum DrawType {
	STATIC, DYNAMIC, STREAM
}
