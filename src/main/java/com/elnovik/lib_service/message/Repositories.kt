package com.elnovik.lib_service.message

import com.calnevo.lib_repository.Repository
import com.calnevo.lib_repository.RepositoryManager

/** 以当前用户的仓库执行 block */
suspend fun <T> withRepository(block: suspend (Repository) -> T): T = block(RepositoryManager.instance.currentRepository)
