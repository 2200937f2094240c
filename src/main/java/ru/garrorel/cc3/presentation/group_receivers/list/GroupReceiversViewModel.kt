/*
 * Backs a screen that lists group receivers with a radio-style selection and an enable switch. On
 * first bind it combines the full receiver list with the currently stored receiver, caches both in
 * _receivers and _selectedReceiverId, and maps them into state rows. Loading and failures become a
 * cover state. Later intents read and rewrite the same cached fields, so the row icons built by
 * toObject follow whichever selection was last written. Search, check and confirm only see
 * receivers once a first load has filled the cache. Confirming stores the chosen receiver and asks
 * for an app restart.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.usecases.FetchGroupReceiverUseCase
import ru.garrorel.cc3.domain.group_receivers.GetGroupReceiversUseCase
import ru.garrorel.cc3.domain.group_receivers.SetSelectedGroupReceiverUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.extensions.switchIfEmpty
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class GroupReceiversViewModel(
    getGroupReceiversUseCase: GetGroupReceiversUseCase,
    fetchGroupReceiverUseCase: FetchGroupReceiverUseCase,
    setSelectedGroupReceiverUseCase: SetSelectedGroupReceiverUseCase
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Selection shared by every intent handler and by toObject; null means no row is checked.
     */
    internal var _selectedReceiverId: Long? = null
    /**
     * Full unfiltered list from the latest load; search, check and confirm all read from it rather
     * than from the rows in state.
     */
    internal var _receivers: List<GroupReceiver> = emptyList()

    init {
        setup {
            initialState = State()

            // Loads once on start and again on every FirstBindIntent (e.g. retry from the error cover)
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat collects each reload's flow to completion before it starts the
                // flow for the next FirstBindIntent.
                flatMapConcat {
                    // combine emits a new pair whenever either source emits, but only after both
                    // have produced a first value.
                    combine(getGroupReceiversUseCase(), fetchGroupReceiverUseCase(false), ::Pair)
                        .onEach { (allReceivers, selectedReceiver) ->
                            _receivers = allReceivers
                            // This runs before the map step so that toObject sees the stored
                            // receiver's id when it picks each row's radio icon.
                            _selectedReceiverId = selectedReceiver?.id
                        }
                        .map { (allReceivers, selectedReceiver) ->
                            state {
                                // The switch is enabled only when a stored receiver exists, even
                                // if the list itself is empty.
                                copy(
                                    receivers = allReceivers.map { toObject(it) },
                                    isSwitchEnabled = selectedReceiver != null
                                )
                            }
                        }
                        .switchIfEmpty { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            toggle { isLoading ->
                                state {
                                    copy(
                                        coverState = if (isLoading) State.CoverState.Loading else null
                                    )
                                }
                            }

                            error { throwable ->
                                state {
                                    copy(
                                        coverState = State.CoverState.Error(
                                            errorData = throwable.getData(),
                                            retryIntent = Intent.FirstBindIntent
                                        )
                                    )
                                }
                            }
                        }
                }
            }

            // A changed result from the edit screen reloads the list.
            intent<Intent.ReceiveResultIntent> {
                // ignoreElements keeps this stream from emitting anything itself; only the
                // lambda's side effects on the view model remain.
                onEach { ReceiveResultLambda(this@GroupReceiversViewModel)(it) }.ignoreElements()
            }

            intent<Intent.ChangeTextSearchIntent> {
                // The query filters the whole cached list, not the rows already filtered.
                map { intent -> state { ChangeTextSearchLambda(intent)(copy(receivers = _receivers.map { toObject(it) })) } }
            }

            intent<Intent.ChangeCheckedReceiverIntent> {
                // An id that is not in the cached list leaves the previous selection untouched.
                onEach { intent ->
                    _receivers.find { it.id == intent.id }?.id?.let {
                        // The id is written before the state step below runs, so that step reads
                        // the new selection from the view model.
                        _selectedReceiverId = it
                    }
                }.map { intent -> state(ChangeCheckedReceiverLambda(this@GroupReceiversViewModel, intent)) }
            }

            intent<Intent.ChangeCheckedEnableIntent> {
                // Switching off clears the selection and the stored receiver.
                flatMapConcat { intent ->
                    ChangeCheckedEnableHandler(this@GroupReceiversViewModel)(intent)
                    // ChangeCheckedEnableHandler runs first for each intent, and the flow returned
                    // by ChangeCheckedEnableLambda is what gets emitted.
                    ChangeCheckedEnableLambda(setSelectedGroupReceiverUseCase, this@GroupReceiversViewModel)(intent)
                }
            }

            intent<Intent.ClickButtonConfirmIntent> {
                // The use case receives null when nothing in the cached list is selected.
                flatMapConcat {
                    // If the list was reloaded without the selected id, for example id 7 is gone,
                    // find returns null and null is stored.
                    val targetReceiver = _receivers.find { it.id == _selectedReceiverId }
                    setSelectedGroupReceiverUseCase(targetReceiver)
                        .map { effect { Effect.RestartAppEffect } }
                }
            }

            intent<Intent.ClickButtonEditIntent> {
                map { effect(NavigateEditListLambda) }
            }

            intent<Intent.ClickActionBackIntent> {
                map { effect(NavigateBackLambda) }
            }
        }
    }

    /**
     * Worked example: name "Anna" and surname "Ivanova" give "Anna Ivanova" and placeholder "IA".
     * An empty surname gives "Anna" and "A", because trim removes the leftover space.
     */
    internal fun toObject(receiver: GroupReceiver): State.ReceiverViewObject {
        return State.ReceiverViewObject(
            id = receiver.id,
            name = "${receiver.name} ${receiver.surname}".trim(),
            avatar = receiver.avatar,
            avatarPlaceholder = "${receiver.surname.take(1)}${receiver.name.take(1)}".uppercase().trim(),
            selectedIconRes = getSelectedIcon(
                currentId = receiver.id,
                selectedId = _selectedReceiverId
            )
        )
    }

    /**
     * Returns the checked icon only when both ids match, for example 5 and 5. A null selectedId
     * always yields the unchecked icon.
     */
    internal fun getSelectedIcon(currentId: Long, selectedId: Long?): Int {
        return if (selectedId == null || currentId != selectedId) {
            R.drawable.img_app_radio_unchecked
        } else {
            R.drawable.img_app_radio_checked_red
        }
    }
}
