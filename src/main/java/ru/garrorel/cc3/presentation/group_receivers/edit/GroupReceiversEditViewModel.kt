package ru.garrorel.cc3.presentation.group_receivers.edit

import java.util.Locale
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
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

@KoinViewModel
class GroupReceiversEditViewModel(
    getGroupReceiversUseCase: GetGroupReceiversUseCase,
    getMemberByIdUseCase: GetMemberByIdUseCase,
    addGroupReceiverUseCase: AddGroupReceiverUseCase,
    deleteGroupReceiverUseCase: DeleteGroupReceiverUseCase
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Holds the member found for the current id, or null while the id is incomplete;
     * AddReceiverIntent adds only this value.
     */
    private var _receiver: GroupReceiver? = null
    private var _receiverIdToDelete: Long = 0

    companion object {
        /**
         * Ids shorter than this are treated as incomplete and never trigger a member lookup.
         */
        private const val CORAL_ID_LENGTH = 7
    }

    init {
        setup {
            initialState = State()

            // Loads the receivers on start and again on every first bind
            firstBindReplicableIntent {
                // Reloads run one after another in arrival order, and none is dropped.
                flatMapConcat {
                    updateFlow(getGroupReceiversUseCase)
                }
            }
            intent<Intent.BackIntent> {
                map {
                    effect { Effect.NavigateBackEffect }
                }
            }
            intent<Intent.ReceiverIdIntent> {
                map { it.id }
                    .flatMapConcat { id ->
                        // An incomplete id clears the previously found member
                        val emptyMemberFlow = flowOf(id)
                            .filter { it.length < CORAL_ID_LENGTH }
                            .onEach { _receiver = null }
                            .map {
                                state {
                                    copy(
                                        qrLink = UiText.EMPTY,
                                        isLoading = false,
                                        receiverViewObject = null,
                                        isAddEnabled = false
                                    )
                                }
                            }
                        val memberFlow = flowOf(id)
                            .filter { it.length >= CORAL_ID_LENGTH }
                            .flatMapConcat { getMemberByIdUseCase(it) }
                            .onEach { _receiver = it }
                            .map { receiver ->
                                state {
                                    copy(
                                        isLoading = false,
                                        receiverViewObject = receiver.toObject(),
                                        isAddEnabled = true
                                    )
                                }
                            }
                        // Each id passes exactly one of the two length filters, so only one branch
                        // emits per input: either a cleared state or a looked-up member.
                        merge(emptyMemberFlow, memberFlow)
                    }
            }
            intent<Intent.AddReceiverIntent> {
                // A newer add intent cancels an unfinished add-and-reload. A null receiver emits
                // nothing, so adding with an incomplete id does nothing.
                flatMapLatest {
                    flowOf(_receiver)
                        .filterNotNull()
                        .flatMapConcat { addGroupReceiverUseCase(it) }
                        .flatMapConcat { updateFlow(getGroupReceiversUseCase) }
                }
            }
            intent<Intent.ShowQrCodeIntent> {
                map {
                    state {
                        copy(
                            isQrCodeDialogVisible = true
                        )
                    }
                }
            }
            intent<Intent.HideQrCodeIntent> {
                map {
                    state {
                        copy(
                            isQrCodeDialogVisible = false
                        )
                    }
                }
            }
            intent<Intent.DeleteDialogIntent> {
                flatMapConcat {
                    deleteGroupReceiverUseCase(_receiverIdToDelete)
                        .flatMapConcat { updateFlow(getGroupReceiversUseCase) }
                }
            }
        }
    }

    /**
     * This is the shared list reload used on start, after add and after delete. An unauthorized
     * error restarts the app instead of showing the error cover.
     */
    private fun updateFlow(
        getGroupReceiversUseCase: GetGroupReceiversUseCase
    ) = getGroupReceiversUseCase()
        .map { list ->
            state {
                copy(
                    receivers = list.map { it.toObject() }
                )
            }
        }
        .handleUnauthorizedError {
            effect { Effect.RestartAppEffect }
        }
        .indicateLoading {
            // The loading cover is shown while the request runs and removed when it ends.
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
            error {
                // Retrying from the error cover sends FirstBindIntent, which reloads the list.
                state {
                    copy(
                        coverState = State.CoverState.Error(it.getData(), Intent.FirstBindIntent)
                    )
                }
            }
        }

    /**
     * Initials put the surname first: name "ivan", surname "petrov" gives "PI". Locale.ROOT keeps
     * the uppercasing the same on every device locale. An empty part adds nothing.
     */
    private fun GroupReceiver.toObject() = State.ReceiverViewObject(
        id = id,
        name = UiText.join(name, surname),
        image = avatar,
        initials = (surname.take(1) + name.take(1)).uppercase(
            Locale.ROOT
        )
            .trim()
    )
}
