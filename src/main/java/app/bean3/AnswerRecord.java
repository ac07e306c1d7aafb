package app.bean3;

import annotation.Nullable2;

import java.io.Serializable;

/**
 * The boxed fields start at 0, but the setters accept null, so getters can return null after a
 * set. right is primitive, starts at 0 and never holds null.
 */
public final class AnswerRecord implements Serializable {

    @Nullable2
    private Integer id = 0;

    @Nullable2
    private Integer questionId = 0;
    private int right;

    @Nullable2
    private Integer is_xingui = 0;

    @Nullable2
    public final Integer getId() {
        return this.id;
    }

    @Nullable2
    public final Integer getQuestionId() {
        return this.questionId;
    }

    public final int getRight() {
        return this.right;
    }

    @Nullable2
    public final Integer is_xingui() {
        return this.is_xingui;
    }

    public final void setId(@Nullable2 Integer id) {
        this.id = id;
    }

    public final void setQuestionId(@Nullable2 Integer questionId) {
        this.questionId = questionId;
    }

    public final void setRight(int right) {
        this.right = right;
    }

    public final void set_xingui(@Nullable2 Integer is_xingui) {
        this.is_xingui = is_xingui;
    }
}
