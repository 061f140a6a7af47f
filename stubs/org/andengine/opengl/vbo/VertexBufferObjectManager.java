/* Stand-in for AndEngine (not the real library): no GL buffers, a plain handle passed to entities. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
