/*
 * Clears the model's selected receiver id when the intent unchecks the switch; checking it leaves
 * the selection untouched.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

internal class ChangeCheckedEnableHandler(
    private val model: GroupReceiversViewModel,
) {

    suspend operator fun invoke(intent: Intent.ChangeCheckedEnableIntent) {
        if (!intent.isChecked)
            model._selectedReceiverId = null
    }
}
