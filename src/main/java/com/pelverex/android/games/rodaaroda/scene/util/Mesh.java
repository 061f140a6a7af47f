/*
 * Keeps a flat array of three floats per vertex, of which the static helpers fill only x and y,
 * and sizes the entity from those coordinates once, at construction. buildVertexList allocates the
 * array and passes it to updateVertexList, which can also rewrite an existing array in place. The
 * mesh holds the very array it was given, so later writes through getBufferData or
 * updateVertexList change its data without changing its size unless onUpdateVertices runs again.
 */
package com.pelverex.android.games.rodaaroda.scene.util;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Shape given by a list of vertices, three floats each (x, y and a colour slot), drawn in one
 * DrawMode.
 */
public class Mesh extends Entity {

	public static final int VERTEX_SIZE = 3;

	public enum DrawMode {
		POINTS, LINES, LINE_STRIP, LINE_LOOP, TRIANGLES, TRIANGLE_STRIP, TRIANGLE_FAN
	}

	private final float[] mBufferData;
	private final int mVertexCount;
	private final DrawMode mDrawMode;

	public Mesh(final float pX, final float pY, final float[] pBufferData, final int pVertexCount, final DrawMode pDrawMode, final VertexBufferObjectManager pVertexBufferObjectManager, final DrawType pDrawType) {
		super(pX, pY);
		this.mBufferData = pBufferData;
		this.mVertexCount = pVertexCount;
		this.mDrawMode = pDrawMode;
		this.onUpdateVertices();
	}

	public float[] getBufferData() {
		return this.mBufferData;
	}

	/**
	 * Sizes the mesh to the box that holds its vertices.
	 */
	protected void onUpdateVertices() {
		// Both maxima start at 0, so the size is measured from the origin and negative coordinates
		// never shrink it: vertices (-5, 2) and (10, -3) give a size of 10 by 2.
		float maxX = 0;
		float maxY = 0;
		for (int i = 0; i < this.mVertexCount; i++) {
			maxX = Math.max(maxX, this.mBufferData[i * VERTEX_SIZE]);
			maxY = Math.max(maxY, this.mBufferData[i * VERTEX_SIZE + 1]);
		}
		this.setSize(maxX, maxY);
	}

	public static float[] buildVertexList(final float[] pVertexX, final float[] pVertexY) {
		// The length follows pVertexX, so pVertexY must be at least as long. The third slot of
		// each vertex stays at Java's default 0.
		final float[] bufferData = new float[VERTEX_SIZE * pVertexX.length];
		updateVertexList(pVertexX, pVertexY, bufferData);
		return bufferData;
	}

	public static void updateVertexList(final float[] pVertexX, final float[] pVertexY, final float[] pBufferData) {
		// Vertex i takes slots 3i to 3i+2. Vertex 2 therefore writes x at index 6 and y at index
		// 7, and the buffer must hold three floats per x value.
		for (int i = 0; i < pVertexX.length; i++) {
			pBufferData[i * VERTEX_SIZE] = pVertexX[i];
			pBufferData[i * VERTEX_SIZE + 1] = pVertexY[i];
		}
	}
}
