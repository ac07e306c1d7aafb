/*
 * Generic view holder that adds a ViewBinding type parameter to the adapter library's
 * BaseViewHolder.
 */
package com.elnovik.mod_base.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseViewBindingHolder<BD : ViewBinding>(view: View) : BaseViewHolder(view)
