/*
 * Drives a screen that lists group receivers and lets the user add one by typing a member id, or
 * remove one after a confirmation dialog. Inside setup, each user intent becomes a flow of state
 * changes or effects. Lookups, adds and deletes call the use cases and then reload the list
 * through updateFlow. Two mutable fields carry data between intents. The add click reads the
 * member found for the typed id. The dialog confirm reads the id chosen by the delete click, so
 * the delete click must come before the confirm.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.group_receivers.AddGroupReceiverUseCase
import ru.garrorel.cc3.domain.group_receivers.DeleteGroupReceiverUseCase
import ru.garrorel.cc3.domain.group_receivers.GetGroupReceiversUseCase
import ru.garrorel.cc3.domain.group_receivers.GetMemberByIdUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.getData
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.filterWith
import ru.garrorel.cc3.presentation.base.utils.validation.validator

/**
 * Koin builds the view model with its four use cases; none is kept as a property, since the intent
 * handlers in init capture each one.
 */
@KoinViewModel
class GroupReceiversEditViewModel(
    getGroupReceiversUseCase: GetGroupReceiversUseCase,
    getMemberByIdUseCase: GetMemberByIdUseCase,
    addGroupReceiverUseCase: AddGroupReceiverUseCase,
    deleteGroupReceiverUseCase: DeleteGroupReceiverUseCase
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Set to the member returned for a complete id and reset to null when the id gets shorter;
     * while it is null, the add click emits nothing.
     */
    internal var _receiver: GroupReceiver? = null
    /**
     * Only the delete click writes this; the confirm sends whatever value it holds at that moment.
     */
    internal var _receiverIdToDelete: Long = 0

    companion object {
        /**
         * An id of this many characters or more starts a member lookup; a shorter id clears the
         * found member.
         */
        internal const val CORAL_ID_LENGTH = 7
    }

    init {
        setup {
            initialState = State()

            // Loads the receivers on start and again on every first bind
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat runs each reload to completion before it starts the next one.
                flatMapConcat {
                    updateFlow(getGroupReceiversUseCase)
                }
            }
            // Back only emits a navigation effect and leaves the state unchanged.
            intent<Intent.ClickActionBackIntent> {
                map {
                    effect { Effect.NavigateBackEffect }
                }
            }
            // The outer flatMapConcat waits for the merged flow to finish, so a text change made
            // while a lookup runs is handled only after that lookup completes. For example, typing
            // "1234567" converts to 1234567L and queries the member; deleting one digit to get
            // "123456" then clears the found member and disables the button.
            intent<Intent.ChangeTextCoralIdIntent> {
                // Only digits, at most CORAL_ID_LENGTH of them, reach the field; other input is
                // dropped.
                map { it.text }
                    .filterWith(validator(ValidatorConfig))
                    .flatMapConcat { id ->
                        val inputFlow = flowOf(id).map { state(SetInputStateReducer(it)) }
                        // An incomplete id clears the previously found member
                        val emptyMemberFlow = flowOf(id)
                            .filter { it.length < CORAL_ID_LENGTH }
                            .onEach { _receiver = null }
                            .map {
                                state {
                                    copy(
                                        findReceiverError = UiText.EMPTY,
                                        isFindReceiverError = false,
                                        foundReceiver = null,
                                        isButtonEnabled = false
                                    )
                                }
                            }
                        // The lookup is the only branch here that can fail. The catch sits on it
                        // alone, so its error is handled before it reaches merge, where it would
                        // otherwise cancel the other branches.
                        val memberFlow = flowOf(id)
                            .filter { it.length >= CORAL_ID_LENGTH }
                            .flatMapConcat { getMemberByIdUseCase(it.toLong()) }
                            .onEach { _receiver = it }
                            .map { receiver ->
                                state {
                                    copy(
                                        findReceiverError = UiText.EMPTY,
                                        isFindReceiverError = false,
                                        foundReceiver = receiver.toObject(),
                                        isButtonEnabled = true
                                    )
                                }
                            }
                            // A member that can't be found shows the input error.
                            .catch(HttpErrorHandler(this@GroupReceiversEditViewModel))
                        // Each id passes exactly one of the two length filters, so besides the input
                        // update only one branch emits: either a cleared state or a looked-up member.
                        merge(inputFlow, emptyMemberFlow, memberFlow)
                    }
            }
            intent<Intent.ClickButtonAddIntent> {
                // flatMapLatest cancels an add still in progress when the button is clicked again,
                // so only the latest click's add and reload run to the end.
                flatMapLatest {
                    flowOf(_receiver)
                        .filterNotNull()
                        .flatMapConcat { addGroupReceiverUseCase(it) }
                        .flatMapConcat { updateFlow(getGroupReceiversUseCase) }
                        // A refused add (a duplicate, oneself) clears the input instead of failing.
                        .handleUnauthorizedError(RestartAppEffectProvider(this@GroupReceiversEditViewModel))
                        .catch(ClearedStateCatchHandler(this@GroupReceiversEditViewModel))
                }
            }
            // The delete click remembers which receiver the dialog asks about.
            intent<Intent.ClickButtonDeleteIntent> {
                // The id is stored before the dialog opens, and the confirm handler depends on
                // that order.
                map {
                    _receiverIdToDelete = it.id
                    state {
                        copy(
                            isDeleteDialogVisible = true
                        )
                    }
                }
            }
            // Dismissing only hides the dialog; the stored id stays until the next delete click
            // overwrites it.
            intent<Intent.DismissDialogDeleteIntent> {
                map {
                    state {
                        copy(
                            isDeleteDialogVisible = false
                        )
                    }
                }
            }
            intent<Intent.ConfirmDialogDeleteIntent> {
                flatMapConcat {
                    // onStart hides the dialog before the delete call begins, so the dialog closes
                    // at once whether or not the delete and the reload succeed.
                    deleteGroupReceiverUseCase(_receiverIdToDelete)
                        .flatMapConcat { updateFlow(getGroupReceiversUseCase) }
                        .onStart { emit(state { copy(isDeleteDialogVisible = false) }) }
                }
            }
        }
    }

    /**
     * Shared by first bind, add and delete: it fetches the list, maps each result to a snapshot
     * and reports loading and errors through the cover state.
     */
    internal fun updateFlow(
        getGroupReceiversUseCase: GetGroupReceiversUseCase
    ) = getGroupReceiversUseCase()
        // The list screen is told to reload, as the receivers may have changed.
        .map { list -> snapshot(UpdateFlowSnapshotAction(list, this)) }
        .handleUnauthorizedError {
            // An unauthorized response becomes a restart effect instead of a list update.
            effect { Effect.RestartAppEffect }
        }
        .indicateLoading {
            // The toggle flag maps true to the loading cover and false to no cover.
            toggle {
                state {
                    copy(
                        coverState = if (it)
                            State.CoverState.Loading
                        else
                            null
                    )
                }
            }
            // The error cover holds FirstBindIntent, the same intent that first loads the list.
            error {
                state {
                    copy(
                        coverState = State.CoverState.Error(it.getData(), Intent.FirstBindIntent)
                    )
                }
            }
        }

    /**
     * Maps a member to the row shown in the UI. The placeholder takes the first letter of the
     * surname, then of the name, upper-cased with Locale.ROOT so the result does not depend on the
     * device language. Name "anna" with surname "lee" gives "LA"; an empty surname gives just "A",
     * and two empty names give an empty string.
     */
    internal fun GroupReceiver.toObject() = State.ReceiverViewObject(
        id = id,
        name = UiText.join(name, surname),
        avatar = avatar,
        avatarPlaceholder = (surname.take(1) + name.take(1)).uppercase(
            Locale.ROOT
        )
            .trim()
    )
}
