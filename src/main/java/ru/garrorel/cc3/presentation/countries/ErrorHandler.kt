/*
 * Maps any throwable from the load chain to a state pair that shows the error cover.
 */
package ru.garrorel.cc3.presentation.countries

import kotlin.Pair

internal class ErrorHandler(private val model: CountriesViewModel) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(it: Throwable) = model.state(ErrorCoverUpdate(it))
}
