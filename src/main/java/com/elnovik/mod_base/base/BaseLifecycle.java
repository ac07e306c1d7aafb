/*
 * Setup hooks for a base screen: a creation callback, plus view, data, listener and observer
 * initialisation.
 */
package com.elnovik.mod_base.base;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

public interface BaseLifecycle {
    void initData();

    void initListener();

    void initView();

    void onCreate2(@Nullable Bundle bundle);

    void registerObservers();
}
