/*
 * Annotation kept at runtime and applied to the MVI setup DSL's builders and functions.
 */
package ru.garrorel.cc3.presentation.base.arch

@Retention(AnnotationRetention.RUNTIME)
annotation class Marker
