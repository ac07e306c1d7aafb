/*
 * Reads and writes answer-count records across several tables, choosing the table by skillType and
 * always exchanging data with callers as DriverSkillRecord. insertOrUpdateSkillRecord looks for an
 * existing row, gives source a key (a fresh one or the old row's), and then hands off to insert or
 * update. Those two copy the fields into the table's own record class before writing.
 * getAllSkillRecord turns rows back into DriverSkillRecord objects, and deleteAllRecord clears one
 * scope of a table. Each database call runs in a withRepository block switched to
 * repository.dispatcher, and the key must be set on source before insert or update runs, because
 * both copy source.key.
 */
package com.elnovik.lib_service.service.impl

import com.elnovik.lib_service.message.withRepository
import db.RecordRepository
import app.database.DriverCategoryRecord
import app.database.DriverDiffRecord
import app.database.DriverExamRecord
import app.database.DriverNewRecord
import app.database.DriverSkillRecord
import app.database.DriverSuchengRecord
import kotlinx.coroutines.withContext
import util.newRecordKey

/**
 * skillType selects the record table:
 * 1 skill, 2 sucheng, 4 category, 6 exam, 7 diff, 8 new records.
 */
class SkillRecordServiceImpl : RecordRepository {
    /**
     * Returns true when a new row was inserted and false when an existing row was updated. An
     * unhandled skillType returns true and writes nothing. source is changed in place: key is
     * always set for handled types, and rank is set only on insert, so the caller sees both
     * changes afterwards.
     */
    override suspend fun insertOrUpdateSkillRecord(
        source: DriverSkillRecord,
        skillType: Int,
        cid: Int,
        kemu: Int,
        driverType: Int
    ): Boolean {

        // The Boolean chosen by the when below passes out through withContext and withRepository
        // and becomes the result of this method.
        return withRepository { repository ->
            withContext(repository.dispatcher) {
                when (skillType) {
                    1 -> {
                        // The lookup is keyed by source.correctCount, kemu and driverType. cid is
                        // not part of the lookup for this table, though it is for types 2 and 4.
                        var old = repository.database.skillRecordDao().getByQuestionKemuAndType(source.correctCount, kemu, driverType)
                        if (old == null) {
                            // A new row gets a freshly generated key, and its rank is the kemu
                            // value. For example, kemu 4 stores rank 4.
                            source.key = newRecordKey()
                            source.rank = kemu
                            insert(source, skillType, cid)
                            true
                        } else {
                            // Reusing the stored key makes the update below target the existing
                            // row. rank is not reset here, so the update writes whatever rank
                            // source already holds.
                            source.key = old.key
                            update(source, skillType, cid)
                            false
                        }
                    }
                    2 -> {
                        // cid is included in this lookup, so the same correctCount under two
                        // different cid values yields two separate rows.
                        val old = repository.database.suchengRecordDao().getByQuestionCidKemuAndType(source.correctCount, cid, kemu, driverType)
                        if (old == null) {
                            source.key = newRecordKey()
                            source.rank = kemu
                            insert(source, skillType, cid)
                            true
                        } else {
                            source.key = old.key
                            update(source, skillType, cid)
                            false
                        }
                    }
                    4 -> {
                        // Same lookup shape as type 2: correctCount, cid, kemu and driverType.
                        val old = repository.database.categoryDao().findByKey(source.correctCount, cid, kemu, driverType)
                        if (old == null) {
                            source.key = newRecordKey()
                            source.rank = kemu
                            insert(source, skillType, cid)
                            true
                        } else {
                            source.key = old.key
                            update(source, skillType, cid)
                            false
                        }
                    }
                    6 -> {
                        // The exam, diff and new-record tables (types 6, 7 and 8) are looked up
                        // without cid, so cid has no effect on these branches beyond being passed
                        // along.
                        val old = repository.database.examRecordDao().getByQuestionId(source.correctCount, kemu, driverType)
                        if (old == null) {
                            source.key = newRecordKey()
                            source.rank = kemu
                            insert(source, skillType, cid)
                            true
                        } else {
                            source.key = old.key
                            update(source, skillType, cid)
                            false
                        }
                    }
                    7 -> {
                        val old = repository.database.diffRecordDao().getByQuestionId(source.correctCount, kemu, driverType)
                        if (old == null) {
                            source.key = newRecordKey()
                            source.rank = kemu
                            insert(source, skillType, cid)
                            true
                        } else {
                            source.key = old.key
                            update(source, skillType, cid)
                            false
                        }
                    }
                    8 -> {
                        val old = repository.database.newRecordDao().getByQuestionId(source.correctCount, kemu, driverType)
                        if (old == null) {
                            source.key = newRecordKey()
                            source.rank = kemu
                            insert(source, skillType, cid)
                            true
                        } else {
                            source.key = old.key
                            update(source, skillType, cid)
                            false
                        }
                    }
                    else -> true
                }
            }
        }
    }

