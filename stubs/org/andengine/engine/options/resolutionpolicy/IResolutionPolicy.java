/* Stand-in for AndEngine (not the real library): plain, draws nothing. */
package org.andengine.engine.options.resolutionpolicy;

/** The render view always fills its layout slot here. */
public interface IResolutionPolicy {
}
