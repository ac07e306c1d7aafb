package app.bean3;

import annotation.Nullable2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * There is no serialVersionUID, so adding, removing or renaming fields changes the computed one.
 * Instances serialized before such a change then fail to deserialize.
 */
public final class Question implements Serializable {
    private int answer;
    private int optionType;
    private int right;
    private boolean isShowSkill;
    private boolean isSeeAnswer;

    /**
     * Boxed numbers start at 0 and strings at "", so a new instance holds no null here. The
     * setters accept null, so that holds only until a field is set.
     */
    @Nullable2
    private Integer id = 0;

    @Nullable2
    private Integer chapter_id = 0;

    @Nullable2
    private Integer questionId = 0;

    @Nullable2
    private String question = "";

    @Nullable2
    private String questionMp3 = "";

    @Nullable2
    private String mediaContent = "";

    @Nullable2
    private String optionA = "";

    @Nullable2
    private String optionB = "";

    @Nullable2
    private String optionC = "";

    @Nullable2
    private String optionD = "";

    @Nullable2
    private String detailExplain = "";

    @Nullable2
    private String skillTxt = "";

    @Nullable2
    private String skillMedia = "";

    @Nullable2
    private String skillMp3 = "";

    @Nullable2
    private Integer is_xingui = 0;

    @Nullable2
    private Integer your_answer = 0;
    /**
     * Primitive, so it starts at 0 and cannot be null, unlike the boxed Integer fields.
     */
    private int is_collect;

    @Nullable2
    private ArrayList<Integer> multipleAnswer = new ArrayList<>();

    /**
     * Unlike the other reference fields, these two lists start null.
     */
    @Nullable2
    private ArrayList<String> questionKeywords;

    @Nullable2
    private ArrayList<String> skillLight;

    public Question() {
        // answer starts at 16, while every other int field starts at 0.
        this.answer = 16;
    }

    public final int getAnswer() {
        return this.answer;
    }

    @Nullable2
    public final Integer getChapter_id() {
        return this.chapter_id;
    }

    @Nullable2
    public final String getDetailExplain() {
        return this.detailExplain;
    }

    @Nullable2
    public final Integer getId() {
        return this.id;
    }

    @Nullable2
    public final String getMediaContent() {
        return this.mediaContent;
    }

    /**
     * This returns the stored list itself, so changes made through it alter this question. The
     * list starts empty, not null.
     */
    @Nullable2
    public final ArrayList<Integer> getMultipleAnswer() {
        return this.multipleAnswer;
    }

    @Nullable2
    public final String getOptionA() {
        return this.optionA;
    }

    @Nullable2
    public final String getOptionB() {
        return this.optionB;
    }

    @Nullable2
    public final String getOptionC() {
        return this.optionC;
    }

    @Nullable2
    public final String getOptionD() {
        return this.optionD;
    }

    public final int getOptionType() {
        return this.optionType;
    }

    @Nullable2
    public final String getQuestion() {
        return this.question;
    }

    @Nullable2
    public final Integer getQuestionId() {
        return this.questionId;
    }

    @Nullable2
    public final ArrayList<String> getQuestionKeywords() {
        return this.questionKeywords;
    }

    @Nullable2
    public final String getQuestionMp3() {
        return this.questionMp3;
    }

    public final int getRight() {
        return this.right;
    }

    @Nullable2
    public final ArrayList<String> getSkillLight() {
        return this.skillLight;
    }

    @Nullable2
    public final String getSkillMedia() {
        return this.skillMedia;
    }

    @Nullable2
    public final String getSkillMp3() {
        return this.skillMp3;
    }

    @Nullable2
    public final String getSkillTxt() {
        return this.skillTxt;
    }

    @Nullable2
    public final Integer getYour_answer() {
        return this.your_answer;
    }

    /**
     * Both flags start false and change only through their setters.
     */
    public final boolean isSeeAnswer() {
        return this.isSeeAnswer;
    }

    public final boolean isShowSkill() {
        return this.isShowSkill;
    }

    public final int is_collect() {
        return this.is_collect;
    }

    @Nullable2
    public final Integer is_xingui() {
        return this.is_xingui;
    }

    public final void setAnswer(int answer) {
        this.answer = answer;
    }

    public final void setChapter_id(@Nullable2 Integer chapter_id) {
        this.chapter_id = chapter_id;
    }

    public final void setDetailExplain(@Nullable2 String detailExplain) {
        this.detailExplain = detailExplain;
    }

    public final void setId(@Nullable2 Integer id) {
        this.id = id;
    }

    public final void setMediaContent(@Nullable2 String mediaContent) {
        this.mediaContent = mediaContent;
    }

    /**
     * Passing null here makes getMultipleAnswer return null, replacing the empty default.
     */
    public final void setMultipleAnswer(@Nullable2 ArrayList<Integer> multipleAnswer) {
        this.multipleAnswer = multipleAnswer;
    }

    public final void setOptionA(@Nullable2 String optionA) {
        this.optionA = optionA;
    }

    public final void setOptionB(@Nullable2 String optionB) {
        this.optionB = optionB;
    }

    public final void setOptionC(@Nullable2 String optionC) {
        this.optionC = optionC;
    }

    public final void setOptionD(@Nullable2 String optionD) {
        this.optionD = optionD;
    }

    public final void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public final void setQuestion(@Nullable2 String question) {
        this.question = question;
    }

    public final void setQuestionId(@Nullable2 Integer questionId) {
        this.questionId = questionId;
    }

    public final void setQuestionKeywords(@Nullable2 ArrayList<String> questionKeywords) {
        this.questionKeywords = questionKeywords;
    }

    public final void setQuestionMp3(@Nullable2 String questionMp3) {
        this.questionMp3 = questionMp3;
    }

    public final void setRight(int right) {
        this.right = right;
    }

    public final void setSeeAnswer(boolean isSeeAnswer) {
        this.isSeeAnswer = isSeeAnswer;
    }

    public final void setShowSkill(boolean isShowSkill) {
        this.isShowSkill = isShowSkill;
    }

    public final void setSkillLight(@Nullable2 ArrayList<String> skillLight) {
        this.skillLight = skillLight;
    }

    public final void setSkillMedia(@Nullable2 String skillMedia) {
        this.skillMedia = skillMedia;
    }

    public final void setSkillMp3(@Nullable2 String skillMp3) {
        this.skillMp3 = skillMp3;
    }

    public final void setSkillTxt(@Nullable2 String skillTxt) {
        this.skillTxt = skillTxt;
    }

    public final void setYour_answer(@Nullable2 Integer your_answer) {
        this.your_answer = your_answer;
    }

    public final void set_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public final void set_xingui(@Nullable2 Integer is_xingui) {
        this.is_xingui = is_xingui;
    }
}
