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

/**
 * Every object getter here is declared non-null except getToken and getError, which may return
 * null.
 */
public interface SettingsStore {

    void clearCache();

    void setIndex(int i);

    void setAlbum(@NotNull String str);

    void setArtist(@NotNull String str);

    void reset();

    void setMode(int i);

    void setLabel(@NotNull String str);

    void skipNext();

    @NotNull
    CityItem getCurrentTrack();

    void setCurrentTrack(@NotNull CityItem cityItem);

    @NotNull
    AppConfig getConfig();

    /**
     * Accepts null, yet getConfig is declared never to return null.
     */
    void setConfig(@Nullable AppConfig appConfig);

    void setColor(int i);

    @NotNull
    PageSettings getItem(int i);

    void select(int i);

    @NotNull
    ArrayList<AdBean> getQueue();

    void setQueue(@NotNull ArrayList<AdBean> arrayList);

    void setItems(@NotNull ArrayList<PageSettings> arrayList);

    @NotNull
    SwitchItem getOptions();

    void setOptions(@NotNull SwitchItem switchItem);

    @NotNull
    ThemeType getListener();

    void setSource(@NotNull String str);

    void setPosition(int i, int i2);

    void setDuration(int i, long j);

    void setTimeout(int i);

    boolean isEnabledState();

    @NotNull
    String getName();

    void setSpeed(int i);

    /**
     * Accepts null, while getResultCallback is declared to return a non-null DarkTheme.
     */
    void setResultCallback(@Nullable DarkTheme darkTheme);

    int findIndex(int i);

    void setCaption(@NotNull String str);

    @NotNull
    ArrayList<AdBean> getHistory();

    @NotNull
    Language getLanguage();

    /**
     * Accepts null, yet getLanguage is declared never to return null.
     */
    void setLanguage(@Nullable Language language);

    boolean isReady();

    @NotNull
    Locale getLocale();

    int getSize();

    long getItemDuration(int i);

    @NotNull
    String getAuthor();

    void setVisible(boolean z);

    @NotNull
    String getOaid();

    int computeBounds(int i, int i2, int i3, int i4);

    void setLoop(boolean z);

    int getRepeatCount();

    void setTitle(@NotNull String str);

    int getPlayMode();

    int getPriority();

    void setEnabled(boolean z);

    boolean isEmpty();

    void setNotify(boolean z);

    void setHistory(@NotNull ArrayList<AdBean> arrayList);

    boolean isBuffering();

    void setVolumeAndMute(int i, boolean z);

    void setShuffle(boolean z);

    int getVolume();

    void refresh();

    void setProgress(int i);

    @NotNull
    String getDescription();

    boolean isRepeatEnabled();

    boolean isPlaying();

    boolean isAutoPlay();

    @NotNull
    CourseDate getCount();

    void setAutoPlay(boolean z);

    boolean isMuted();

    int getCount2();

    /**
     * Accepts null; callers may pass no ThemeType here.
     */
    void setFilter(@Nullable ThemeType themeType);

    void setWindow(int i, int i2, int i3, int i4, int i5);

    void save();

    /**
     * May return null, so callers must check before using the token.
     */
    @Nullable
    String getToken();

    boolean isFavorite(int i);

    void setActive(boolean z);

    /**
     * May return null; a null result carries no error text.
     */
    @Nullable
    String getError();

    boolean isLocked();

    boolean isShuffleEnabled();

    boolean isDirty();

    @NotNull
    DarkTheme getResultCallback();

    boolean isConnected();
}
