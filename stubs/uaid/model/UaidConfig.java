// Stand-in for the ad SDK's UAID (carrier device id) configuration (uaid.model.UaidConfig).
package uaid.model;

public final class UaidConfig {
}
