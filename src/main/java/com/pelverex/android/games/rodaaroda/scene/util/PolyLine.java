/*
 * Mesh that draws a polyline or closed outline from separate X and Y coordinate arrays. The
 * shorter constructors fill in a 1.0 width, LINE_LOOP mode and STATIC draw type. buildVertexList
 * then packs the coordinates into one buffer for the Mesh constructor. The line width is applied
 * to the GL state before every draw, and updateVertices rewrites the buffer in place.
 */
package com.pelverex.android.games.rodaaroda.scene.util;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PolyLine extends Mesh {   

   private float mLineWidth;   

   public PolyLine(final float pX, final float pY, final float[] pVertexX, final float[] pVertexY, final VertexBufferObjectManager pVertexBufferObjectManager) {
      this(pX, pY, pVertexX, pVertexY, 1.0f, pVertexBufferObjectManager);
   }

   public PolyLine(final float pX, final float pY, final float[] pVertexX, final float[] pVertexY, final float pLineWidth, final VertexBufferObjectManager pVertexBufferObjectManager) {
      // LINE_LOOP joins the last point back to the first, so the default shape is a closed
      // outline.
      this(pX, pY, pVertexX, pVertexY, pLineWidth, pVertexBufferObjectManager, DrawMode.LINE_LOOP);
   }

   public PolyLine(final float pX, final float pY, final float[] pVertexX, final float[] pVertexY, final float pLineWidth, final VertexBufferObjectManager pVertexBufferObjectManager, final DrawMode pDrawMode) {
      this(pX, pY, pVertexX, pVertexY, pLineWidth, pVertexBufferObjectManager, pDrawMode, DrawType.STATIC);
   }

   public PolyLine(final float pX, final float pY, final float[] pVertexX, final float[] pVertexY, final float pLineWidth, final VertexBufferObjectManager pVertexBufferObjectManager, final DrawMode pDrawMode, final DrawType pDrawType) {
      this(pX, pY, buildVertexList(pVertexX, pVertexY), pLineWidth, pVertexBufferObjectManager, pDrawMode, pDrawType);
   }

   public PolyLine(final float pX, final float pY, final float[] pBufferData, final float pLineWidth, final VertexBufferObjectManager pVertexBufferObjectManager, final DrawMode pDrawMode, final DrawType pDrawType) {
      // The vertex count is the buffer length divided by VERTEX_SIZE, three floats per vertex;
      // 4 points give 12 floats.
      super(pX, pY, pBufferData, pBufferData.length / VERTEX_SIZE, pDrawMode, pVertexBufferObjectManager, pDrawType);
      this.mLineWidth = pLineWidth;
   }
   
   public float getLineWidth() {
      return this.mLineWidth;
   }
   
   public void setLineWidth(final float pLineWidth) {
      this.mLineWidth = pLineWidth;
   }   

   @Override
   protected void preDraw(GLState pGLState, Camera pCamera) {
      super.preDraw(pGLState, pCamera);
      // Set on every frame after super.preDraw, because GL line width is shared state that other
      // lines may have changed.
      pGLState.lineWidth(this.mLineWidth);
   }   

   /**
    * Updates the vertices of {@code this}, then calls {@code onUpdateVertices()} to refresh the buffer object.
    */
   public void updateVertices(float[] pVertexX, float[] pVertexY) {
      // Both arrays pair up index by index; this check only runs when assertions are enabled.
      assert(pVertexX.length == pVertexY.length);
      Mesh.updateVertexList(pVertexX, pVertexY, this.getBufferData());
      this.onUpdateVertices();
   }   
}
