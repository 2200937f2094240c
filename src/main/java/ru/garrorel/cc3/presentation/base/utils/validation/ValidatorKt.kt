/*
 * Builds composite validators with a builder DSL and applies validators to flows of strings,
 * either dropping values that fail or emitting the set of rules each value broke.
 */
@file:JvmName("ValidatorKt")

package ru.garrorel.cc3.presentation.base.utils.validation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

fun validator(apply: ComplexValidatorBuilder.() -> Unit): ComplexValidator {
    return ComplexValidatorBuilder().apply(apply).build()
}

fun Flow<String>.filterWith(validator: Validator): Flow<String> {
    return filter { validator.validate(it) }
}

/**
 * Wraps a single validator in a one-element ComplexValidator so it reuses the failure-reporting
 * path.
 */
fun Flow<String>.validateWith(validator: Validator): Flow<Set<Validator>> = validateWith(validator {
    +validator
})

fun Flow<String>.validateWith(validator: ComplexValidator): Flow<Set<Validator>> {
    // Only emits when at least one validator failed
    return mapNotNull {
        validator.failedValidators(it).takeIf { failed -> failed.isNotEmpty() }
    }
}

/**
 * Unlike validate, this calls every validator with no short-circuit, so "ab1" checked by
 * LettersValidator and MinLengthValidator(5) returns both.
 */
fun ComplexValidator.failedValidators(data: String): Set<Validator> {
    return validators.fold(initial = setOf()) { accumulator: Set<Validator>, validator: Validator ->
        accumulator +
                if (validator.validate(data)) {
                    emptySet<Validator>()
                } else {
                    setOf(validator)
                }
    }
}
