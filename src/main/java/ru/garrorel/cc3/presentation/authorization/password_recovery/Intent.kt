/*
 * Lists every event the password recovery screen can send, as one sealed type; each subclass
 * carries only its own data, such as typed email text, a date, a tab index or an Android intent.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

sealed class Intent {
    data class ChangeTextEmailIntent(val text: String) : Intent()
    data object LoseFocusEmailIntent : Intent()
    data object ClickButtonSuccessConfirmIntent : Intent()
    data object ClickItemSuccessSupportPhoneIntent : Intent()
    data object ClickButtonConfirmIntent : Intent()
    data object ClickActionCloseIntent : Intent()
    data object ClickBirthdayIntent : Intent()
    data object DismissDialogErrorIntent : Intent()
    data object DismissDialogBirthDayIntent : Intent()
    data class ConfirmDialogDateIntent(val date: Long) : Intent()
    data class ClickTabIntent(val index: Int) : Intent()
    /**
     * The platform class is fully qualified because inside this file the plain name Intent means
     * this sealed class.
     */
    data class StartActivityErrorIntent(val intent: android.content.Intent) : Intent()
}
