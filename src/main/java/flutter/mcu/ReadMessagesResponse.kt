/*
 * Defines a proto3 response holding a uuid and a list of ProtoLogMessage entries, together with
 * the Wire ProtoAdapter that converts it to and from bytes. The list is repeated field 2: each
 * entry is written as its own length-delimited record under tag 2, and decoding appends entries in
 * the order they arrive. An empty uuid and an empty list both write nothing. Unrecognized tags are
 * kept in unknownFields and written back after the known fields.
 */
package flutter.mcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

class ReadMessagesResponse(
    val uuid: String = "",
    protoLogMessage: List<ProtoLogMessage> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadMessagesResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * The list is stored through Wire's immutableCopyOf rather than as passed in, so the message
     * does not share the caller's list. equals and the cached hashCode rely on its contents not
     * changing.
     */
    val protoLogMessage: List<ProtoLogMessage> = immutableCopyOf("protoLogMessage", protoLogMessage)

    // This message has no builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReadMessagesResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        // List equality goes element by element and depends on order, so the same entries in a
        // different order make two responses unequal.
        if (protoLogMessage != other.protoLogMessage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + protoLogMessage.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """uuid=${sanitize(uuid)}"""
        // An empty list is left out, so a response with no entries prints only its uuid.
        if (protoLogMessage.isNotEmpty()) result += """protoLogMessage=$protoLogMessage"""
        return result.joinToString(
            prefix = "ProtoReadMessagesResponse{",
            separator = ", ",
            postfix = "}",
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReadMessagesResponse> = object : ProtoAdapter<ReadMessagesResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ReadMessagesResponse::class, 
            "type.googleapis.com/ProtoReadMessagesResponse", 
            PROTO_3, 
            null, 
            "flutter_mcu.proto"
        ) {
            override fun encodedSize(value: ReadMessagesResponse): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                // Each entry adds its own tag, length and body. For example, two entries whose
                // bodies are 3 bytes each add 2 × (1 + 1 + 3) = 10 bytes, and an empty list adds
                // 0.
                size += ProtoLogMessage.ADAPTER.asRepeated().encodedSizeWithTag(2, value.protoLogMessage)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ReadMessagesResponse) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                ProtoLogMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.protoLogMessage)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields from last to first.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ReadMessagesResponse) {
                writer.writeBytes(value.unknownFields)
                // Written between the unknown bytes and field 1 so that the filled buffer matches
                // the forward encode: uuid, then the entries, then unknown bytes.
                ProtoLogMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.protoLogMessage)
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ReadMessagesResponse {
                var uuid: String = ""
                val protoLogMessage = mutableListOf<ProtoLogMessage>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        // Each tag-2 record adds one entry, so entries scattered among other tags
                        // still end up in arrival order.
                        2 -> protoLogMessage += ProtoLogMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReadMessagesResponse(
                    uuid = uuid,
                    protoLogMessage = protoLogMessage,
                    unknownFields = unknownFields
                )
            }

            // redactElements runs ProtoLogMessage's redaction on each entry. uuid is kept and
            // unknown fields are dropped.
            override fun redact(value: ReadMessagesResponse): ReadMessagesResponse = ReadMessagesResponse(
                uuid = value.uuid,
                protoLogMessage = value.protoLogMessage.redactElements(ProtoLogMessage.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
