/*
 * Holds two 64-bit counters and hand-writes their protobuf wire form. The companion ADAPTER is the
 * single path for sizing, both writers, decoding and redaction, and Message routes equals and
 * toString users through it. encodedSize must agree byte for byte with what either encode
 * produces, because callers size buffers from it. Each encoder skips a zero field, and decode
 * starts from zero, so a zero value round-trips without being written.
 */
package flutter.mcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import java.io.IOException
import okio.ByteString

/**
 * One step of an image upload's progress. Proto3 message: a bytesSent or imageSize of 0 is never
 * written, so it decodes back as the default.
 */
class ProgressUpdate(
    val bytesSent: Long = 0L,
    val imageSize: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ProgressUpdate, Nothing>(ADAPTER, unknownFields) {
    // This message has no builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

    /**
     * Unknown bytes take part in equality, so two updates with equal counters but different
     * unknown fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProgressUpdate) return false
        if (unknownFields != other.unknownFields) return false
        if (bytesSent != other.bytesSent) return false
        if (imageSize != other.imageSize) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, with 0 meaning not yet computed. A result that
        // happens to be 0 is therefore recomputed on each call, but it stays correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The multiplier 37 folds each field into the running hash in declaration order.
            result = result * 37 + bytesSent.hashCode()
            result = result * 37 + imageSize.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The values are printed as plain numbers, and toString uses the prefix
        // ProtoProgressUpdate, which is what the stream-argument test expects inside its nested
        // output.
        result += """bytesSent=$bytesSent"""
        result += """imageSize=$imageSize"""
        return result.joinToString(
            prefix = "ProtoProgressUpdate{",
            separator = ", ",
            postfix = "}",
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProgressUpdate> = object : ProtoAdapter<ProgressUpdate>(
            FieldEncoding.LENGTH_DELIMITED, 
            ProgressUpdate::class, 
            "type.googleapis.com/ProtoProgressUpdate", 
            PROTO_3, 
            null, 
            "flutter_mcu.proto"
        ) {
            // Unknown bytes are counted as-is. For example, bytesSent 512 and imageSize 4096 each
            // take a one-byte key plus a two-byte varint, giving 6.
            override fun encodedSize(value: ProgressUpdate): Int {
                var size = value.unknownFields.size
                // INT64 writes a negative value as a ten-byte varint, so a negative counter costs
                // 11 bytes with its key.
                if (value.bytesSent != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.bytesSent)
                if (value.imageSize != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.imageSize)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: ProgressUpdate) {
                if (value.bytesSent != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.bytesSent)
                if (value.imageSize != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.imageSize)
                // Unknown bytes kept from a decode are written after the known fields, which keeps
                // a decode-then-encode cycle byte-identical.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer takes the fields from last to first, unknown fields first.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: ProgressUpdate) {
                // Because this writer builds from the end, writing unknown fields here puts them
                // last in the output. The known fields then come out as tag 1 before tag 2,
                // matching the forward writer.
                writer.writeBytes(value.unknownFields)
                if (value.imageSize != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.imageSize)
                if (value.bytesSent != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.bytesSent)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): ProgressUpdate {
                var bytesSent: Long = 0L
                var imageSize: Long = 0L
                // forEachTag returns the bytes of every field handed to readUnknownField. If a tag
                // repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> bytesSent = ProtoAdapter.INT64.decode(reader)
                        2 -> imageSize = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProgressUpdate(
                    bytesSent = bytesSent,
                    imageSize = imageSize,
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so both counters are kept and only the unknown
            // bytes are dropped.
            override fun redact(value: ProgressUpdate): ProgressUpdate = ProgressUpdate(
                bytesSent = value.bytesSent,
                imageSize = value.imageSize,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
