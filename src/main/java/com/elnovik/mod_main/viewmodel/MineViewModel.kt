/*
 * Supplies LiveData for a profile screen: user info, exam stats, a share link, an update flag, a
 * fixed option menu and VIP privilege tiles. Network work goes through the base class's launch
 * with a request block, a success handler and a failure handler; each request signs its parameter
 * map with ParamSigner first. Local list building goes through launchLocal on Dispatchers.IO.
 * Every result is delivered with postValue, so the handlers may run off the main thread.
 * requestUserInfo also persists the user through GsonHelper and UserManager, which
 * getMineVipPrivilege and other requests later read back.
 */
package com.elnovik.mod_main.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import vb.CancelAccountApi
import app.bean.ExamStats
import app.bean.VipPrivilegeBean as MineOptionBean
import app.bean.VipPrivilegeBean
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_base.helper.DeviceHelper
import com.elnovik.mod_main.R
import app.database.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import user.UserManager
import app.api.QuestionRepository
import app.sdk.UmengHelper
import util.GsonHelper
import nb.ParamSigner

class MineViewModel : BaseViewModel() {

    @JvmField var updateAvailable = MutableLiveData<Boolean>()
    @JvmField val userRecord = MutableLiveData<ExamStats>()
    val shareLinkData = MutableLiveData<String>()
    @JvmField val vipPrivileges = MutableLiveData<List<VipPrivilegeBean>>()

    private val stats: QuestionRepository by lazy { QuestionRepository.getInstance() }

    private val api: CancelAccountApi by lazy { CancelAccountApi.getInstance() }

    /**
     * Holds MineOptionBean items, which is an import alias for VipPrivilegeBean, so the menu and
     * the privilege tiles share one item type.
     */
    @JvmField val optionList = MutableLiveData<List<MineOptionBean>>()
    val userInfoData = MutableLiveData<UserInfo>()

    fun getUserInfo() = userInfoData
    fun getShareLink() = shareLinkData
    fun getUserRecord() = userRecord
    fun getOptionList() = optionList
    fun getVipPrivileges() = vipPrivileges
    fun getUpdateAvailable() = updateAvailable
    fun loadOptionList() = getMineOptionList()
    fun requestVipPrivileges() = getMineVipPrivilege()
    /**
     * Calls the getUserRecord(kemu) overload that sends the request, not the no-argument
     * getUserRecord that returns the LiveData.
     */
    fun requestUserRecord(kemu: Int) = getUserRecord(kemu)

    fun checkUpdate() {
        launch(
            {
                val params = HashMap<String, Any>()
                // Waits three seconds before the request is sent; the signed map carries no fields
                // of its own.
                delay(3000)
                api.checkUpdate(ParamSigner.sign(params))
            },
            { checkResult ->
                updateAvailable.postValue(checkResult.type > 0)
            },
            {
                // A failed check posts false, so observers see "no update" instead of getting no
                // value at all.
                updateAvailable.postValue(false)
            },
            null, false, false
        )
    }

    fun clickStatistics(type: Int) {
        launch(
            {
                // Collects device and network identifiers plus OS details next to the caller's
                // type code; both result handlers are empty, so nothing is posted back.
                val params = HashMap<String, Any>()
                params["type"] = type
                params["oaid"] = UserManager.getCurrent().oaid
                val context = BaseApplication.context
                params["android_id"] = DeviceHelper.getAndroidId(context)
                params["umeng_id"] = UmengHelper.getUmidString(context)
                params["mac"] = DeviceHelper.getWlanMacAddress()
                params["ua"] = DeviceHelper.getUserAgent()
                params["network"] = DeviceHelper.getNetworkType(context)
                // Sent as the constant 1 for every call from this class.
                params["system_type"] = 1
                params["system_version"] = Build.VERSION.RELEASE
                params["phone_model"] = Build.MODEL
                params["imei"] = DeviceHelper.getImei(context)
                stats.fetchQuestionTags(ParamSigner.sign(params))
            },
            {},
            {},
            null, false, false
        )
    }

    /**
     * Builds a fixed five-entry menu, each entry a title paired with a mipmap icon, and posts it
     * to optionList.
     */
    fun getMineOptionList() {
        launchLocal(
            Dispatchers.IO,
            {
                val list = arrayListOf<MineOptionBean>()
                list.add(MineOptionBean("我要退款", R.mipmap.ic_mine_refund))
                list.add(MineOptionBean("客服中心", R.mipmap.ic_mine_custom_service))
                list.add(MineOptionBean("设置中心", R.mipmap.ic_mine_setting))
                list.add(MineOptionBean("关于我们", R.mipmap.ic_mine_about_us))
                list.add(MineOptionBean("检查更新", R.mipmap.ic_mine_check_update))
                list
            },
            {
                optionList.postValue(it)
            },
            false
        )
    }

