// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): the mediation handle of a splash ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    void destroy();
}
