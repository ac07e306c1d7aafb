/*
 * Adapts a plain lambda to PositiveClickListener, calling it on each click.
 */
package com.elnovik.mod_base.widgets.dialog

/**
 * 专用适配器：将lambda转为PositiveClickListener
 */
class PositiveClickWrapper(private val action: () -> Unit) : CommonDialog.PositiveClickListener {
    override fun onClick() {
        action()
    }
}
