/*
 * Models an image record with a number, an optional slot, an optional hash and a data payload,
 * tags 1 to 4, and converts it to and from protobuf bytes through the companion ADAPTER. decode
 * fills locals from each tag, keeps unread tags as unknown fields, and builds the instance at the
 * end. The encoders and encodedSize drop image and data_ at their defaults but pass slot and hash
 * through with no check, so an explicit 0 slot or empty hash still reaches the wire. equals and
 * hashCode include the unknown fields.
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

/**
 * slot and hash are nullable and so track presence: null means absent, while an explicit 0 slot or
 * empty hash is a distinct value. image and data_ have no presence and default to 0 and ByteString.EMPTY.
 */
class ProtoImage(
  val image: Int = 0,
  val slot: Int? = null,
  val hash: ByteString? = null,
  val data_: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProtoImage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoImage) return false
    if (unknownFields != other.unknownFields) return false
    if (image != other.image) return false
    if (slot != other.slot) return false
    if (hash != other.hash) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image.hashCode()
      // A null slot adds 0, as does a slot of 0, so those two hash alike even though equals tells
      // them apart.
      result = result * 37 + (slot?.hashCode() ?: 0)
      result = result * 37 + (hash?.hashCode() ?: 0)
      result = result * 37 + data_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String = buildList {
    this += "image=${image}"
    // Absent slot and hash are left out of the text, so a null and an explicit value read
    // differently.
    if (slot != null) this += "slot=${slot}"
    if (hash != null) this += "hash=${hash}"
    this += "data_=${data_}"
  }.joinToString(prefix = "ProtoImage{", separator = ", ", postfix = "}")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProtoImage> = object : ProtoAdapter<ProtoImage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProtoImage::class, 
      "type.googleapis.com/ProtoImage", 
      Syntax.PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      override fun decode(reader: ProtoReader): ProtoImage {
        var image: Int = 0
        var slot: Int? = null
        var hash: ByteString? = null
        var data_: ByteString = ByteString.EMPTY
        // beginMessage() opens the message; nextTag() returns the next tag, or -1 once the message ends
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> image = ProtoAdapter.INT32.decode(reader)
            // Setting slot or hash here, even to 0 or an empty byte string, marks the field
            // present.
            2 -> slot = ProtoAdapter.INT32.decode(reader)
            3 -> hash = ProtoAdapter.BYTES.decode(reader)
            4 -> data_ = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ProtoImage(
          image = image,
          slot = slot,
          hash = hash,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      override fun encode(writer: ProtoWriter, `value`: ProtoImage) {
        // A negative image is written as a 10-byte varint, so image = -1 takes 11 bytes with its
        // key, while image = 1 takes 2.
        if (`value`.image != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, `value`.image)
        // Unlike image and data_, slot and hash get no default check, so a slot of 0 is written as
        // key 0x10 and value 0, two bytes, and decodes back as 0 instead of null.
        ProtoAdapter.INT32.encodeWithTag(writer, 2, `value`.slot)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, `value`.hash)
        if (`value`.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4, `value`.data_)
        writer.writeBytes(`value`.unknownFields)
      }

      // Calls run in the reverse order of encode(ProtoWriter) so that the written bytes come out
      // in the same order; a new field must be added to both, and to encodedSize.
      override fun encode(writer: ReverseProtoWriter, `value`: ProtoImage) {
        writer.writeBytes(`value`.unknownFields)
        if (`value`.data_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 4,
            `value`.data_)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, `value`.hash)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, `value`.slot)
        if (`value`.image != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, `value`.image)
      }

      override fun encodedSize(`value`: ProtoImage): Int {
        var size = `value`.unknownFields.size
        if (`value`.image != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, `value`.image)
        // Counted under the same rule as in encode(ProtoWriter), with no default check.
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, `value`.slot)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(3, `value`.hash)
        if (`value`.data_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(4,
            `value`.data_)
        return size
      }

      // Nothing here is redacted except the unknown fields; image, slot, hash and data_ are copied
      // as they are.
      override fun redact(`value`: ProtoImage): ProtoImage = ProtoImage(
        image = `value`.image,
        slot = `value`.slot,
        hash = `value`.hash,
        data_ = `value`.data_,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
