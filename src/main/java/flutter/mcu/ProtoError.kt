/*
 * Models an error message with one string field, tag 1, and turns it to and from protobuf bytes
 * through the companion ADAPTER. decode collects tag 1 and keeps every other tag as unknown
 * fields. Both encode methods and encodedSize skip an empty description, so a default ProtoError
 * encodes to nothing but its unknown fields. equals and hashCode both cover the unknown fields,
 * and redact drops only them.
 */
package flutter.mcu

import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize

class ProtoError(
  val localizedDescription: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProtoError, Nothing>(ADAPTER, unknownFields) {
  /**
   * Messages are built only through the constructor; asking for a builder always throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoError) return false
    // Unknown fields count, so two errors with the same description but different unread tags are
    // not equal.
    if (unknownFields != other.unknownFields) return false
    if (localizedDescription != other.localizedDescription) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash, with 0 meaning not yet computed, so a message whose hash works out to 0
    // is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + localizedDescription.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String = buildList {
    this += "localizedDescription=${sanitize(localizedDescription)}"
  }.joinToString(prefix = "ProtoError{", separator = ", ", postfix = "}")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProtoError> = object : ProtoAdapter<ProtoError>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProtoError::class, 
      "type.googleapis.com/ProtoError", 
      Syntax.PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      override fun decode(reader: ProtoReader): ProtoError {
        var localizedDescription: String = ""
        // beginMessage() opens the message; nextTag() returns the next tag, or -1 once the message ends
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          if (tag == 1) {
            // If tag 1 appears twice, the later string replaces the earlier one.
            localizedDescription = ProtoAdapter.STRING.decode(reader)
          } else {
            reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ProtoError(
          localizedDescription = localizedDescription,
          unknownFields = unknownFields
        )
      }

      override fun encode(writer: ProtoWriter, `value`: ProtoError) {
        // An empty description is the proto3 default and is left out, and it decodes back to the
        // same empty string. For "ab" the field takes 4 bytes: key 0x0A, length 2, then the two
        // bytes.
        if (`value`.localizedDescription != "") 
            ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.localizedDescription)
        writer.writeBytes(`value`.unknownFields)
      }

      // Writes the same fields as encode(ProtoWriter) in the opposite order, unknown fields first. Keep the two
      // mirrored when adding a field.
      override fun encode(writer: ReverseProtoWriter, `value`: ProtoError) {
        writer.writeBytes(`value`.unknownFields)
        if (`value`.localizedDescription != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.localizedDescription)
      }

      override fun encodedSize(`value`: ProtoError): Int {
        var size = `value`.unknownFields.size
        // Must use the same empty check as both encoders, or the reported size will not match the
        // bytes written.
        if (`value`.localizedDescription != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.localizedDescription)
        return size
      }

      // Keeps the description as it is and drops only the unknown fields.
      override fun redact(`value`: ProtoError): ProtoError = ProtoError(
        localizedDescription = `value`.localizedDescription,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
