/*
 * Declares the contract for a store of app preferences and remote configuration: display modes, ad
 * and reward flags, the chosen city, per-user subject and progress values, and several app id
 * strings. Implementations back the abstract getters and setters. The default methods hold no
 * state and only forward to those abstract members under other names, so each alias reads or
 * writes exactly the value of its target. A change to an abstract member's behaviour therefore
 * reaches every alias that forwards to it.
 */
package app.settings;

import app.bean3.AdBean;
import app.bean3.CityItem;
import app.bean3.CourseDate;
import app.bean3.PageSettings;
import app.bean3.SwitchItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Locale;

public interface SettingsStore {

    void markRewardAd();

    void setTextSizeMode(int i);

    void setGromoreAppId(@NotNull String str);

    void setOaid(@NotNull String str);

    void markRewardVideo();

    void setMode(int i);

    void setLabel(@NotNull String str);

    void markNantiReward();

    @NotNull
    CityItem getCityItem();

    void setCityItem(@NotNull CityItem cityItem);

    @NotNull
    ThemeType getThemeSetting();

    /**
     * Accepts null, yet getThemeSetting is declared never to return null.
     */
    void setThemeSetting(@Nullable ThemeType themeType);

    void reportRewardVideo(int i);

    /**
     * Looks up page settings by an int type; isCrashVip and isHardVip call it with 5 and 8 and
     * read isPageB on the result.
     */
    @NotNull
    PageSettings getAbTest(int i);

    void setCarType(int i);

    @NotNull
    ArrayList<AdBean> getAdPopList();

    void setAdPopList(@NotNull ArrayList<AdBean> arrayList);

    void setAbTest(@NotNull ArrayList<PageSettings> arrayList);

    @NotNull
    SwitchItem getOptions();

    void setOptions(@NotNull SwitchItem switchItem);

    @NotNull
    LightTheme getLightTheme();

    void setLightTheme(@Nullable LightTheme lightTheme);

    void setKsAppId(@NotNull String str);

    /**
     * getSubject takes only the first of these two ints; the six userId-named aliases below all
     * forward to getSubject.
     */
    void setSubject(int i, int i2);

    void savePlayProgress(int i, long j);

    void setUserId(int i);

    boolean isAdOpen();

    @NotNull
    String getTitle();

    void setThemeMode(int i);

    void setResultCallback(@Nullable DarkTheme darkTheme);

    int getSubject(int i);

    void setCaption(@NotNull String str);

    @NotNull
    ArrayList<AdBean> getAdList();

    @NotNull
    Language getLanguage();

    void setLanguage(@Nullable Language language);

    boolean isPlayDdlOn();

    @NotNull
    Locale getLocale();

    int getThemeMode();

    long getPlayProgress(int i);

    @NotNull
    String getGromoreAppId();

    void setIsPlayDdlOn(boolean z);

    @NotNull
    String getOaid();

    /**
     * Takes four ints, while saveProgress takes five, so a read key is not simply the write
     * arguments; countQuestions passes its four arguments here in the same order.
     */
    int getProgress(int i, int i2, int i3, int i4);

    void setPrivacyAccepted(boolean z);

    int getUserId();

    void setTitle(@NotNull String str);

    int getRemainingCount();

    int getCarType();

    void setEnabled(boolean z);

    boolean isEnabled();

    void setNotify(boolean z);

    void setAdList(@NotNull ArrayList<AdBean> arrayList);

    boolean isNotify();

    void setInReview(int i, boolean z);

    void setIsAutoSkipOn(boolean z);

    int getTextSizeMode();

    void markAdOpen();

    void markRewardWatched();

    void setRemainingCount(int i);

    @NotNull
    String getKsAppId();

    boolean isRewardAdOpen();

    boolean isDiyEnabled();

    void setDiyEnabled(boolean z);

    boolean isAutoPlay();

    @NotNull
    CourseDate getCourseData();

    void setAutoPlay(boolean z);

    boolean isRewardVideoOpen();

    int getMode();

    void saveProgress(int i, int i2, int i3, int i4, int i5);

    @Nullable
    String getCaption();

    boolean isInReview(int i);

    @Nullable
    String getLabel();

    boolean isPrivacyAccepted();

    boolean isAdEnabled();

    boolean isAutoSkipOn();

    @NotNull
    DarkTheme getResultCallback();

    boolean isNantiRewardOpen();

    // The names screens use for the keys above (reached through UserManager).

    default int textSizeMode() { return getTextSizeMode(); }

    /**
     * Both textSizeMode and getFontSize return getTextSizeMode, so a font size is changed only
     * through setTextSizeMode.
     */
    default int getFontSize() { return getTextSizeMode(); }

    default int themeMode() { return getThemeMode(); }

    /**
     * Same value as themeMode; both read getThemeMode.
     */
    default int getSkillStyle() { return getThemeMode(); }

    default boolean isAutoNext() { return isAutoSkipOn(); }

