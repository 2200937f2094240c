package ru.garrorel.cc3.presentation.profile.notifications

sealed class Intent {

    /**
     * Интент первого запуска экрана
     */
    data object FirstBindIntent: Intent(){
        /**
         * Each object returns its own bare name from toString, so logged intents read as plain
         * names.
         */
        override fun toString(): String {
            return "FirstBindIntent"
        }
    }

    // ACTIONS:

    /**
     * Интент клика по кнопке назад в AppBar
     */
    data object ClickBackAppBarIntent: Intent(){
        override fun toString(): String {
            return "ClickBackAppBarIntent"
        }
    }

    /**
     * Интент клика по кнопке Прочесть всё
     */
    data object ClickActionReadAllIntent: Intent(){
        override fun toString(): String {
            return "ClickActionReadAllIntent"
        }
    }

    /**
     * Интент клика по item_notification
     * @param index - индекс (позиция) item_notification
     */
    data class ClickItemNotificationIntent(
        val index: Int
    ): Intent()

    // ALERT DIALOG:

    /**
     * Интент закрытия диалогов с подтверждением
     */
    data object DismissDialogConfirmIntent: Intent(){
        /**
         * Closing a confirm dialog is a separate intent from ClickDialogButtonConfirmIntent, which
         * presses its button.
         */
        override fun toString(): String {
            return "DismissDialogConfirmIntent"
        }
    }

    /**
     * Интент закрытия диалогов с ошибкой
     */
    data object DismissDialogErrorIntent: Intent(){
        /**
         * Error dialogs have their own dismiss intent, apart from the confirm dialog.
         */
        override fun toString(): String {
            return "DismissDialogErrorIntent"
        }
    }

    /**
     * Нажатие на кнопку подтверждения в диалоге с подтверждением
     */
    data object ClickDialogButtonConfirmIntent: Intent(){
        override fun toString(): String {
            return "ClickDialogButtonConfirmIntent"
        }
    }

    /**
     * Интент закрытия диалога с информацией об уведомлении
     */
    data object DismissDialogNotificationIntent: Intent(){
        /**
         * The notification info dialog has its own dismiss intent, separate from the confirm and
         * error dialogs.
         */
        override fun toString(): String {
            return "DismissDialogNotificationIntent"
        }
    }
}
