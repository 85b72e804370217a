/*
 * Defines a proto3 message holding a uuid, a done flag and optional nested ProtoError and
 * ProgressUpdate values, together with the Wire ProtoAdapter that converts it to and from protobuf
 * bytes. The adapter's encodedSize, both encode methods and decode all use field numbers 1 to 4.
 * Any field still at its default (empty string, false or null) is left out of the bytes. Tags that
 * decode does not recognize are kept in unknownFields and written back after the known fields, so
 * a decode followed by an encode keeps them. Equality and the cached hash take those bytes into
 * account.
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
 * Every constructor argument has its proto3 default, so ProgressUpdateStreamArg() equals the
 * result of decoding empty bytes.
 */
class ProgressUpdateStreamArg(
    val uuid: String = "",
    val done: Boolean = false,
    val error: ProtoError? = null,
    val progressUpdate: ProgressUpdate? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProgressUpdateStreamArg, Nothing>(ADAPTER, unknownFields) {
    // This message has no builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProgressUpdateStreamArg) return false
        // Unknown bytes are compared first, so two values with the same four known fields are
        // still unequal if they were decoded from bytes carrying different extra tags.
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (done != other.done) return false
        if (error != other.error) return false
        if (progressUpdate != other.progressUpdate) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is the cache kept by Message, where 0 means not yet computed. A hash that
        // really comes out as 0 is therefore recomputed on each call. A null nested field adds 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uuid.hashCode()
            result = result * 37 + done.hashCode()
            result = result * 37 + (error?.hashCode() ?: 0)
            result = result * 37 + (progressUpdate?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes characters such as commas and braces in uuid so the layout stays
        // readable. uuid and done always print, while nested fields print only when set. For
        // example, uuid "ab" with done false prints ProtoProgressUpdateStreamArg{uuid=ab,
        // done=false}.
        result += """uuid=${sanitize(uuid)}"""
        result += """done=$done"""
        if (error != null) result += """error=$error"""
        if (progressUpdate != null) result += """progressUpdate=$progressUpdate"""
        return result.joinToString(
            prefix = "ProtoProgressUpdateStreamArg{",
            separator = ", ",
            postfix = "}",
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProgressUpdateStreamArg> = object : ProtoAdapter<ProgressUpdateStreamArg>(
            FieldEncoding.LENGTH_DELIMITED, 
            ProgressUpdateStreamArg::class, 
            "type.googleapis.com/ProtoProgressUpdateStreamArg", 
            PROTO_3, 
            null, 
            "flutter_mcu.proto"
        ) {
            // This must count exactly the fields that encode writes. For example, uuid "ab" with
            // done true gives 1 key byte, 1 length byte and 2 text bytes, plus 1 key byte and 1
            // value byte, so 6 bytes in all.
            override fun encodedSize(value: ProgressUpdateStreamArg): Int {
                var size = value.unknownFields.size
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.done != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.done)
                if (value.error != null) size += ProtoError.ADAPTER.encodedSizeWithTag(3, value.error)
                if (value.progressUpdate != null) size += ProgressUpdate.ADAPTER.encodedSizeWithTag(4, value.progressUpdate)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ProgressUpdateStreamArg) {
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.done != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.done)
                if (value.error != null) ProtoError.ADAPTER.encodeWithTag(writer, 3, value.error)
                if (value.progressUpdate != null) ProgressUpdate.ADAPTER.encodeWithTag(writer, 4, value.progressUpdate)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields from last to first.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ProgressUpdateStreamArg) {
                // The reverse writer fills its buffer from the end, so writing unknown fields
                // first and then fields 4 down to 1 gives the same byte order as the forward
                // encode.
                writer.writeBytes(value.unknownFields)
                if (value.progressUpdate != null) ProgressUpdate.ADAPTER.encodeWithTag(writer, 4, value.progressUpdate)
                if (value.error != null) ProtoError.ADAPTER.encodeWithTag(writer, 3, value.error)
                if (value.done != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.done)
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ProgressUpdateStreamArg {
                var uuid: String = ""
                var done: Boolean = false
                var error: ProtoError? = null
                var progressUpdate: ProgressUpdate? = null
                // forEachTag runs the block once per tag and returns the bytes that
                // readUnknownField collected. If a tag repeats, the later value replaces the
                // earlier one, including for nested messages. Absent tags leave the defaults
                // above.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> done = ProtoAdapter.BOOL.decode(reader)
                        3 -> error = ProtoError.ADAPTER.decode(reader)
                        4 -> progressUpdate = ProgressUpdate.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProgressUpdateStreamArg(
                    uuid = uuid,
                    done = done,
                    error = error,
                    progressUpdate = progressUpdate,
                    unknownFields = unknownFields
                )
            }

            // Keeps uuid and done, redacts the nested messages through their own adapters, and
            // drops unknown fields.
            override fun redact(value: ProgressUpdateStreamArg): ProgressUpdateStreamArg = ProgressUpdateStreamArg(
                uuid = value.uuid,
                done = value.done,
                error = value.error?.let(ProtoError.ADAPTER::redact),
                progressUpdate = value.progressUpdate?.let(ProgressUpdate.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
