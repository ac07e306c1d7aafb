/*
 * Event types passed over EventBus, where subscribers are chosen by parameter type. With
 * EventBus's default event inheritance, a subscriber to BaseEvent receives every one of these.
 */
package event

/**
 * EventBus 事件：所有事件都继承 BaseEvent，由 EventBusHelper 发送
 */
open class BaseEvent

/**
 * The login flag carries the new state in one event type instead of two.
 */
class LoginEvent(val login: Boolean) : BaseEvent()

class LoginSuccessEvent : BaseEvent()

class LogoutEvent(val refreshType: Int) : BaseEvent()

class VipRefreshEvent : BaseEvent()

class AlipayEvent : BaseEvent()

class AlipayFailedEvent : BaseEvent()

class WechatPayEvent : BaseEvent()

class WechatPayFailedEvent : BaseEvent()

class ExamModeEvent(val subject: Int) : BaseEvent()

class CarTypeEvent : BaseEvent()

class CityChangeEvent : BaseEvent()

class ChoiceEvent(val skip: Int) : BaseEvent()

class RefreshEvent : BaseEvent()

class AccountCancelEvent : BaseEvent()

class LiveCloseEvent : BaseEvent()

/** 模拟考试退出时尚未上传的答对、答错题目 id（逗号分隔） */
class AnswerStatisticsEvent(val rightIds: String, val wrongIds: String) : BaseEvent()

/** 练题退出时尚未上传的答对、答错题目 id（逗号分隔） */
class AnswerRecordEvent(val rightIds: String, val wrongIds: String) : BaseEvent()

/** 真实考场交卷时的答对、答错题目 id（逗号分隔） */
class AnswerRecord(val correct: String, val wrong: String) : BaseEvent()
