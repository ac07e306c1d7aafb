/*
 * Coroutine interfaces for local storage: answer records, dynamic page configs and used phone
 * numbers. Each declares its base methods and adds default methods that only forward to them under
 * other names, so an implementation supplies the base methods alone.
 */
package db

import app.database.DriverSkillRecord
import app.database.DynamicAb
import app.database.PhoneNum

/**
 * 本地答题记录（SkillRecordServiceImpl）。skillType 选表：1 技巧 2 速成 4 分类 6 密卷 7 难题 8 新题
 */
interface RecordRepository {
    /**
     * Records are scoped by the tuple skillType, cid, kemu and driverType; every method here takes
     * the same four values.
     */
    suspend fun insertOrUpdateSkillRecord(source: DriverSkillRecord, skillType: Int, cid: Int, kemu: Int, driverType: Int): Boolean
    suspend fun getAllSkillRecord(skillType: Int, cid: Int, kemu: Int, driverType: Int): List<DriverSkillRecord?>
    suspend fun deleteAllRecord(skillType: Int, cid: Int, kemu: Int, driverType: Int)

    suspend fun saveRecord(source: DriverSkillRecord, skillType: Int, cid: Int, kemu: Int, driverType: Int) =
        insertOrUpdateSkillRecord(source, skillType, cid, kemu, driverType)

    /**
     * Null entries are dropped, so this list can be shorter than the one from getAllSkillRecord.
     */
    suspend fun queryRecords(skillType: Int, cid: Int, kemu: Int, driverType: Int): List<DriverSkillRecord> =
        getAllSkillRecord(skillType, cid, kemu, driverType).filterNotNull()

    suspend fun clearAll(skillType: Int, cid: Int, kemu: Int, driverType: Int) = deleteAllRecord(skillType, cid, kemu, driverType)
}

/**
 * 本地动态页面配置（DynamicAbPageServiceImpl）：按类型、车型、科目取页面
 */
interface DynamicAbService {
    suspend fun getSuchengPage(type: Int, cardType: Int, kemu: Int): DynamicAb?
    suspend fun getAbPage(type: Int): DynamicAb?
    suspend fun insertOrUpdateAbPage(abPage: DynamicAb)

    /**
     * getPage and the three-argument fetchPage both call getSuchengPage. The one-argument
     * fetchPage and fetchMiJuan both call getAbPage, so the overload is chosen by the number of
     * arguments.
     */
    suspend fun getPage(type: Int, cardType: Int, kemu: Int) = getSuchengPage(type, cardType, kemu)
    suspend fun fetchPage(type: Int, cardType: Int, kemu: Int) = getSuchengPage(type, cardType, kemu)
    suspend fun fetchPage(type: Int) = getAbPage(type)
    suspend fun fetchMiJuan(type: Int) = getAbPage(type)
}

/**
 * 登录用过的手机号（PhoneNumServiceImpl）
 */
interface PhoneNumService {
    suspend fun delete(phoneNum: String)
    /**
     * Both the list and its entries may be null, so callers must check both.
     */
    suspend fun getAllList(): List<PhoneNum?>?
    suspend fun insert(phoneNumPO: PhoneNum)
}