    /**
     * Writes source into the table chosen by skillType, using whatever key and rank source already
     * carries. For a skillType outside the handled set, nothing is written. It opens its own
     * withRepository scope, so it can also be called directly and not only from
     * insertOrUpdateSkillRecord.
     */
    suspend fun insert(source: DriverSkillRecord, skillType: Int, cid: Int) {
        withRepository { repository ->
            withContext(repository.dispatcher) {
                when (skillType) {
                    // The skill table stores DriverSkillRecord directly, so no copying is needed.
                    1 -> repository.database.skillRecordDao().insert(source)
                    2 -> {
                        // The sucheng row stores cid in progress and stores source.progress in
                        // total. For example, cid 5 with source.progress 30 is stored as progress
                        // 5 and total 30.
                        val su = DriverSuchengRecord()
                        su.key = source.key
                        su.progress = cid
                        su.correctCount = source.correctCount
                        su.wrongCount = source.wrongCount
                        su.rank = source.rank
                        su.total = source.progress
                        repository.database.suchengRecordDao().insert(su)
                    }
                    // The category row uses the same field mapping as sucheng: cid goes into
                    // progress and source.progress goes into total.
                    4 -> {
                        val su = DriverCategoryRecord()
                        su.key = source.key
                        su.progress = cid
                        su.rank = source.rank
                        su.correctCount = source.correctCount
                        su.wrongCount = source.wrongCount
                        su.total = source.progress
                        repository.database.categoryDao().insert(su)
                    }
                    6 -> {
                        // The exam, diff and new-record rows keep progress as source.progress,
                        // have no total, and never store cid.
                        val su = DriverExamRecord()
                        su.key = source.key
                        su.correctCount = source.correctCount
                        su.wrongCount = source.wrongCount
                        su.progress = source.progress
                        su.rank = source.rank
                        repository.database.examRecordDao().insert(su)
                    }
                    7 -> {
                        val su = DriverDiffRecord()
                        su.key = source.key
                        su.correctCount = source.correctCount
                        su.wrongCount = source.wrongCount
                        su.progress = source.progress
                        su.rank = source.rank
                        repository.database.diffRecordDao().insert(su)
                    }
                    8 -> {
                        val su = DriverNewRecord()
                        su.key = source.key
                        su.correctCount = source.correctCount
                        su.wrongCount = source.wrongCount
                        su.progress = source.progress
                        su.rank = source.rank
                        repository.database.newRecordDao().insert(su)
                    }
                }
            }
        }
    }

    /**
     * Overwrites the row identified by source.key, so the key must come from an existing row.
     * Every copied field, including rank, is taken from source as given, and the field mapping
     * matches insert branch for branch.
     */
    suspend fun update(source: DriverSkillRecord, skillType: Int, cid: Int) {
        withRepository { repository ->
            withContext(repository.dispatcher) {
                when (skillType) {
                    // Passes source itself to the DAO, so every field on it is written, not only
                    // the counts.
                    1 -> repository.database.skillRecordDao().update(source)

                    2 -> {
                        // A fresh object is built, so any column this branch does not assign is
                        // written with the record class's default value rather than with what is
                        // stored now.
                        val su = DriverSuchengRecord()
                        su.rank = source.rank
                        su.key = source.key
                        su.progress = cid
                        su.correctCount = source.correctCount
                        su.wrongCount = source.wrongCount
                        su.total = source.progress
                        repository.database.suchengRecordDao().update(su)
                    }
                    4 -> {
                        val su = DriverCategoryRecord()
                        su.rank = source.rank
                        su.key = source.key
                        su.progress = cid
                        su.correctCount = source.correctCount
                        su.wrongCount = source.wrongCount
                        su.total = source.progress
                        repository.database.categoryDao().update(su)
                    }
                    6 -> {
                        val su = DriverExamRecord()
                        su.rank = source.rank
                        su.key = source.key
                        su.correctCount = source.correctCount
                        su.wrongCount = source.wrongCount
                        su.progress = source.progress
                        repository.database.examRecordDao().update(su)
                    }
                    7 -> {
                        val su = DriverDiffRecord()
                        su.rank = source.rank
                        su.key = source.key
                        su.correctCount = source.correctCount
                        su.wrongCount = source.wrongCount
                        su.progress = source.progress
                        repository.database.diffRecordDao().update(su)
                    }
                    8 -> {
                        val su = DriverNewRecord()
                        su.rank = source.rank
                        su.key = source.key
                        su.correctCount = source.correctCount
                        su.wrongCount = source.wrongCount
                        su.progress = source.progress
                        repository.database.newRecordDao().update(su)
                    }
                }
            }
        }
    }

