package calmefen.codec

import at.ixvalor.android.calmefen.domain.Code

/**
 * Turns a stored entity of type [T] into a [Code] and back; null stays null both ways.
 */
interface EntityConverter<T> {
    fun decode(codeEntity: T?): Code?

    fun encode(code: Code?): T?
}
