/*
 * Forwards to the wrapped collector only values that are Intent.ChangeTextSurnameIntent; every
 * other value is dropped and never reaches downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ContactEditIntentCollector2<in R>(private val collector: FlowCollector<R>):FlowCollector<R> {
    override suspend fun emit(value: R) {
        if(value is Intent.ChangeTextSurnameIntent){
            collector.emit(value)
        }
    }
}
