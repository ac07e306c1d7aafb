package com.elnovik.mod_main.viewmodel;

import com.elnovik.mod_main.question.BaseQuestionViewModel;

/**
 * Adds nothing to BaseQuestionViewModel but the name the review page collects a question under.
 * All of its behaviour comes from the base class.
 */
public final class ExamBackViewModel extends BaseQuestionViewModel {

    /** Collects the question at [pos]; the result comes back through recordEvent (loadSkillEvent). */
    public void accessSkillEvent(int pos, int questionId, int kemu) {
        loadSkillEvent(pos, questionId, kemu);
    }
}
