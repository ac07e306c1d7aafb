/*
 * Base ViewModel that runs screen work in coroutines and reports a loading flag, error text and a
 * lost login through LiveData. Remote calls go through the inline launchOnlyResult: it raises the
 * dialog flag and runs a block returning ApiResult on the IO dispatcher. It then hands the
 * unwrapped data to success, or a mapped ApiException to error or loseLogin, and in every case
 * clears the flag and calls complete. Keyed local work goes through launch(key, action, finish,
 * fail), which registers its Job in a RequestJobCache under the key and runs on a private
 * SupervisorJob scope cancelled in onCleared. Repository work runs on the guest or current
 * repository from RepositoryManager, and the many overloads only map alternative parameter names
 * onto these paths.
 */
package com.elnovik.mod_base.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiResult
import app.error.ApiException
import app.error.ErrorMapper
import com.elnovik.mod_base.base.mvvm.ErrorMapper as ErrorResponseMapper
import com.calnevo.lib_repository.Repository
import com.calnevo.lib_repository.RepositoryManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import jobs.RequestJobCache
import java.util.UUID

open class BaseViewModel : ViewModel() {
    /**
     * javaClass is the runtime class, so each subclass gets its own simple name here.
     */
    protected val tag = javaClass.simpleName
    /**
     * Posted true before a call that asks for a dialog and false in that call's finally block, so
     * a screen can bind a progress dialog to it.
     */
    protected val dialogVisible = MutableLiveData<Boolean>()
    protected val toastMessage = MutableLiveData<String>()
    /**
     * Posted true when a remote result reports a lost login; nothing in this class resets it to
     * false.
     */
    protected val loseLogin = MutableLiveData<Boolean>()
    /** The names the screens and subclasses read and write: the same LiveData as dialogVisible and toastMessage. */
    val dialogData: MutableLiveData<Boolean> get() = dialogVisible
    val toastData: MutableLiveData<String> get() = toastMessage
    val toast: MutableLiveData<String> get() = toastMessage
    /**
     * SupervisorJob keeps one failed keyed job from cancelling the others started on this scope.
     */
    private val job = SupervisorJob()
    /**
     * This scope is separate from viewModelScope, so only jobs from launch(key, ...) are cancelled
     * through job in onCleared.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * The cache is created on the first keyed launch, so a ViewModel that never uses one never
     * builds it.
     */
    private val lazyCache = lazy { createCache() }
    private val cache: RequestJobCache get() = lazyCache.value

