package com.elnovik.mod_base.base.mvvm

import androidx.lifecycle.MutableLiveData

/**
 * 页面间传递结果用的 MutableLiveData
 */
class BusMutableLiveData<T> : MutableLiveData<T>()
