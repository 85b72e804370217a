/*
 * Shared test helpers: UNKNOWN supplies a field no message declares, and roundTrip uses it to
 * prove that decoding keeps unknown bytes and encoding writes them back.
 */
package flutter.mcu

import com.squareup.wire.Message
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals

/** Tag 15, varint 1: a field that no message of flutter_mcu.proto declares. */
val UNKNOWN: ByteString = "7801".decodeHex()

/**
 * Encodes [value] with its ADAPTER and checks that the bytes decode back to an equal message, and
 * that a tag this version does not know, appended to them, lands in unknownFields and is written
 * back. Returns the bytes.
 */
fun <M : Message<M, *>> roundTrip(value: M): ByteString {
    val bytes = value.adapter.encodeByteString(value)
    assertEquals(value, value.adapter.decode(bytes))
    // The unknown field is appended after the encoded bytes, where both writers put unknown
    // fields.
    val withUnknown = Buffer().write(bytes).write(UNKNOWN).readByteString()
    val decoded = value.adapter.decode(withUnknown)
    // Only the appended bytes may end up in unknownFields, so every known field must have been
    // recognised.
    assertEquals(UNKNOWN, decoded.unknownFields)
    // Re-encoding must reproduce the input exactly, known fields plus the trailing unknown bytes.
    assertEquals(withUnknown, decoded.adapter.encodeByteString(decoded))
    return bytes
}
