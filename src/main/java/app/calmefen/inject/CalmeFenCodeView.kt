package app.calmefen.inject

/**
 * A view that renders a code to be scanned (barcode or QR code).
 */
interface CalmeFenCodeView {
    fun showCode(codeToBeScanned: String)
}
