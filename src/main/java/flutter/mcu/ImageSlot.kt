/*
 * Represents one image slot as a proto3 message and converts it to and from the protobuf wire
 * format through the Wire library. The companion ADAPTER holds all the codec logic. Its decode
 * method fills local defaults from tagged fields, and its forward and reverse encoders skip
 * default values so that zero, false and empty fields cost no bytes. Its encodedSize method
 * mirrors those same skip rules. Unknown tags survive a decode and re-encode round trip in
 * unknownFields, and equals, hashCode and toString all read the same nine fields.
 */
package flutter.mcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Immutable value type whose defaults match proto3 zero values. Because of this, a message with no
 * fields set on the wire decodes to the same object as ImageSlot().
 */
class ImageSlot(
  val imageId: Long = 0L,
  val slot: Long = 0L,
  val version: String? = null,
  val hash: ByteString = ByteString.EMPTY,
  val bootable: Boolean = false,
  val pending: Boolean = false,
  val confirmed: Boolean = false,
  val active: Boolean = false,
  val permanent: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ImageSlot, Nothing>(ADAPTER, unknownFields){
  companion object {
    /**
     * Exposed as a static field so Java callers and ListImagesResponse can share one adapter
     * instance. Field numbers 1 to 9 used below must stay in step across decode, both encoders and
     * encodedSize.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ImageSlot> = object : ProtoAdapter<ImageSlot>(
      FieldEncoding.LENGTH_DELIMITED, 
      ImageSlot::class, 
      "type.googleapis.com/ProtoImageSlot", 
      Syntax.PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      // Each field starts at its proto3 default and is overwritten when its tag appears, so a tag
      // that repeats keeps its last value. nextTag returns -1 when the message ends.
      override fun decode(reader: ProtoReader): ImageSlot {
        var imageIdVal: Long = 0L
        var slotVal: Long = 0L
        var versionVal: String? = null
        var hashVal = ByteString.EMPTY
        var bootableVal = false
        var pendingVal = false
        var confirmedVal = false
        var activeVal = false
        var permanentVal = false
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          // Unrecognised tags are read and buffered rather than dropped, so fields added by a
          // newer schema are written back out on re-encode.
          when (tag) {
            1 -> imageIdVal = ProtoAdapter.UINT64.decode(reader)
            2 -> slotVal = ProtoAdapter.UINT64.decode(reader)
            3 -> versionVal = ProtoAdapter.STRING.decode(reader)
            4 -> hashVal = ProtoAdapter.BYTES.decode(reader)
            5 -> bootableVal = ProtoAdapter.BOOL.decode(reader)
            6 -> pendingVal = ProtoAdapter.BOOL.decode(reader)
            7 -> confirmedVal = ProtoAdapter.BOOL.decode(reader)
            8 -> activeVal = ProtoAdapter.BOOL.decode(reader)
            9 -> permanentVal = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The buffered unknown bytes are collected here with the token from beginMessage, so this
        // must come after the loop has consumed every tag.
        return ImageSlot(
          imageId = imageIdVal,
          slot = slotVal,
          version = versionVal,
          hash = hashVal,
          bootable = bootableVal,
          pending = pendingVal,
          confirmed = confirmedVal,
          active = activeVal,
          permanent = permanentVal,
          unknownFields = reader.endMessageAndGetUnknownFields(token),
        )
      }

      // Writes fields in ascending field-number order. Each field other than version is written
      // only when it differs from its default, so for example slot = 0 adds nothing to the output.
      override fun encode(writer: ProtoWriter, value: ImageSlot) {
        if (value.imageId != 0L) {
          ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.imageId)
        }
        if (value.slot != 0L) {
          ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.slot)
        }
        // Version is nullable and is passed on without a default check, so a present empty string
        // is still written with tag 3.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
        if (value.hash != ByteString.EMPTY) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.hash)
        }
        if (value.bootable) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.bootable)
        }
        if (value.pending) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.pending)
        }
        if (value.confirmed) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.confirmed)
        }
        if (value.active) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.active)
        }
        if (value.permanent) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.permanent)
        }
        // Unknown fields go last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from the end toward the start. Writing unknown fields
      // first and then tags 9 down to 1 yields the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: ImageSlot) {
        writer.writeBytes(value.unknownFields)
        if (value.permanent) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.permanent)
        }
        if (value.active) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.active)
        }
        if (value.confirmed) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.confirmed)
        }
        if (value.pending) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.pending)
        }
        if (value.bootable) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.bootable)
        }
        if (value.hash != ByteString.EMPTY) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.hash)
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
        if (value.slot != 0L) {
          ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.slot)
        }
        if (value.imageId != 0L) {
          ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.imageId)
        }
      }

      // Must apply exactly the same skip conditions as encode. A parent such as ListImagesResponse
      // uses this size as the length prefix, so any mismatch corrupts the enclosing message.
      override fun encodedSize(value: ImageSlot): Int {
        var size = value.unknownFields.size
        if (value.imageId != 0L) {
          size = size + ProtoAdapter.UINT64.encodedSizeWithTag(1, value.imageId)
        }
        if (value.slot != 0L) {
          size = size + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.slot)
        }
        size = size + ProtoAdapter.STRING.encodedSizeWithTag(3, value.version)
        if (value.hash != ByteString.EMPTY) {
          size = size + ProtoAdapter.BYTES.encodedSizeWithTag(4, value.hash)
        }
        if (value.bootable) {
          size = size + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.bootable)
        }
        if (value.pending) {
          size = size + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.pending)
        }
        if (value.confirmed) {
          size = size + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.confirmed)
        }
        if (value.active) {
          size = size + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.active)
        }
        if (value.permanent) {
          size = size + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.permanent)
        }
        return size
      }

      // No field here is treated as sensitive, so redaction copies every value and only discards
      // the unknown fields.
      override fun redact(value: ImageSlot): ImageSlot = ImageSlot(
        imageId = value.imageId,
        slot = value.slot,
        version = value.version,
        hash = value.hash,
        bootable = value.bootable,
        pending = value.pending,
        confirmed = value.confirmed,
        active = value.active,
        permanent = value.permanent,
        unknownFields = ByteString.EMPTY,
      )
    }
  }

  // Builders are not generated for this message.
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Unknown fields take part in equality, so two slots with identical known fields but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is ImageSlot) {
      return false
    }
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (imageId != other.imageId) {
      return false
    }
    if (slot != other.slot) {
      return false
    }
    if (version != other.version) {
      return false
    }
    if (hash != other.hash) {
      return false
    }
    if (bootable != other.bootable) {
      return false
    }
    if (pending != other.pending) {
      return false
    }
    if (confirmed != other.confirmed) {
      return false
    }
    if (active != other.active) {
      return false
    }
    if (permanent != other.permanent) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash in the base class as not yet computed. Each step multiplies by 37
    // and adds the next field, for example 2 * 37 + 5 = 79.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + imageId.hashCode()
      result = result * 37 + slot.hashCode()
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + hash.hashCode()
      result = result * 37 + bootable.hashCode()
      result = result * 37 + pending.hashCode()
      result = result * 37 + confirmed.hashCode()
      result = result * 37 + active.hashCode()
      result = result * 37 + permanent.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val list = mutableListOf<String>()
    // The label "image" is printed for the imageId field. Version is left out entirely when null
    // and is passed through sanitize when present.
    list.add("image=$imageId")
    list.add("slot=$slot")
    version?.let { list.add("version=${sanitize(it)}") }
    list.add("hash=$hash")
    list.add("bootable=$bootable")
    list.add("pending=$pending")
    list.add("confirmed=$confirmed")
    list.add("active=$active")
    list.add("permanent=$permanent")
    return list.joinToString(prefix = "ProtoImageSlot{", separator = ", ", postfix = "}")
  }
}
