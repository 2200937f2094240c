/*
 * Passes only ConfirmDialogDeleteIntent values downstream and silently drops everything else, so
 * no cast can fail here.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmDialogDeleteFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is Intent.ConfirmDialogDeleteIntent) downstream.emit(value)
    }
}
