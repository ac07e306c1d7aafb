// Stand-in for the ad SDK's UAID (carrier device id) callback (uaid.callback.UaidListener).
package uaid.callback;

import uaid.model.UaidResult;

public interface UaidListener {
    void onUaidResult(UaidResult result);
}
