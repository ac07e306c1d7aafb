/*
 * Keeps phone numbers in the DAO of repository 0, whatever repository is current, and runs each
 * call on that repository's dispatcher.
 */
package com.elnovik.lib_service.service.impl

import app.database.PhoneNum
import com.calnevo.lib_repository.RepositoryManager
import db.PhoneNumService
import kotlinx.coroutines.withContext

class PhoneNumServiceImpl : PhoneNumService {

    override suspend fun delete(phoneNum: String) {
        val phoneNumRepository = RepositoryManager.instance.getRepository(0)
        withContext(phoneNumRepository.dispatcher) {
            // Rows are matched by the phone string, not by a row key.
            phoneNumRepository.database.phoneNumDao().deleteByPhone(phoneNum);
        }
    }

    override suspend fun getAllList(): List<PhoneNum?>? {
        val phoneNumRepository = RepositoryManager.instance.getRepository(0)
       return withContext(phoneNumRepository.dispatcher) {
           // The DAO's list is returned as it comes, with no filtering of null entries.
           phoneNumRepository.database.phoneNumDao().getAll()
        }
    }

    override suspend fun insert(phoneNumPO: PhoneNum) {
        val phoneNumRepository = RepositoryManager.instance.getRepository(0)
        withContext(phoneNumRepository.dispatcher) {
            // An existing row with the same phoneNumber blocks the insert, so inserting one number
            // twice leaves one row. The later object's other fields are dropped, not merged.
            if (phoneNumRepository.database.phoneNumDao().getByPhone(phoneNumPO.phoneNumber) == null) {
                phoneNumRepository.database.phoneNumDao().insert(phoneNumPO)
            }
        }
    }
}
