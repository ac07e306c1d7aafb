/*
 * Twelve constants with no fields or methods, so each value is only its name and ordinal.
 */
package com.elnovik.mod_main.adapter

/**
 * 科目页功能入口（SubjectFirstContentAdapter 点击回调）
 */
enum class SkillCategory {
    SKILL_CRASH, ICON_SHORTHAND, SKILL_SKILL, SKILL_REAL, SKILL_SIMULATION, SKILL_WRONG, SKILL_HARD, SKILL_TEST,
    SKILL_CLASS, SKILL_NEW, SKILL_LIVE, SKILL_VIDEO_MORE
}
