/*
 * Yields only ConfirmDialogAddLabelIntent values from an untyped upstream by collecting it through
 * ConfirmDialogAddLabelFilterCollector; each collect call starts a fresh collection of upstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * @see [Intent.ConfirmDialogAddLabelIntent]
 */
class ConfirmDialogAddLabelFlow(val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        return upstream.collect(ConfirmDialogAddLabelFilterCollector(collector))
    }
}
