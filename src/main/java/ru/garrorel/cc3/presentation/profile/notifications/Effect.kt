package ru.garrorel.cc3.presentation.profile.notifications

sealed class Effect {
    /**
     * Эффект перехода (возврата) на предыдущий экран
     */
    data object NavigateBackEffect: Effect(){
        /**
         * The explicit name keeps logged effects readable.
         */
        override fun toString(): String {
            return "NavigateBackEffect"
        }
    }

    /**
     * Эффект перезапуска приложения
     */
    data object RestartAppEffect: Effect(){
        override fun toString(): String {
            return "RestartAppEffect"
        }
    }
}
