/*
 * Declares an annotation class with no parameters and no explicit target or retention.
 */
package ru.garrorel.cc3.presentation.base.utils

annotation class CoralLongPreview
