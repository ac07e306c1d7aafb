/*
 * Serializable record for one question, read and written only through plain getters and setters
 * with no checks. It holds the question text, options A to D, explanation and skill texts and
 * media, several numeric ids and flags, and the lists of answers, keywords and highlights. Setters
 * store exactly what they are given, including null where a field is @Nullable. Getters hand back
 * the stored references.
 */
package app.bean3;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

public final class Question implements Serializable {
    /**
     * Not set in its declaration: the constructor sets it to 16.
     */
    private int answer;
    /**
     * optionType and right are never set here, so they start at 0.
     */
    private int optionType;
    private int right;
    /**
     * Both flags start false and change only through setShowSkill and setSeeAnswer.
     */
    private boolean isShowSkill;
    private boolean isSeeAnswer;

    /**
     * Boxed ids start at 0 rather than null, so a fresh Question reads 0 until a setter passes
     * null.
     */
    @Nullable
    private Integer id = 0;

    @Nullable
    private Integer chapter_id = 0;

    @Nullable
    private Integer questionId = 0;

    /**
     * Text and media fields start as empty strings, but may be set to null, so callers must check
     * before use.
     */
    @Nullable
    private String question = "";

    @Nullable
    private String questionMp3 = "";

    @Nullable
    private String mediaContent = "";

    @Nullable
    private String optionA = "";

    @Nullable
    private String optionB = "";

    @Nullable
    private String optionC = "";

    @Nullable
    private String optionD = "";

    @Nullable
    private String detailExplain = "";

    @Nullable
    private String skillTxt = "";

    @Nullable
    private String skillMedia = "";

    @Nullable
    private String skillMp3 = "";

    /**
     * Boxed like the ids, so it can be 0 or null, while is_collect below is a primitive int and
     * can never be null.
     */
    @Nullable
    private Integer is_xingui = 0;

    @Nullable
    private Integer your_answer = 0;
    private int is_collect;

    /**
     * Starts as an empty list, unlike questionKeywords and skillLight, which start null.
     */
    @Nullable
    private ArrayList<Integer> multipleAnswer = new ArrayList<>();

    /**
     * Starts null and stays null until setQuestionKeywords is called.
     */
    @Nullable
    private ArrayList<String> questionKeywords;

    /**
     * Starts null, like questionKeywords, so readers must handle a missing list.
     */
    @Nullable
    private ArrayList<String> skillLight;

    /**
     * The only constructor. It sets answer to 16 and leaves every other field at its declared
     * default.
     */
    public Question() {
        this.answer = 16;
    }

    public final int getAnswer() {
        return this.answer;
    }

    @Nullable
    public final Integer getChapter_id() {
        return this.chapter_id;
    }

    @Nullable
    public final String getDetailExplain() {
        return this.detailExplain;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final String getMediaContent() {
        return this.mediaContent;
    }

    /**
     * Returns the stored list, not a copy, so a caller who adds to it changes this Question.
     */
    @Nullable
    public final ArrayList<Integer> getMultipleAnswer() {
        return this.multipleAnswer;
    }

    @Nullable
    public final String getOptionA() {
        return this.optionA;
    }

    @Nullable
    public final String getOptionB() {
        return this.optionB;
    }

    @Nullable
    public final String getOptionC() {
        return this.optionC;
    }

    @Nullable
    public final String getOptionD() {
        return this.optionD;
    }

    public final int getOptionType() {
        return this.optionType;
    }

    @Nullable
    public final String getQuestion() {
        return this.question;
    }

    @Nullable
    public final Integer getQuestionId() {
        return this.questionId;
    }

    /**
     * May return null when the keyword list was never set.
     */
    @Nullable
    public final ArrayList<String> getQuestionKeywords() {
        return this.questionKeywords;
    }

    @Nullable
    public final String getQuestionMp3() {
        return this.questionMp3;
    }

    public final int getRight() {
        return this.right;
    }

    /**
     * May return null when the highlight list was never set.
     */
    @Nullable
    public final ArrayList<String> getSkillLight() {
        return this.skillLight;
    }

    @Nullable
    public final String getSkillMedia() {
        return this.skillMedia;
    }

    @Nullable
    public final String getSkillMp3() {
        return this.skillMp3;
    }

    @Nullable
    public final String getSkillTxt() {
        return this.skillTxt;
    }

    @Nullable
    public final Integer getYour_answer() {
        return this.your_answer;
    }

    /**
     * Named like a property test but only returns the stored flag.
     */
    public final boolean isSeeAnswer() {
        return this.isSeeAnswer;
    }

    public final boolean isShowSkill() {
        return this.isShowSkill;
    }

    /**
     * Named without get, and paired with set_collect rather than setIs_collect.
     */
    public final int is_collect() {
        return this.is_collect;
    }

    @Nullable
    public final Integer is_xingui() {
        return this.is_xingui;
    }

    /**
     * Accepts any int with no range check, overwriting the constructor's 16.
     */
    public final void setAnswer(int answer) {
        this.answer = answer;
    }

    public final void setChapter_id(@Nullable Integer chapter_id) {
        this.chapter_id = chapter_id;
    }

    public final void setDetailExplain(@Nullable String detailExplain) {
        this.detailExplain = detailExplain;
    }

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    public final void setMediaContent(@Nullable String mediaContent) {
        this.mediaContent = mediaContent;
    }

    /**
     * Keeps the given reference, so a null here makes getMultipleAnswer return null.
     */
    public final void setMultipleAnswer(@Nullable ArrayList<Integer> multipleAnswer) {
        this.multipleAnswer = multipleAnswer;
    }

    public final void setOptionA(@Nullable String optionA) {
        this.optionA = optionA;
    }

    public final void setOptionB(@Nullable String optionB) {
        this.optionB = optionB;
    }

    public final void setOptionC(@Nullable String optionC) {
        this.optionC = optionC;
    }

    public final void setOptionD(@Nullable String optionD) {
        this.optionD = optionD;
    }

    public final void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public final void setQuestion(@Nullable String question) {
        this.question = question;
    }

    public final void setQuestionId(@Nullable Integer questionId) {
        this.questionId = questionId;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are seen here.
     */
    public final void setQuestionKeywords(@Nullable ArrayList<String> questionKeywords) {
        this.questionKeywords = questionKeywords;
    }

    public final void setQuestionMp3(@Nullable String questionMp3) {
        this.questionMp3 = questionMp3;
    }

    public final void setRight(int right) {
        this.right = right;
    }

    /**
     * Stores the flag as given, with no link to answer or your_answer.
     */
    public final void setSeeAnswer(boolean isSeeAnswer) {
        this.isSeeAnswer = isSeeAnswer;
    }

    public final void setShowSkill(boolean isShowSkill) {
        this.isShowSkill = isShowSkill;
    }

    public final void setSkillLight(@Nullable ArrayList<String> skillLight) {
        this.skillLight = skillLight;
    }

    public final void setSkillMedia(@Nullable String skillMedia) {
        this.skillMedia = skillMedia;
    }

    public final void setSkillMp3(@Nullable String skillMp3) {
        this.skillMp3 = skillMp3;
    }

    public final void setSkillTxt(@Nullable String skillTxt) {
        this.skillTxt = skillTxt;
    }

    /**
     * Accepts null, so getYour_answer may return null after this call.
     */
    public final void setYour_answer(@Nullable Integer your_answer) {
        this.your_answer = your_answer;
    }

    /**
     * Stores any int, and is_collect() returns it unchanged.
     */
    public final void set_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public final void set_xingui(@Nullable Integer is_xingui) {
        this.is_xingui = is_xingui;
    }
}
