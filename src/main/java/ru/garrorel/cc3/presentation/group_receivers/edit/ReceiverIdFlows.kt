package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

import ru.garrorel.cc3.domain.group_receivers.GetMemberByIdUseCase
import ru.garrorel.cc3.presentation.base.utils.validation.filterWith
import ru.garrorel.cc3.presentation.base.utils.validation.validator

// For each entered id: a validated update, a reset for an empty id and a member lookup.
fun ReceiverIdFlows(
    model: GroupReceiversEditViewModel,
    getMemberByIdUseCase: GetMemberByIdUseCase,
): suspend (String) -> Flow<Pair<State.() -> State, List<State.() -> Effect>>> = { id: String ->
    val idValidator = validator(ValidatorConfig)

    merge(
        StateUpdateMapFlow(flowOf(id).filterWith(idValidator), model),
        EmptyMemberMapFlow(
            flowOf(id).filter { it.length < GroupReceiversEditViewModel.CORAL_ID_LENGTH }.onEach { model._receiver = null },
            model
        ),
        MapNotNullFlow(FilterLengthSevenFlow(flowOf(id)))
            .transformLatest { MemberByIdFlatMapTransform(getMemberByIdUseCase, model).transform(this, it) },
    )
}
