package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.confirm

/**
 * Single user / system action entering the MVI pipeline (mapped to [Effect] via the feature view model).
 */
public sealed class Intent {
    /**
     * Click enter code
     */
    public data object ClickButtonEnterCodeIntent : Intent()

    /**
     * Change text field pin code
     */
    public data class ChangeTextCodeIntent(
        public val text: String,
    ) : Intent()

    /**
     * Click close action
     */
    public data object ClickActionCloseIntent : Intent()

    /**
     * Click back
     */
    public data object ClickBackIntent : Intent()
}
