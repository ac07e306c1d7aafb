package com.elnovik.mod_main.viewmodel;

import com.elnovik.mod_main.question.BaseQuestionViewModel;

/**
 * Adds nothing to BaseQuestionViewModel. All of its behaviour comes from the base class.
 */
public final class ExamBackViewModel extends BaseQuestionViewModel {

}
