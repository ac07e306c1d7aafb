// Stand-in for the ad SDK's UAID (carrier device id) result (uaid.model.UaidResult).
package uaid.model;

public final class UaidResult {
}
