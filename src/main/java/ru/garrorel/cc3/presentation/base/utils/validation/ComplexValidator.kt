/*
 * Accepts a string only when all wrapped validators accept it.
 */
package ru.garrorel.cc3.presentation.base.utils.validation

class ComplexValidator(val validators: List<Validator>) : Validator {

    override fun validate(data: String): Boolean {
        // The && skips the remaining validators after the first failure, and an empty list yields
        // true.
        return validators.fold(initial = true) { accumulator, validator -> accumulator && validator.validate(data) }
    }
}
