/*
 * Wraps one string in a protobuf message whose companion ADAPTER sizes, encodes, decodes and
 * redacts it. An empty string is the proto3 default, so both encoders and encodedSize skip it, and
 * decode starts from it. The two writers must emit the same bytes, with unknown fields after the
 * string, and encodedSize must equal their length.
 */
package flutter.mcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * One log line read from a device. Proto3 message: an empty message is never written, so it
 * decodes back as "".
 */
class ProtoLogMessage(
    val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProtoLogMessage, Nothing>(ADAPTER, unknownFields) {
    // This message has no builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProtoLogMessage) return false
        // Unknown bytes count toward equality. Redact them first to compare only the text.
        if (unknownFields != other.unknownFields) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + message.hashCode()
            // The cached hash stays in the base class and is recomputed only while it is 0.
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The text passes through Wire's sanitize before being embedded, because it is arbitrary
        // device output.
        result += """message=${sanitize(message)}"""
        return result.joinToString(
            prefix = "ProtoLogMessage{",
            separator = ", ",
            postfix = "}",
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProtoLogMessage> = object : ProtoAdapter<ProtoLogMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            ProtoLogMessage::class, 
            "type.googleapis.com/ProtoLogMessage", 
            PROTO_3, 
            null, 
            "flutter_mcu.proto"
        ) {
            override fun encodedSize(value: ProtoLogMessage): Int {
                var size = value.unknownFields.size
                // STRING sizes the UTF-8 byte count, not the character count. For example, "boot"
                // takes one key byte, one length byte and 4 bytes, 6 in all.
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ProtoLogMessage) {
                // The "" check leaves the field out entirely, so an empty line and an absent one
                // encode to the same nothing.
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields from last to first, unknown fields first.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ProtoLogMessage) {
                writer.writeBytes(value.unknownFields)
                // The reverse writer is only correct if encodedSize and the forward writer skip
                // the same empty value.
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ProtoLogMessage {
                var message: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // STRING decodes the length-prefixed bytes as UTF-8.
                        1 -> message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProtoLogMessage(
                    message = message,
                    unknownFields = unknownFields
                )
            }

            // The log text is kept and only the unknown bytes are cleared, so redacting does not
            // hide message content.
            override fun redact(value: ProtoLogMessage): ProtoLogMessage = ProtoLogMessage(
                message = value.message,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
