/*
 * Reducer that sets whether the calendar is shown from the intent's flag, leaving all other state
 * untouched.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class CalendarIsActiveChange(private val intent: Intent.ClickButtonCalendarIsActiveIntent) : (State) -> State {

    override fun invoke(prevState: State): State {
        return prevState.copy(isCalendarShow = intent.boolean)
    }
}
