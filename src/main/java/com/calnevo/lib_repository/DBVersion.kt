/*
 * Supplies the Room migration from schema version 1 to 2, which folds the old per-type controller
 * columns of the device table into one JSON controller column. Each row is copied into a new
 * table, and its controller JSON is converted on the way. The old table is then dropped and the
 * new one renamed into its place.
 */
package com.calnevo.lib_repository

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.control.entity.ControllerEntity
import app.control.entity.FanControllerEntity
import app.control.entity.TVControllerEntity as TvControllerEntity

object DBVersion {
    const val VERSION_1 = 1
    const val VERSION_2 = 2

    /**
     * Each call returns a new Migration object, which UserRepository registers when it builds the
     * database.
     */
    fun v1tov2() = object : Migration(VERSION_1, VERSION_2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                """
                CREATE TABLE device_new (
                    id INTEGER PRIMARY KEY NOT NULL,
                    controllerId INTEGER NOT NULL,
                    type INTEGER NOT NULL,
                    title TEXT NOT NULL,
                    codeFormat TEXT NOT NULL,
                    controller TEXT NOT NULL
                )
                """.trimIndent()
            )

            // The order of this array fixes the cursor indices read below, from 0 for id through 6
            // for fanController.
            val projection = arrayOf(
                "id", "controllerId", "type", "title", "codeFormat", "controller", "fanController"
            )
            val cursor = db.query(
                "SELECT ${projection.joinToString(", ")} FROM device"
            )

            try {
            while (cursor.moveToNext()) {
                val id = cursor.getInt(0)
                val controllerId = cursor.getInt(1)
                val type = cursor.getInt(2)
                val title = cursor.getString(3)
                val codeFormat = cursor.getString(4)
                val controllerJson = cursor.getString(5)
                val fanControllerEntityJson = cursor.getString(6)

                // Type 1 reads the old controller column, type 2 the old fanController column
                val controllerEntity = when (type) {
                    1 -> {
                        // The !! makes a type-1 row whose controller column is null throw, which
                        // aborts the migration.
                        val entity = JsonUtils.fromJson(controllerJson!!, TvControllerEntity::class.java)
                        ControllerEntity("", tvController = entity)
                    }
                    2 -> {
                        val entity = JsonUtils.fromJson(
                            fanControllerEntityJson!!,
                            FanControllerEntity::class.java
                        )
                        ControllerEntity("", fanController = entity)
                    }
                    else -> {
                        // Rows of any other type are still copied, carrying an empty
                        // ControllerEntity.
                        ControllerEntity()
                    }
                }

                // For every type, the new controller column holds the wrapper entity serialized by
                // Gson.
                val controller = JsonUtils.toJson2(controllerEntity)

                db.execSQL(
                    """
                    INSERT INTO device_new (id, controllerId, type, title, codeFormat, controller)
                    VALUES (?, ?, ?, ?, ?, ?)
                    """.trimIndent(),
                    arrayOf<Any>(
                        id, controllerId, type, title, codeFormat, controller
                    )
                )
            }
            } finally {
                // Runs even if a row fails to parse, so the cursor is closed before the exception
                // leaves the migration.
                cursor.close()
            }
            // Dropping first frees the name device, so the copy can be renamed to it.
            db.execSQL("DROP TABLE device")
            db.execSQL("ALTER TABLE device_new RENAME TO device")
        }
    }
}
