/*
 * Loads the notification history page by page into a state flow and exposes loading and
 * error-dialog flags as Compose state. The init block requests the first page with the dialog
 * enabled, and later loadNext calls append further pages. Items on each page are mapped
 * concurrently, and a short page or the page cap marks the list complete. dismissDialog clears the
 * flag that a failed fetch sets.
 */
package com.ralvivo.ui.notification

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.NotificationData
import unnamed.NotificationListUiState
import unnamed.asNotificationData
import unnamed.NotificationRepository
import unnamed.PushManager

@HiltViewModel
class NotificationHistoryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val repository: NotificationRepository
) : ViewModel() {
    /**
     * The next page to request, starting at 1. It advances only after a non-null fetch, so a
     * failed page is requested again on the next call.
     */
    private var page : Int = 1
    val uiState: MutableStateFlow<NotificationListUiState> = MutableStateFlow(NotificationListUiState())

    private val loading = mutableStateOf(false)
    var isLoading: Boolean
        get() = loading.value
        set(value) { loading.value = value }

    private val dialogVisible = mutableStateOf(false)
    var isDialogVisible: Boolean
        get() = dialogVisible.value
        set(value) { dialogVisible.value = value }

    init {
        loadNext(context, true)
    }

    fun loadNext(context: Context, showDialog : Boolean = false) {
        // Once the list is complete, further calls return without fetching.
        if(uiState.value.isCompletedFlag)
            return
        viewModelScope.launch {
            isLoading = true
            val items = PushManager.getNotificationHistory(
                repository.getHistoryKey(),
                page
            )
            // A null result counts as a failed fetch. The dialog appears only when the caller
            // passes showDialog, as the initial load does.
            if (items == null) {
                if (showDialog)
                    isDialogVisible = true
            } else {
                val deferredList = mutableListOf<Deferred<NotificationData>>()

                // Map every fetched notification concurrently
                for (item in items) {
                    val deferred = async {
                        item.asNotificationData(context)
                    }
                    deferredList.add(deferred)
                }
                // awaitAll returns results in the order the items were fetched.
                val newItems = deferredList.awaitAll()

                page ++
                uiState.update {
                    it.copy(
                        items = if(!newItems.isEmpty()) it.items + newItems else it.items,
                        // A short page or the page limit ends the history
                        isCompletedFlag = newItems.size < 10 || page >= 8
                    )
                }
            }
            // The flag is reset on both the failure and the success path.
            isLoading = false
        }
    }

    fun dismissDialog() {
        isDialogVisible = false
    }
}
