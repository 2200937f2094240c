/*
 * Passes the text of each zipcode change intent downstream unchanged; any other Intent fails the
 * cast with ClassCastException.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

internal class ZipcodeTextCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        downstream.emit((value as Intent.ChangeTextZipcodeIntent).text)
    }
}
