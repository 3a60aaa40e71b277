// Stand-in for the uni-app host program's module base class; the host itself is not rebuilt here.
package io.dcloud.feature.uniapp.common;

/**
 * Base class of the native modules that the uni-app host loads and calls from JavaScript.
 */
public abstract class UniModule {
}
