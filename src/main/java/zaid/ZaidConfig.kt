/*
 * Immutable settings that pair a UAID config with a feature flag that defaults to off.
 */
package zaid

import uaid.model.UaidConfig

data class ZaidConfig(
    val uaidConfig: UaidConfig = UaidConfig(),
    val enableFeatureV2: Boolean = false
)
