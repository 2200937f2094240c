/*
 * Configures the receiver input validator with a length limit taken from CORAL_ID_LENGTH and a
 * digits-only check, both registered on the builder.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import ru.garrorel.cc3.presentation.base.utils.validation.ComplexValidatorBuilder
import ru.garrorel.cc3.presentation.base.utils.validation.DigitsOnlyValidator
import ru.garrorel.cc3.presentation.base.utils.validation.MaxLengthValidator

// Input must be at most 7 characters, digits only.
internal object ValidatorConfig : (ComplexValidatorBuilder) -> Unit {
    /**
     * Both validators are added through the builder's unary plus; for example, "12a" fails the
     * digits-only check.
     */
    override fun invoke(builder: ComplexValidatorBuilder) {
        with(builder) {
            +MaxLengthValidator(GroupReceiversEditViewModel.CORAL_ID_LENGTH)
            +DigitsOnlyValidator
        }
    }
}
