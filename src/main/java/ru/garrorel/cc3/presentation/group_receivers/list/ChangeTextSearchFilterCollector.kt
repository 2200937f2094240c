/*
 * Passes ChangeTextSearchIntent values to the downstream collector unchanged and ignores every
 * other Intent, so downstream receives only text-search changes.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextSearchFilterCollector(private val collector: FlowCollector<Intent>): FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        if (value is Intent.ChangeTextSearchIntent) {
            collector.emit(value)
        }
    }
}
