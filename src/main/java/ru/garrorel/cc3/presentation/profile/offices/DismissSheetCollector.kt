/*
 * Each dismiss-sheet intent becomes viewModel.state(HideBottomSheet()), a state change and not an
 * effect, and that pair is sent downstream.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class DismissSheetCollector<T>(
    private val downstream: FlowCollector<Pair<Reducer<State>, List<Effector<State, Effect>>>>,
    private val viewModel: OfficesViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast value is never read, but the cast still throws ClassCastException if the
        // upstream carries any other intent type.
        val intent = value as Intent.DismissBottomSheetIntent
        downstream.emit(viewModel.state(HideBottomSheet()))
    }
}
