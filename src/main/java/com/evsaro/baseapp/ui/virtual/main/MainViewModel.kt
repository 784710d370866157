package com.evsaro.baseapp.ui.virtual.main

import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.evsaro.baseapp.data.models.cards.list.UserCardListModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import unnamed.ApiRepository
import unnamed.AppRepository
import unnamed.AuthRepository
import unnamed.BaseViewModel
import unnamed.CardInfoRepository
import unnamed.ChangePhoneUseCase
import unnamed.DispatcherProvider
import unnamed.FeatureType
import unnamed.InitialLoadCoroutine
import unnamed.LogonModel
import unnamed.MainViewModelResetCoroutine
import unnamed.MenuItem2
import unnamed.MenuItemsBuilder
import unnamed.ProfileRepository
import unnamed.RefreshDataCoroutine
import unnamed.StartPopUpResult
import unnamed.TopUpRepository
import unnamed.ViewState
import unnamed.VirtualCardRepository

/**
 * The constructor takes concrete types but exposes them through interfaces. The database must be a
 * TopUpRepository, because dismissPopup and the activity cast it back.
 */
class MainViewModel(
    savedState: AuthRepository,
    virtualCardRepository: ProfileRepository,
    database: TopUpRepository,
    sessionStore: ApiRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel() {

    val savedState: ChangePhoneUseCase = savedState

    val cardRepository: ProfileRepository = virtualCardRepository

    val database: AppRepository = database

    val sessionStore: CardInfoRepository = sessionStore

    val dispatcherProvider: DispatcherProvider = dispatcherProvider

    /**
     * This flow has no replay. An event emitted while nothing collects is lost. Events go out as
     * LoadingState / DataState(MainEvent) (emitLoading / emitEvent).
     */
    val eventChannel = MutableSharedFlow<ViewState>()
    val cardsState = MutableStateFlow(emptyList<UserCardListModel>())

    val loadingState = MutableStateFlow(false)

    /** The server menu entries (quick menu of the home screen). */
    val itemsState = MutableStateFlow(emptyList<MenuItem2>())

    /**
     * A null value means no user is logged in, and the activity checks this before opening card
     * screens.
     */
    val logonState = MutableStateFlow<LogonModel?>(null)

    /** The start popup to show, or null. */
    val selectedCardState = MutableStateFlow<StartPopUpResult?>(null)

    /** Whether the virtual card feature is on (the stored server menu), read once. */
    val lazyUiState by lazy {
        MutableStateFlow(
            MenuItemsBuilder(ArrayList(database.dao.getAll())).hasFeature(FeatureType.VIRTUAL_CARD)
        )
    }

    /**
     * The card repository must also be a VirtualCardRepository. Otherwise construction fails with
     * ClassCastException.
     */
    val cardFlow = (virtualCardRepository as VirtualCardRepository).cardsFlow

    init {
        // The initial load starts as soon as the view model is created, on the main coroutine
        // context.
        viewModelScope.launch(dispatcherProvider.mainCoroutineContext) { InitialLoadCoroutine(this@MainViewModel) }
    }

    /** Publishes the current logon and loads its cards (and registers the device for the virtual card), or clears them. */
    fun registerDevice(selectedCityId: Int, guid: String) {
        viewModelScope.launch(dispatcherProvider.mainCoroutineContext) { MainViewModelResetCoroutine(this@MainViewModel, selectedCityId, guid) }
    }

    fun refreshData() {
        viewModelScope.launch(dispatcherProvider.mainCoroutineContext) { RefreshDataCoroutine(this@MainViewModel) }
    }

    /** Deletes the stored start popup with the given id. */
    fun dismissPopup(popupId: String) {
        // The delete runs synchronously on the caller's thread. Removing an id that is not stored
        // changes zero rows and raises no error.
        val repository = database as TopUpRepository
        val popupDao = repository.popupDao
        val db: RoomDatabase = popupDao.db
        // This throws if called inside a suspending Room transaction.
        db.assertNotSuspendingTransaction()
        val deleteStatement: SharedSQLiteStatement = popupDao.deleteStatement
        val statement: SupportSQLiteStatement = deleteStatement.acquire()
        // SQLite parameters start at 1, so this binds the first placeholder.
        statement.bindString(1, popupId)
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // The delete is committed only if this line is reached. Otherwise endTransaction
                // rolls it back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            // The statement goes back to the shared pool even when beginning or executing the
            // transaction throws.
            deleteStatement.release(statement)
        }
    }
}
