/*
 * The sealed Effect class lists the one-shot requests the contact list screen can make: navigation
 * targets, an app restart, and starting an activity.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import android.content.Intent
import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {

    data object NavigateToEditContactEffect : Effect()

    data object NavigateToDeviceContactsEffect : Effect()

    data object RestartAppEffect : Effect()

    data class NavigateToContactEffect(val id: Long) : Effect()

    data object NavigateBackEffect : Effect()

    /**
     * The intent here is the Android platform Intent, paired with a UiText for error messaging.
     */
    data class StartActivityEffect(val intent: Intent, val errorText: UiText) : Effect()

}