    private fun createCache(): RequestJobCache {
        return RequestJobCache()
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    /**
     * Runs block synchronously on the caller's thread, with the guest repository as receiver.
     */
    protected fun <T : Any> withDefaultRepository(block: Repository.() -> T): T {
        return RepositoryManager.instance.guestRepository.run(block)
    }

    /**
     * Like withDefaultRepository, but uses currentRepository.
     */
    protected fun <T : Any> withRepository(block: Repository.() -> T): T {
        return RepositoryManager.instance.currentRepository.run(block)
    }

    /**
     * The default key is a fresh UUID, so calls run side by side unless the caller passes a shared
     * key.
     */
    protected fun launch(
        key: String = UUID.randomUUID().toString(),
        action: suspend () -> Unit,
        finish: (suspend () -> Unit)? = null,
        fail: (suspend (ErrorResponse) -> Unit)? = null
    ) {
        // If cache.acquire rejects the key, the call returns without starting a coroutine and
        // finish is never invoked.
        if (!cache.acquire(key)) return
        cache.put(
            key,
            scope.launch {
                try {
                    action.invoke()
                } catch (e: Exception) {
                    val response = ErrorResponseMapper.toErrorResponse(e)
                    // With no fail callback the mapped message goes to toastMessage, so a failing
                    // action still shows a toast instead of ending silently.
                    if (fail == null) toastMessage.postValue(response.message) else fail.invoke(response)
                } finally {
                    finish?.invoke()
                    // Removing the key in finally frees it after success, failure or cancellation,
                    // so the same key can run again.
                    cache.remove(key)
                }
            })
    }
    /**
     * The block runs on dispatcher, while onSuccess runs back in viewModelScope. An exception is
     * handed to ErrorMapper.instance.sqlError, and nothing is posted to toastMessage or
     * dialogVisible.
     */
    protected fun <T : Any> launchLocal(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        block: suspend () -> T,
        onSuccess: (T) -> Unit = {},
        isShowDialog: Boolean = true,
    ) {
        viewModelScope.launch {
            try {
                val r = withContext(dispatcher) { block.invoke() }
                onSuccess.invoke(r)
            } catch (e: Exception) {
                ErrorMapper.instance.sqlError(e)
            }
        }
    }
    /**
     * crossinline is required because each lambda is called inside the launch and withContext
     * lambdas, not directly in this function's body.
     */
    protected inline fun <T> launchOnlyResult(
        crossinline block: suspend CoroutineScope.() -> ApiResult<T>,
        crossinline success: (T) -> Unit,
        crossinline error: (ApiException) -> Unit = {},
        crossinline complete: () -> Unit = {},
        isShowDialog: Boolean = true,
        isShowErrorToast: Boolean = true,
    ) {
        // postValue lets this be called from any thread; the flag rises before the coroutine
        // starts.
        if (isShowDialog) dialogVisible.postValue(true)
        // A local var is used because the IO block sets it and the catch block, which only sees
        // the thrown exception, reads it.
        var isLoseLogin = false
        viewModelScope.launch {
            try {
                // The result is unwrapped inside withContext, so a failed ApiResult becomes an
                // ApiException thrown into the same catch as network exceptions.
                val data = withContext(Dispatchers.IO) {
                    val result = block()
                    if (result.isSuccess()) {
                        result.data()
                    } else {
                        // A lost login is reported through loseLogin instead of the error callback
                        if (result.isLoginLose()) isLoseLogin = true
                        throw ApiException(result.code(), result.msg())
                    }
                }
                success.invoke(data)
            } catch (e: Throwable) {
                // For a lost login the error callback is skipped, but with isShowErrorToast true
                // the message is still posted, so the screen gets both loseLogin and a toast.
                if (isLoseLogin) loseLogin.postValue(true)
                else {
                    error.invoke(ErrorMapper.instance.toApiException(e))
                }
                if (isShowErrorToast) toastMessage.postValue(ErrorMapper.instance.toApiException(e).errMsg)
            } finally {
                // Runs after success, error or cancellation, so the dialog flag raised above is
                // always lowered when that flag was set.
                if (isShowDialog) dialogVisible.postValue(false)
                complete.invoke()
            }
        }
    }


    // The call forms the subclasses write, each under the caller's own parameter names. A remote call is
    // launchOnlyResult: the loading flag (showLoading, isShowDialog, isShowLoading, loadingStart) shows the dialog, the
    // error flag (showToast, showErrorToast, showError, showLoadingFailMsg, isShowToast, isShowError, or silent turned
    // round) the error toast; names that mean the same stand side by side, each defaulting to the one before it, and a
    // caller passes one of them. loadingEnd, isVip, needLogin and handleTokenInvalid have no counterpart: the dialog
    // hides under the flag that showed it, and a lost login always goes to loseLogin. A local call is
    // launch(key, action, finish, fail).
    protected fun <T> launch(
        block: suspend CoroutineScope.() -> ApiResult<T>, onSuccess: (T) -> Unit, onError: (ApiException) -> Unit,
        showLoading: Boolean = true, showToast: Boolean = true, showErrorToast: Boolean = showToast, showError: Boolean = showErrorToast,
        showLoadingFailMsg: Boolean = showError, isShowDialog: Boolean = showLoading, isShowToast: Boolean = showLoadingFailMsg,
    ) = launchOnlyResult(block, onSuccess, onError, isShowDialog = isShowDialog, isShowErrorToast = isShowToast)
    /**
     * isShowError has no default, so a caller must name it after the defaulted flags.
     */
    protected fun <T> launch(
        request: suspend CoroutineScope.() -> ApiResult<T>, onSuccess: (T) -> Unit, onError: (ApiException) -> Unit,
        isShowDialog: Boolean = true, isShowLoading: Boolean = isShowDialog, isShowError: Boolean,
    ) = launchOnlyResult(request, onSuccess, onError, isShowDialog = isShowLoading, isShowErrorToast = isShowError)
    /**
     * Every flag is required here; a null complete becomes an empty lambda.
     */
    protected fun <T> launch(
        block: suspend CoroutineScope.() -> ApiResult<T>, success: (T) -> Unit, error: (ApiException) -> Unit,
        complete: (() -> Unit)?, isShowDialog: Boolean, isShowErrorToast: Boolean,
    ) = launchOnlyResult(block, success, error, complete ?: {}, isShowDialog, isShowErrorToast)
    /**
     * For example, loadingStart = false with loadingEnd = true shows no dialog, and the error
     * toast is always on.
     */
    protected fun <T> launch(
        block: suspend CoroutineScope.() -> ApiResult<T>, success: (T) -> Unit, error: (ApiException) -> Unit,
        loadingStart: Boolean, loadingEnd: Boolean,
    ) = launchOnlyResult(block, success, error, isShowDialog = loadingStart, isShowErrorToast = true)
    protected fun <T> launch(
        block: suspend CoroutineScope.() -> ApiResult<T>, success: (T) -> Unit, vmEvent: (ApiException) -> Unit,
        isVip: Boolean, showLoading: Boolean, complete: () -> Unit = {},
    ) = launchOnlyResult(block, success, vmEvent, complete, isShowDialog = showLoading, isShowErrorToast = true)
    protected fun <T> request(
        block: suspend CoroutineScope.() -> ApiResult<T>, onSuccess: (T) -> Unit, onError: (ApiException) -> Unit,
        needLogin: Boolean = true, isShowDialog: Boolean = true, isShowError: Boolean = true,
    ) = launchOnlyResult(block, onSuccess, onError, isShowDialog = isShowDialog, isShowErrorToast = isShowError)
    /**
     * The error callback chains errorBlock, then onFailure, then onError, so a caller passing only
     * onError still has it called; with none passed, errors only toast.
     */
    protected fun <T> launchRequest(
        block: suspend CoroutineScope.() -> ApiResult<T>, onSuccess: (T) -> Unit, onError: (ApiException) -> Unit = {},
        showLoading: Boolean = true, showToast: Boolean = true, onFailure: (ApiException) -> Unit = onError,
        showError: Boolean = showToast, errorBlock: (ApiException) -> Unit = onFailure, isShowLoading: Boolean = showLoading,
        isShowToast: Boolean = showError,
    ) = launchOnlyResult(block, onSuccess, errorBlock, isShowDialog = isShowLoading, isShowErrorToast = isShowToast)
    /**
     * Separated from the inline launchOnlyResult by its parameter names; silent = true turns
     * isShowError to false and suppresses the toast.
     */
    protected fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> ApiResult<T>, onSuccess: (T) -> Unit, onFailure: (ApiException) -> Unit,
        showLoading: Boolean = true, silent: Boolean = false, isShowDialog: Boolean = showLoading, isShowError: Boolean = !silent,
    ) = launchOnlyResult(block, onSuccess, onFailure, isShowDialog = isShowDialog, isShowErrorToast = isShowError)
    protected fun <T> launchSafely(
        block: suspend CoroutineScope.() -> ApiResult<T>, onSuccess: (T) -> Unit, onError: (ApiException) -> Unit,
        handleTokenInvalid: Boolean = true, showLoading: Boolean = true,
    ) = launchOnlyResult(block, onSuccess, onError, isShowDialog = showLoading, isShowErrorToast = true)
    protected fun <T> launchWithResult(
        request: suspend CoroutineScope.() -> ApiResult<T>, success: (T) -> Unit, failed: (ApiException) -> Unit,
        isShowDialog: Boolean = true, isShowError: Boolean = true,
    ) = launchOnlyResult(request, success, failed, isShowDialog = isShowDialog, isShowErrorToast = isShowError)
    /**
     * The tag parameter here hides the tag property and is passed on as the job cache key.
     */
    protected fun launch(tag: String = UUID.randomUUID().toString(), block: suspend () -> Unit, onError: suspend (ErrorResponse) -> Unit) =
        launch(tag, block, fail = onError)
    /**
     * No key is passed, so each call gets a random UUID key and is never rejected as a duplicate.
     */
    protected fun launch(block: suspend () -> Unit, error: suspend (ErrorResponse) -> Unit) = launch(action = block, fail = error)
    protected fun launchWithError(block: suspend () -> Unit, onError: suspend (ErrorResponse) -> Unit) = launch(action = block, fail = onError)
    protected fun launchWithCallbacks(onSuccess: suspend () -> Unit, onFailure: suspend (ErrorResponse) -> Unit) =
        launch(action = onSuccess, fail = onFailure)

