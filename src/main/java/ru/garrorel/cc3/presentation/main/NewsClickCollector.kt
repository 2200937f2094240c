/*
 * Forwards only news item clicks from an Intent stream downstream.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

internal class NewsClickCollector<in T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ClickItemNewsIntent) {
            // Unchecked cast, since T is erased.
            downstream.emit(value as T)
        }
    }
}
