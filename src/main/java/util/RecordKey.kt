package util

import java.util.UUID

/** 新记录的主键 */
fun newRecordKey(): String = UUID.randomUUID().toString()
