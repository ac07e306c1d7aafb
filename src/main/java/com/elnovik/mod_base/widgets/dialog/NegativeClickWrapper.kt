/*
 * Adapts a plain lambda to NegativeClickListener, calling it on each click.
 */
package com.elnovik.mod_base.widgets.dialog

/**
 * 专用适配器：将lambda转为NegativeClickListener
 */
class NegativeClickWrapper(private val action: () -> Unit) : CommonDialog.NegativeClickListener {
    override fun onClick() {
        action()
    }
}
