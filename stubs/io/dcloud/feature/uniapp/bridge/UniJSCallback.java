// Stand-in for the uni-app host program's callback type; the host itself is not rebuilt here.
package io.dcloud.feature.uniapp.bridge;

/**
 * A JavaScript callback handed to a module method; invoke passes the result back to the script.
 */
public interface UniJSCallback {
    /**
     * The host's interface also declares invokeAndKeepAlive, but this stub declares only invoke.
     */
    void invoke(Object data);
}
