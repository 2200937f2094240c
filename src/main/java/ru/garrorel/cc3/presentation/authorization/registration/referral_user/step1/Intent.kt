package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber

/**
 * Sealed set of user events for the first step of referral registration. Because the hierarchy is
 * sealed, an exhaustive `when` over Intent stops compiling when a subtype is added, so each new
 * event must be handled there. Payload-free events are data objects, so any two uses of one are
 * equal. Events with input are data classes that compare by value, so two intents with the same
 * text, index or date are equal. ReceiveResultIntent can carry a null result.
 */
sealed class Intent {

    /**
     * Нажатие на иконку действия закрытия
     */
    data object ClickActionCloseIntent : Intent()

    /**
     * Получение значения ввода
     */
    data class ReceiveResultIntent(
        val result: RegistrationReferralStep1ViewModel.InputResult?
    ) : Intent()

    /**
     * Изменение введенного имени
     */
    data class ChangeTextNameIntent(val text: String) : Intent()

    /**
     * Потеря фокуса TextField имени
     */
    data object LoseFocusNameIntent : Intent()

    /**
     * Изменение введенной фамилии
     */
    data class ChangeTextSurnameIntent(val text: String) : Intent()

    /**
     * Потеря фокуса TextField фамилии
     */
    data object LoseFocusSurnameIntent : Intent()

    /**
     * Изменение введенного отчества
     */
    data class ChangeTextPatronymicIntent(val text: String) : Intent()

    /**
     * Потеря фокуса TextField отчества
     */
    data object LoseFocusPatronymicIntent : Intent()


    /**
     * Изменение введенной почты
     */
    data class ChangeTextEmailIntent(val text: String) : Intent()

    /**
     * Потеря фокуса TextField почты
     */
    data object LoseFocusEmailIntent : Intent()

    /**
     * Клик по выбору гендеров
     */
    data class ClickItemGenderIntent(val index: Int) : Intent()

    /**
     * Нажатие на блок даты рождения
     */
    data object ClickBlockBirthdayIntent : Intent()

    /**
     * Подтверждение выбранной даты рождения в DialogPicker
     */
    data class ConfirmDialogDateIntent(val date: Long) : Intent()

    /**
     * Закрытие DialogPicker даты рождения
     */
    data object DismissDialogDateIntent : Intent()


    /**
     * Клик для выбора страны
     */
    data object ClickBlockGetCountryIntent : Intent()

    /**
     * Клик для выбора города
     */
    data object ClickBlockGetCityIntent : Intent()

    /**
     * Изменение введенного номера телефона
     */
    data class ChangeTextPhoneNumberIntent(val phoneNumber: PhoneNumber) : Intent()

    /**
     * Клик по коду телефона
     */
    data object ClickPhoneNumberCodeIntent : Intent()

    /**
     * Потеря фокуса TextField номера телефона
     */
    data object LoseFocusPhoneNumberIntent : Intent()

    /**
     * Закрытие BottomSheet
     */
    data object DismissBottomSheetIntent : Intent()

    /**
     * Завершение ввода на клавиатуре
     */
    data object KeyboardActionDoneIntent : Intent()

    /**
     * Переход фокуса к следующему TextField
     */
    data object KeyboardActionNextIntent : Intent()

    /**
     * Нажатие на кнопку подтверждения
     */
    data object ClickButtonConfirmIntent : Intent()

    /**
     * Нажатие на кнопку отмены
     */
    data object ClickButtonCancelIntent : Intent()

    /**
     * Нажатие на кнопку "Далее"
     */
    data object ClickButtonNextIntent : Intent()
}
