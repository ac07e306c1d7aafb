/*
 * Cancels the user's account on the server and then creates a fresh one from device details,
 * storing the returned user info and broadcasting a login. Both API clients are created lazily on
 * first use. Each call runs through the inherited launch helper, which takes a request block, a
 * success block and an error block. Results reach the UI through LiveData: accountCreated after
 * re-registration, busResult from deleteAllData, and toastData for its errors.
 */
package com.elnovik.mod_main.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import api.AccountApi
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.base.mvvm.BusMutableLiveData
import com.elnovik.mod_base.helper.DeviceHelper
import com.elnovik.mod_base.helper.EventBusHelper
import event.LoginEvent
import vb.CancelAccountApi
import nb.ParamSigner
import app.sdk.UmengHelper
import user.UserManager

class AccountCancelViewModel : BaseClickViewModel() {
  val busResult = BusMutableLiveData<Boolean>()
  val loadingState = MutableLiveData<Boolean>()
  val accountCreated = MutableLiveData<Boolean>()

  /**
   * The lazy holders defer getInstance until a method first reads the service properties below.
   */
  private val cancelServiceLazy = lazy { createCancelService() }
  private val accountServiceLazy = lazy { createAccountService() }

  private fun createAccountService() = AccountApi.getInstance()
  private fun createCancelService() = CancelAccountApi.getInstance()

  private val accountService: AccountApi
    get() = accountServiceLazy.value

  private val cancelService: CancelAccountApi
    get() = cancelServiceLazy.value

  fun cancelAccount() {
    launch({
      val params = HashMap<String, Any>()
      // The cancel request sends an empty parameter map, passed through the same signer as account
      // creation.
      val signer = ParamSigner.sign(params)
      cancelService.cancelAccount(signer)
    }, {
      // A successful cancel leads straight into registering a new account.
      createAccount()
    }, {}, showLoading = true, showErrorToast = true)
  }

  fun createAccount() {
    launch({
              val map = HashMap<String, Any>()
              // Each value comes from the application context or Build, so the request can run
              // without an activity.
              map["oaid"] = DeviceHelper.fetchDeviceId(BaseApplication.getInstance())
              map["android_id"] = DeviceHelper.getAndroidId(BaseApplication.getInstance())
              map["umeng_id"] = UmengHelper.getUmidString(BaseApplication.getInstance())
              map["mac"] = getWlanMacAddress()
              map["ua"] = getUserAgent()
              map["network"] = getNetworkType(BaseApplication.getInstance())
              map["system_type"] = 1
              map["system_version"] = Build.VERSION.RELEASE
              map["phone_model"] = Build.MODEL
              map["imei"] = DeviceHelper.getImei(BaseApplication.getInstance())
              val signer = ParamSigner.sign(map)
              accountService.createAccount(signer)
    }, {

              // carry the current free skill count over to the new account
              it.skill_free_num = UserManager.getUserInfo().skill_free_num
              // User info and the user id are stored before LoginEvent is posted, so listeners
              // read the new account.
              UserManager.saveUserInfo(it)
              UserManager.getStore().setUserId(it.user_id)
              EventBusHelper.post(LoginEvent(true))
      accountCreated.postValue(true)

    },{

    }, showLoading = false, showErrorToast = false)
  }

  fun deleteAllData() {
    launch("deleteAllData", {
      // The request block only posts true to busResult.
      busResult.postValue(true)
    }, onError = {
      toastData.postValue(it.message)
    })
  }
}
