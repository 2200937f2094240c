/*
 * Turns a per-item content-type function into an index lookup over a fixed item list.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

private class ReceiversContentTypeAt(
    val contentType: (Any?) -> Any?,
    val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
