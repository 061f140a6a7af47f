/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.extension.physics.box2d;

public class PhysicsConnector {
}
