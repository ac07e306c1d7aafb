/*
 * Declares a final view model that adds nothing to BaseViewModel.
 */
package com.elnovik.mod_main.viewmodel;

import com.elnovik.mod_base.base.mvvm.BaseViewModel;

public final class SettingPrivacyViewModel extends BaseViewModel {

}
