package ru.garrorel.cc3.presentation.profile.contacts.labels

/**
 * Класс для обновления состояния экрана при клике на кнопку метки
 *
 * @param intent - объект для выполнения функции
 */
class ToggleLabelSelection(private val intent: Intent.ClickButtonLabelIntent) : (State) -> State {
    override fun invoke(currentState: State): State {
        val newLabels = currentState.labels.map {
            // Negates the intent's flag, not the label's stored one; other ids, or an id that
            // matches nothing, leave labels unchanged.
            if (it.id == intent.id) it.copy(isSelected = !intent.isSelected) else it
        }
        return currentState.copy(labels = newLabels)
    }
}