    /**
     * dialogVisible is set with value, so this must be called on the main thread. The block runs
     * on the guest repository's own dispatcher, and by default an error only posts its errMsg to
     * toastMessage.
     */
    protected fun <T : Any?> launchFromLocalDefaultUserOnlyResult(
        block: Repository.() -> T,
        success: (T) -> Unit,
        error: (ApiException) -> Unit = { toastMessage.postValue(it.errMsg) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true,
    ) {
        if (isShowDialog) dialogVisible.value = true
        viewModelScope.launch {
            val repository = RepositoryManager.instance.guestRepository
            try {
                val data = withContext(repository.dispatcher) { repository.block() }
                success.invoke(data)
            } catch (e: Exception) {
                error.invoke(ErrorMapper.instance.sqlError(e))
            } finally {
                if (isShowDialog) dialogVisible.value = false
                complete.invoke()
            }
        }

    }

    /**
     * Same flow as launchFromLocalDefaultUserOnlyResult, but it runs on
     * RepositoryManager.instance.currentRepository instead of the guest repository.
     */
    protected fun <T : Any?> launchFromLocalOnlyResult(
        block: Repository.() -> T,
        success: (T) -> Unit,
        error: (ApiException) -> Unit = { toastMessage.postValue(it.errMsg) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true,
    ) {
        if (isShowDialog) dialogVisible.value = true
        viewModelScope.launch {
            val repository = RepositoryManager.instance.currentRepository
            try {
                val data = withContext(repository.dispatcher) { repository.block() }
                success.invoke(data)
            } catch (e: Exception) {
                error.invoke(ErrorMapper.instance.sqlError(e))
            } finally {
                if (isShowDialog) dialogVisible.value = false
                complete.invoke()
            }
        }

    }
}
