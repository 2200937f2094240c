/*
 * Collects validators with unary plus inside a builder block, then wraps them in a
 * ComplexValidator.
 */
package ru.garrorel.cc3.presentation.base.utils.validation

class ComplexValidatorBuilder {

    private val validators = mutableListOf<Validator>()

    /**
     * The live mutable list is passed as is, so later additions change the built validator.
     */
    fun build(): ComplexValidator = ComplexValidator(validators)

    operator fun Validator.unaryPlus() {
        validators.add(this)
    }
}