    /**
     * isOn and setOn read and write the auto-skip flag, the same flag isAutoNext returns.
     */
    default boolean isOn() { return isAutoSkipOn(); }

    default void setOn(boolean on) { setIsAutoSkipOn(on); }

    /**
     * isAnswerSoundOpen and isSkillSwitch read the play-ddl flag that setSkillSwitch writes.
     */
    default boolean isAnswerSoundOpen() { return isPlayDdlOn(); }

    default boolean isSkillSwitch() { return isPlayDdlOn(); }

    default void setSkillSwitch(boolean on) { setIsPlayDdlOn(on); }

    /**
     * Writes the car type that the six int getters below all return unchanged.
     */
    default void select(int carType) { setCarType(carType); }

    default int carType() { return getCarType(); }

    default int getType() { return getCarType(); }

    default int getVipType() { return getCarType(); }

    default int getExamType() { return getCarType(); }

    default int getGradeId() { return getCarType(); }

    default int speedLevel() { return getCarType(); }

    @NotNull
    default CityItem getNowCity() { return getCityItem(); }

    /**
     * Writes the city item that getNowCity, getCity, getLocation, getLocationInfo, currentLocation
     * and currentUser all return.
     */
    default void setNowCity(@NotNull CityItem cityItem) { setCityItem(cityItem); }

    @NotNull
    default CityItem getCity() { return getCityItem(); }

    @NotNull
    default CityItem getLocation() { return getCityItem(); }

    @NotNull
    default CityItem getLocationInfo() { return getCityItem(); }

    @NotNull
    default CityItem currentLocation() { return getCityItem(); }

    @NotNull
    default CityItem currentUser() { return getCityItem(); }

    @NotNull
    default ArrayList<AdBean> getAdBeans() { return getAdList(); }

    @NotNull
    default ArrayList<AdBean> getAdConfigList() { return getAdList(); }

    @NotNull
    default ArrayList<AdBean> adConfigs() { return getAdList(); }

    /**
     * Writes the ad list read by getAdBeans, getAdConfigList and adConfigs; the pop-up list from
     * getAdPopList is kept apart and none of these aliases touch it.
     */
    default void saveAdItems(@NotNull ArrayList<AdBean> items) { setAdList(items); }

    @NotNull
    default String getAppIdForAd() { return getGromoreAppId(); }

    /**
     * Reads the flag that setAutoPlay writes.
     */
    default boolean isSplashAdOn() { return isAutoPlay(); }

    /**
     * Reads the flag that setNotify writes.
     */
    default boolean isBannerAdOn() { return isNotify(); }

    /**
     * All four SwitchItem aliases return getOptions.
     */
    @NotNull
    default SwitchItem getSwitchItem() { return getOptions(); }

    @NotNull
    default SwitchItem switchItem() { return getOptions(); }

    @NotNull
    default SwitchItem vipAgreementSwitch() { return getOptions(); }

    @NotNull
    default SwitchItem getAgreementConfig() { return getOptions(); }

    /**
     * All five PageSettings aliases pass the type to getAbTest unchanged.
     */
    @NotNull
    default PageSettings getPageSetting(int type) { return getAbTest(type); }

    @NotNull
    default PageSettings getSetting(int type) { return getAbTest(type); }

    @NotNull
    default PageSettings getVipRight(int type) { return getAbTest(type); }

    @NotNull
    default PageSettings page(int type) { return getAbTest(type); }

    @NotNull
    default PageSettings config(int type) { return getAbTest(type); }

    // The speed-course (type 5) and hard-question (type 8) pages.
    default boolean isCrashVip() { return getAbTest(5).isPageB(); }

    /**
     * Same result as isCrashVip, which is getAbTest(5).isPageB().
     */
    default boolean hasCrashAccess() { return isCrashVip(); }

    default boolean isHardVip() { return getAbTest(8).isPageB(); }

    /**
     * Same result as isHardVip, which is getAbTest(8).isPageB().
     */
    default boolean hasHardAccess() { return isHardVip(); }

    default int getKemu(int userId) { return getSubject(userId); }

    default int getSubjectId(int userId) { return getSubject(userId); }

    default int subjectIdOf(int userId) { return getSubject(userId); }

    default int subjectFor(int userId) { return getSubject(userId); }

    default int queryIdByUser(int userId) { return getSubject(userId); }

    /**
     * Reads getSubject rather than getCarType, so its value follows setSubject, not select or
     * setCarType.
     */
    default int getCarTypeByUserId(int userId) { return getSubject(userId); }

    default int countQuestions(int userId, int subject, int skillType, int cid) {
        return getProgress(userId, subject, skillType, cid);
    }

    /**
     * initConnect and saveLastUserId only call setUserId; neither does anything else.
     */
    default void initConnect(int userId) { setUserId(userId); }

    default void saveLastUserId(int userId) { setUserId(userId); }
}
