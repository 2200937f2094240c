// Part of the stand-in for the app's backend (see BackendServer): generated images, file downloads and the web-view pages.
package ru.garrorel.cc3.stubs.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

private val images = ConcurrentHashMap<String, ByteArray>()

/** A placeholder PNG whose colour follows from its name, so each product or banner looks different. */
private fun placeholderPng(name: String): ByteArray = images.getOrPut(name) {
    val hue = (name.hashCode() and 0xFFFF) / 65535f
    val image = BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB)
    val graphics = image.createGraphics()
    graphics.color = Color.getHSBColor(hue, 0.45f, 0.85f)
    graphics.fillRect(0, 0, 160, 160)
    graphics.color = Color.getHSBColor(hue, 0.25f, 0.97f)
    graphics.fillOval(40, 40, 80, 80)
    graphics.dispose()
    ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

private fun utf16Hex(text: String) = "<FEFF" + text.toByteArray(Charsets.UTF_16BE).joinToString("") { "%02X".format(it) } + ">"

/** A one-page PDF naming the document; the full text goes into its Title and Subject. */
private fun pdf(node: StorageNode): ByteArray {
    val content = "BT /F1 18 Tf 72 770 Td (Document ${node.id}) Tj ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${content.length} >>\nstream\n$content\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        "<< /Title ${utf16Hex(node.name)} /Subject ${utf16Hex(node.text.orEmpty())} >>"
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { index, body ->
        out.length.also { out.append("${index + 1} 0 obj\n$body\nendobj\n") }
    }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R /Info 6 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.US_ASCII)
}

/** The bytes a file-storage download serves: a PDF, a PNG picture (a scan) or the text itself. */
fun fileBytes(node: StorageNode): ByteArray = when {
    node.name.endsWith(".pdf", ignoreCase = true) -> pdf(node)
    node.name.endsWith(".png", ignoreCase = true) -> placeholderPng(node.name)
    else -> node.text.orEmpty().toByteArray(Charsets.UTF_8)
}

private fun contentType(name: String) = when (name.substringAfterLast('.', "").lowercase()) {
    "pdf" -> "application/pdf"
    "png" -> "image/png"
    "csv" -> "text/csv; charset=utf-8"
    "txt" -> "text/plain; charset=utf-8"
    else -> "application/octet-stream"
}

private fun html(title: String, body: String) = Answer.Bytes(
    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1><p>$body</p></body></html>"
        .toByteArray(Charsets.UTF_8),
    "text/html; charset=utf-8"
)

fun staticRoutes() = routes {
    get("static/img/{name}") { Answer.Bytes(placeholderPng(param("name")), "image/png") }
    get("static/avatar/{memberId}/{version}") {
        val bytes = state.members[idParam("memberId")]?.account?.avatarBytes ?: notFound("No avatar")
        val isPng = bytes.size > 4 && bytes[1] == 'P'.code.toByte() && bytes[2] == 'N'.code.toByte()
        Answer.Bytes(bytes, if (isPng) "image/png" else "image/jpeg")
    }
    get("files/{id}/{name*}") {
        val node = state.storage[idParam("id")]?.takeIf { it.isFile } ?: notFound("File not found")
        Answer.Bytes(fileBytes(node), contentType(node.name), node.name)
    }
    get("pages/pay/{orderId}") {
        val id = idParam("orderId")
        val order = state.members.values.firstNotNullOfOrNull { m -> m.account?.orders?.firstOrNull { it.id == id } } ?: notFound("Order not found")
        html("Оплата заказа №$id", if (order.status == "UNPAID") "Заказ ожидает оплаты." else "Заказ не требует оплаты.")
    }
    get("pages/{path*}") {
        val path = param("path")
        val page = state.webViews.objOrNull(path)
        when {
            page != null -> html(page.needStr("title"), page.needStr("text"))
            state.home.toString().contains("{base}pages/$path\"") -> html(path, "Страница раздела «$path».")
            else -> notFound("No page '$path'")
        }
    }
    get("share/product/{code}") {
        val product = state.product(idParam("code"))
        html(product.needStr("name"), "${product.needDbl("clubAmount")} ${state.currency}")
    }
    get("share/cart/{code}") {
        val share = state.shares[param("code")] ?: notFound("The link is not valid")
        html(
            "Корзина участника ${share.ownerId}",
            share.products.entries.joinToString("<br>") { (code, quantity) -> "${state.product(code).str("name")} × $quantity" }
        )
    }
}
