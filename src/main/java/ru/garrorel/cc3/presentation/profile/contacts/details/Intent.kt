/*
 * Sealed set of inputs to the contact details screen, from the first bind and back presses to
 * button taps, a switch change and a returned result. Payload-free cases are data objects whose
 * toString returns just the name.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import ru.garrorel.cc3.presentation.base.extensions.Messenger

sealed class Intent {
    data object FirstBindIntent : Intent() {
        override fun toString(): String = "FirstBindIntent"
    }

    data object ClickBackAppBarIntent : Intent() {
        override fun toString(): String = "ClickBackAppBarIntent"
    }

    data class ClickActionContactEditIntent(val id: Long) : Intent()

    /**
     * A returned result carries only this boolean update flag.
     */
    data class ReceiveResultIntent(val update: Boolean) : Intent()

    data class ChangeCheckedIsActiveIntent(val isActive: Boolean) : Intent()

    data object ClickBackIntent : Intent() {
        override fun toString(): String = "ClickBackIntent"
    }

    /**
     * One intent serves every messenger button, with the Messenger value telling them apart, while
     * phone and email each have their own object.
     */
    data class ClickButtonMessengerIntent(val messenger: Messenger) : Intent()

    data object ClickButtonPhoneIntent : Intent() {
        override fun toString(): String = "ClickButtonPhoneIntent"
    }

    data object ClickButtonEmailIntent : Intent() {
        override fun toString(): String = "ClickButtonEmailIntent"
    }

    data class ClickButtonContactNotesIntent(val id: Long) : Intent()

    data class ClickButtonContactAddNoteIntent(val id: Long) : Intent()

    data class ClickButtonContactLabelsIntent(val id: Long) : Intent()
}