    /**
     * Returns one DriverSkillRecord per row in the selected scope. An unhandled skillType gives an
     * empty list. For types 2 to 8, the returned objects carry only correctCount and wrongCount,
     * and every other field keeps its constructor default.
     */
    override suspend fun getAllSkillRecord(
        skillType: Int,
        cid: Int,
        kemu: Int,
        driverType: Int
    ): List<DriverSkillRecord?> {

        return withRepository { repository ->
            withContext(repository.dispatcher) {
                when (skillType) {
                    // The skill table's rows are returned as-is, and a null result from the DAO
                    // becomes an empty list.
                    1 -> repository.database.skillRecordDao().getByKemuAndType(kemu, driverType).orEmpty()
                    2 -> {
                        val all = ArrayList<DriverSkillRecord?>()
                        // If the DAO returns null, the safe call skips the loop and the empty list
                        // is returned. The same holds for every branch below.
                        repository.database.suchengRecordDao().getByCidKemuAndType(cid, kemu, driverType)?.forEach { s ->
                            val sk = DriverSkillRecord()
                            // Only the two counts are copied, so key, rank, progress and total
                            // from the stored row are not visible to callers.
                            sk.correctCount = s.correctCount
                            sk.wrongCount = s.wrongCount
                            all.add(sk)
                        }
                        all
                    }
                    4 -> {
                        val all = ArrayList<DriverSkillRecord?>()
                        repository.database.categoryDao().getAll(cid, kemu, driverType)?.forEach { s ->
                            val sk = DriverSkillRecord()
                            sk.correctCount = s.correctCount
                            sk.wrongCount = s.wrongCount
                            all.add(sk)
                        }
                        all
                    }
                    6 -> {
                        val all = ArrayList<DriverSkillRecord?>()
                        // The exam, diff and new-record queries take only kemu and driverType, so
                        // the cid argument does not narrow these results.
                        repository.database.examRecordDao().getAllByKemuAndDriverType(kemu, driverType)?.forEach { s ->
                            val sk = DriverSkillRecord()
                            sk.correctCount = s.correctCount
                            sk.wrongCount = s.wrongCount
                            all.add(sk)
                        }
                        all
                    }
                    7 -> {
                        val all = ArrayList<DriverSkillRecord?>()
                        repository.database.diffRecordDao().getAllByKemuAndDriverType(kemu, driverType)?.forEach { s ->
                            val sk = DriverSkillRecord()
                            sk.correctCount = s.correctCount
                            sk.wrongCount = s.wrongCount
                            all.add(sk)
                        }
                        all
                    }
                    8 -> {
                        val all = ArrayList<DriverSkillRecord?>()
                        repository.database.newRecordDao().getAllByKemuAndDriverType(kemu, driverType)?.forEach { s ->
                            val sk = DriverSkillRecord()
                            sk.correctCount = s.correctCount
                            sk.wrongCount = s.wrongCount
                            all.add(sk)
                        }
                        all
                    }
                    else -> ArrayList<DriverSkillRecord?>()
                }
            }
        }
    }

    /**
     * Removes every row in the scope that the matching getAllSkillRecord call would read. cid
     * narrows the scope only for types 2 and 4, and an unhandled skillType deletes nothing.
     */
    override suspend fun deleteAllRecord(skillType: Int, cid: Int, kemu: Int, driverType: Int) {
        withRepository { repository ->
            withContext(repository.dispatcher) {
                when (skillType) {
                    // For the skill table, all rows with this kemu and driverType are removed
                    // regardless of cid.
                    1 -> repository.database.skillRecordDao().deleteByKemuAndType(kemu, driverType)
                    2 -> repository.database.suchengRecordDao().deleteByCidKemuAndType(
                        cid,
                        kemu,
                        driverType
                    )
                    4 -> repository.database.categoryDao().delete(
                        cid,
                        kemu,
                        driverType
                    )
                    6 -> repository.database.examRecordDao().deleteByKemuAndDriverType(
                        kemu,
                        driverType
                    )
                    7 -> repository.database.diffRecordDao().deleteByKemuAndDriverType(
                        kemu,
                        driverType
                    )
                    8 -> repository.database.newRecordDao().deleteByKemuAndDriverType(
                        kemu,
                        driverType
                    )
                }
            }
        }
    }
}
