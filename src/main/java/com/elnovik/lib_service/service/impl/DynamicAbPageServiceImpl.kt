/*
 * Reads and writes DynamicAb rows through the DAO of whichever repository is current, running
 * every DAO call on that repository's dispatcher. The repository is looked up again on each call,
 * so switching the current repository affects the next call.
 */
package com.elnovik.lib_service.service.impl

import app.database.DynamicAb
import com.calnevo.lib_repository.RepositoryManager
import db.DynamicAbService
import kotlinx.coroutines.withContext

class DynamicAbPageServiceImpl : DynamicAbService {
    override suspend fun getSuchengPage(type: Int, cardType: Int, kemu: Int): DynamicAb? {
        val currentRepository = RepositoryManager.instance.currentRepository
        // The DAO takes the arguments in type, kemu, cardType order, unlike this method's
        // parameter order.
        return withContext(currentRepository.dispatcher) {
            (currentRepository.database.dynamicAbDao()
                .getByTypeKemuCarType(type, kemu, cardType))
        }
    }

    override suspend fun getAbPage(type: Int): DynamicAb? {
        val homeRepository = RepositoryManager.instance.currentRepository
        return withContext(homeRepository.dispatcher) {
            homeRepository.database.dynamicAbDao().getByType(type)
        }
    }

    override suspend fun insertOrUpdateAbPage(abPage: DynamicAb) {
        val homeRepository = RepositoryManager.instance.currentRepository
        withContext(homeRepository.dispatcher) {
            val key = abPage.key
            // Upsert by key: insert when no row has this key, otherwise update. The lookup and the
            // write are separate DAO calls.
            val existingPage = homeRepository.database.dynamicAbDao().getById(key)
            if (existingPage == null) {
                homeRepository.database.dynamicAbDao().insert(abPage)
            } else {
                abPage.key = key
                homeRepository.database.dynamicAbDao().update(abPage)
            }
        }
    }
}
