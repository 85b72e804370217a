/*
 * Defines a proto3 message with a uuid string in field 1 and a clearLogs flag in field 2, together
 * with the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Each field is written
 * only when it differs from its default, so ReadLogCallArguments() encodes to no bytes apart from
 * any unknown fields. On decode, unrecognized tags are kept as unknownFields. They are written
 * back after the known fields and count toward equality and hashing.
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

class ReadLogCallArguments(
    val uuid: String = "",
    val clearLogs: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReadLogCallArguments, Nothing>(ADAPTER, unknownFields) {
    // This message has no builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReadLogCallArguments) return false
        // Values decoded from bytes with different unrecognized tags compare unequal even when
        // uuid and clearLogs match.
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (clearLogs != other.clearLogs) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in Message's hashCode slot, where 0 marks it as not yet computed.
        // The fields are folded in the same order that equals compares them.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + clearLogs.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields always print, even at their defaults. For example, an empty uuid with
        // clearLogs true prints ProtoReadLogCallArguments{uuid=, clearLogs=true}.
        result += """uuid=${sanitize(uuid)}"""
        result += """clearLogs=$clearLogs"""
        return result.joinToString(
            prefix = "ProtoReadLogCallArguments{",
            separator = ", ",
            postfix = "}",
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReadLogCallArguments> = object : ProtoAdapter<ReadLogCallArguments>(
            FieldEncoding.LENGTH_DELIMITED, 
            ReadLogCallArguments::class, 
            "type.googleapis.com/ProtoReadLogCallArguments", 
            PROTO_3, 
            null, 
            "flutter_mcu.proto"
        ) {
            // For example, an empty uuid with clearLogs true gives 1 key byte plus 1 value byte,
            // so 2 bytes. With both fields at their defaults, only the unknown bytes count.
            override fun encodedSize(value: ReadLogCallArguments): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.clearLogs != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.clearLogs)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ReadLogCallArguments) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.clearLogs != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.clearLogs)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields from last to first.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ReadLogCallArguments) {
                // Fields are written last to first so that the buffer, which fills from the end,
                // reads field 1, then field 2, then the unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.clearLogs != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.clearLogs)
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ReadLogCallArguments {
                var uuid: String = ""
                var clearLogs: Boolean = false
                // A repeated tag overwrites the earlier value, and any tag other than 1 or 2 goes
                // into the returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> clearLogs = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReadLogCallArguments(
                    uuid = uuid,
                    clearLogs = clearLogs,
                    unknownFields = unknownFields
                )
            }

            // There is no nested message to redact, so only the unknown fields are dropped.
            override fun redact(value: ReadLogCallArguments): ReadLogCallArguments = ReadLogCallArguments(
                uuid = value.uuid,
                clearLogs = value.clearLogs,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
