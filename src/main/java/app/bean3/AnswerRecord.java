/*
 * Plain serializable holder for one answer's values, read and written only through its getters and
 * setters. The boxed fields start at 0 but may be set to null, so readers must allow for null.
 */
package app.bean3;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

public final class AnswerRecord implements Serializable {

    @Nullable
    private Integer id = 0;

    @Nullable
    private Integer questionId = 0;
    /**
     * A primitive, so it defaults to 0 and can never be null, unlike the boxed fields.
     */
    private int right;

    @Nullable
    private Integer is_xingui = 0;

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final Integer getQuestionId() {
        return this.questionId;
    }

    public final int getRight() {
        return this.right;
    }

    @Nullable
    public final Integer is_xingui() {
        return this.is_xingui;
    }

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    public final void setQuestionId(@Nullable Integer questionId) {
        this.questionId = questionId;
    }

    public final void setRight(int right) {
        this.right = right;
    }

    /**
     * Pairs with is_xingui() rather than a get/set name pair, and stores whatever it is given,
     * null included.
     */
    public final void set_xingui(@Nullable Integer is_xingui) {
        this.is_xingui = is_xingui;
    }
}
