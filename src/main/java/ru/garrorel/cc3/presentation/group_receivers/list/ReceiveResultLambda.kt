/*
 * Re-sends the first-bind intent through the model only when the result flags an update.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

class ReceiveResultLambda(
    private val model: GroupReceiversViewModel
) {
    suspend operator fun invoke(intent: Intent.ReceiveResultIntent) {
        if (intent.update) model.emitter(Intent.FirstBindIntent)
    }
}
