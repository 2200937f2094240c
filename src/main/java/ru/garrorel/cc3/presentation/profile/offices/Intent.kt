package ru.garrorel.cc3.presentation.profile.offices

/**
 * Events the screen sends to its consumer. This is the package's own type, not
 * android.content.Intent. Office clicks from the list and from the map carry the office id as
 * Long, a tab click carries a position index, and the contact buttons pass the contact string
 * itself.
 */
sealed class Intent {
    /**
     * Событие при первом бинде ui
     */
    data object FirstBindIntent : Intent()

    /**
     * Событие при изменении строки поиска
     */
    data class ChangeTextSearchIntent(
        val text: String
    ) : Intent()

    /**
     * Событие при выборе вкладки
     */
    data class ClickTabIntent(
        val index: Int,
    ) : Intent()

    /**
     * Событие при клике по кнопке назад в аппбаре
     */
    data object ClickBackAppBarIntent : Intent()

    /**
     * Событие при клике по элементу списка офисов
     */
    data class ClickItemListOfficeIntent(
        val officeId: Long
    ) : Intent()

    /**
     * Событие при клике по элементу списка маркера на карте
     */
    data class ClickItemMapOfficeIntent(
        val officeId: Long
    ) : Intent()

    /**
     * Событие при клике по кнопке телефона
     */
    data class ClickButtonPhoneIntent(
        val contactInfo: String
    ) : Intent()

    /**
     * Событие при клике по кнопке почты
     */
    data class ClickButtonEmailIntent(
        val contactInfo: String
    ) : Intent()

    /**
     * Событие результата запроса разрешения
     */
    data class ReceivePermissionResultIntent(
        val isGranted: Boolean
    ) : Intent()

    /**
     * Событие при закрытии bottom sheet
     */
    data object DismissBottomSheetIntent : Intent()
}
