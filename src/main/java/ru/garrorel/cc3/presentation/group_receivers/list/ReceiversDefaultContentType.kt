/*
 * Content-type function that returns null for every item, so all items share one type.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

private val ReceiversDefaultContentType: (Any?) -> Any? = { null }