    /**
     * The four icon lists must match titleArray in length and order, because the loop below reads
     * icons[index] for each title index; a shorter icon list would throw
     * IndexOutOfBoundsException.
     */
    fun getMineVipPrivilege() {
        val titleArray = arrayListOf<String>(
            "精简500题", "技巧直播讲解", "题目技巧", "3周速通", "实操视频", "考前密卷", "真实考场模拟", "做题无广告"
        )
        val normalArray = arrayListOf<Int>(
            R.mipmap.ic_mine_vip_500,
            R.mipmap.ic_mine_vip_skill_video,
            R.mipmap.ic_mine_vip_skill,
            R.mipmap.ic_mine_vip_essential_lesson,
            R.mipmap.ic_mine_vip_operation_video,
            R.mipmap.ic_mine_vip_secret_test,
            R.mipmap.ic_mine_vip_real_test,
            R.mipmap.ic_mine_vip_no_ad
        )
        val experienceArray = arrayListOf<Int>(
            R.mipmap.ic_mine_vip_500_experience,
            R.mipmap.ic_mine_vip_skill_video_experience,
            R.mipmap.ic_mine_vip_skill_experience,
            R.mipmap.ic_mine_vip_essential_lesson_experience,
            R.mipmap.ic_mine_vip_operation_video_experience,
            R.mipmap.ic_mine_vip_secret_test_experience,
            R.mipmap.ic_mine_vip_real_test_experience,
            R.mipmap.ic_mine_vip_no_ad_experience
        )
        val highArray = arrayListOf<Int>(
            R.mipmap.ic_mine_vip_500_high,
            R.mipmap.ic_mine_vip_skill_video_high,
            R.mipmap.ic_mine_vip_skill_high,
            R.mipmap.ic_mine_vip_essential_lesson_high,
            R.mipmap.ic_mine_vip_operation_video_high,
            R.mipmap.ic_mine_vip_secret_test_high,
            R.mipmap.ic_mine_vip_real_test_high,
            R.mipmap.ic_mine_vip_no_ad_high
        )
        val foreverArray = arrayListOf<Int>(
            R.mipmap.ic_mine_vip_500_forever,
            R.mipmap.ic_mine_vip_skill_video_forever,
            R.mipmap.ic_mine_vip_skill_forever,
            R.mipmap.ic_mine_vip_essential_lesson_forever,
            R.mipmap.ic_mine_vip_operation_video_forever,
            R.mipmap.ic_mine_vip_secret_test_forever,
            R.mipmap.ic_mine_vip_real_test_forever,
            R.mipmap.ic_mine_vip_no_ad_forever
        )
        launchLocal(
            Dispatchers.IO,
            {
                val list = arrayListOf<VipPrivilegeBean>()
                // Reads the user saved by UserManager, for example by requestUserInfo, so the
                // tiles reflect the last stored user_type.
                val user = UserManager.getUserInfo()
                // The icon set depends on the user's VIP level; unknown levels give an empty list
                val icons = when (user.user_type) {
                    0 -> normalArray
                    1 -> experienceArray
                    2 -> foreverArray
                    // The order here does not follow the declaration order: 2 picks foreverArray
                    // and 3 picks highArray. For user_type 2, the first tile pairs the first title
                    // with ic_mine_vip_500_forever.
                    3 -> highArray
                    else -> null
                }
                // For an unknown level icons is null, so an empty list is still posted and
                // observers can clear the tiles.
                icons?.let {
                    titleArray.forEachIndexed { index, s ->
                        list.add(VipPrivilegeBean(s, it[index]))
                    }
                }
                list
            },
            {
                vipPrivileges.postValue(it)
            },
            false
        )
    }

    fun requestShare() {
        launch(
            {
                api.getShareLink(ParamSigner.sign(HashMap<String, Any>()))
            },
            {
                shareLinkData.postValue(it)
            },
            {
                // On failure an empty string is posted, so observers need to treat "" as "no
                // link".
                shareLinkData.postValue("")
            },
            null, false, false
        )
    }

    fun requestUserInfo() {
        launch(
            {
                api.getUserInfo(ParamSigner.sign(HashMap<String, Any>()))
            },
            {
                // The raw response is stored through GsonHelper before the UserInfo copy below is
                // built and saved through UserManager.
                GsonHelper.saveUserProfile(it)
                val user = UserInfo()
                user.user_id = it.user.id
                // Null server fields fall back to 0, an empty string or 0L, so the stored UserInfo
                // gets defaults in place of nulls for these fields.
                user.user_type = it.user.user_type ?: 0
                user.avatar = it.user.avatar ?: ""
                user.mobile = it.user.mobile ?: ""
                user.nickname = it.user.nickname ?: ""
                user.noread = it.user.noread
                user.totalCount = it.user.totalCount
                user.uid = it.user.uid
                user.wx_nickname = it.user.wx_nickname
                user.wx_openid = it.user.wx_openid
                user.ke2_vip = it.user.ke2_vip
                user.ke3_vip = it.user.ke3_vip
                // The expiry times are converted with toInt() to match the UserInfo fields.
                user.ke2_expires_time = it.user.ke2_expires_time.toInt()
                user.ke3_expires_time = it.user.ke3_expires_time.toInt()
                user.course_vip = it.user.course_vip
                user.course_expires_time = it.user.course_expires_time.toInt()
                user.vip_expires_time = it.user.vip_expires_time ?: 0L
                // A successful fetch marks the user as logged in before the record is saved and
                // posted.
                user.login = true
                UserManager.saveUserInfo(user)
                userInfoData.postValue(user)
            },
            {
            },
            null, false, false
        )
    }

    fun getUserRecord(kemu: Int) {
        launch({
            val params = HashMap<String, Any>()
            // The request uses the car type of the current user from UserManager together with the
            // caller's kemu.
            params["car_type"] = UserManager.getCurrent().carType
            params["kemu"] = kemu
            api.getUserRecord(ParamSigner.sign(params))
        }, {
            // The requested kemu is copied onto the result before posting, so observers can tell
            // which kemu the stats belong to.
            it.kemu = kemu
            userRecord.postValue(it)
        }, {
        }, null, false, false)
    }
}
