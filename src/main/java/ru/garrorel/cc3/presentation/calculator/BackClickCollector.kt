package ru.garrorel.cc3.presentation.calculator

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

class BackClickCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: CalculatorViewModel
) : FlowCollector<Intent.ClickBackAppBarIntent> {

    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        // The intent's contents are never read; every back press emits the same NavigateBackMapper
        // downstream.
        downstream.emit(
            model.effect(
                NavigateBackMapper
            )
        )
    }
}
