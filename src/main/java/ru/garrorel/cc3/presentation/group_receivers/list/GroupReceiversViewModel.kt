package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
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

    private var selectedReceiverId: Long? = null
    private var receivers: List<GroupReceiver> = emptyList()

    init {
        setup {
            initialState = State()

            // Loads once on start and again on every FirstBindIntent (e.g. retry from the error cover)
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat starts the next load only after the current combine flow
                // completes, so repeated FirstBindIntents queue instead of running in parallel.
                flatMapConcat {
                    combine(getGroupReceiversUseCase(), fetchGroupReceiverUseCase(), ::Pair)
                        .onEach { (allReceivers, selectedReceiver) ->
                            receivers = allReceivers
                            // Must run before the map below: toObject reads selectedReceiverId to
                            // pick the checked icon, so the cached id has to match this emission
                            // first.
                            selectedReceiverId = selectedReceiver?.id
                        }
                        .map { (allReceivers, selectedReceiver) ->
                            state {
                                copy(
                                    receivers = allReceivers.map { toObject(it) },
                                    shouldUpdateSelected = selectedReceiver != null,
                                    shouldRestartApp = selectedReceiver != null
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
                                            message = throwable.getData(),
                                            intent = Intent.FirstBindIntent
                                        )
                                    )
                                }
                            }
                        }
                }
            }

            intent<Intent.UpdateStationTimeZoneIntent> {
                map { receiversState() }
            }

            intent<Intent.SelectReceiverIntent> {
                // An id that is not in the cached list leaves the previous selection untouched.
                // The use case below still receives null in that case.
                onEach { intent ->
                    receivers.find { it.id == intent.receiverId }?.id?.let {
                        selectedReceiverId = it
                    }
                }.flatMapConcat { intent ->
                    flow {
                        val targetReceiver = receivers.find { it.id == intent.receiverId }
                        setSelectedGroupReceiverUseCase(targetReceiver)
                        emit(effect { Effect.RestartAppEffect })
                    }
                }
            }

            intent<Intent.UpdateStationTuningFrequencyIntent> {
                map { receiversState() }
            }

            intent<Intent.UpdateStationRegionIntent> {
                map { receiversState() }
            }

            intent<Intent.UpdateStationGroupIntent> {
                map { receiversState() }
            }

            intent<Intent.UpdateTimerValueIntent> {
                // This clears the selection and emits no state, so the icons change only on the
                // next receiversState.
                ignoreElements(onEach { selectedReceiverId = null })
            }

            intent<Intent.SelectAndRefreshReceiverIntent> {
                flatMapConcat { intent ->
                    flow {
                        val targetReceiver = receivers.find { it.id == intent.receiverId }
                        setSelectedGroupReceiverUseCase(targetReceiver)
                        // This runs after the use case returns, so a failing call keeps the old
                        // selection. Unlike SelectReceiverIntent, an unknown id clears it to null.
                        selectedReceiverId = targetReceiver?.id
                        emit(receiversState())
                    }
                }
            }
        }
    }

    private fun toObject(receiver: GroupReceiver): State.ReceiverViewObject {
        return State.ReceiverViewObject(
            id = receiver.id,
            name = "${receiver.name} ${receiver.surname}".trim(),
            avatar = receiver.avatar,
            nameAcronym = "${receiver.surname.take(1)}${receiver.name.take(1)}".uppercase().trim(),
            selectedIcon = getSelectedIcon(
                currentId = receiver.id,
                selectedId = selectedReceiverId
            )
        )
    }

    private fun getSelectedIcon(currentId: Long, selectedId: Long?): Int {
        // With no selection, every row shows the unchecked icon.
        return if (selectedId == null || currentId != selectedId) {
            R.drawable.img_app_radio_unchecked
        } else {
            R.drawable.img_app_radio_checked_red
        }
    }

    /**
     * This re-renders from the cached list and the current selectedReceiverId. It does not reload
     * the receivers.
     */
    private fun receiversState() = state {
        copy(receivers = this@GroupReceiversViewModel.receivers.map { toObject(it) })
    }
}
