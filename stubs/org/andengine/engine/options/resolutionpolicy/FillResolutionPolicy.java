/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
