package errors

/**
 * The parsed body of a backend error response: its error code and any extra values.
 */
interface ErrorBody {
    val code: String
    val payload: Map<String, Any>?
}
