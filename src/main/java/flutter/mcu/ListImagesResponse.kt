/*
 * Models a reply that carries a uuid, an existing flag and a repeated list of ImageSlot messages,
 * encoded as a proto3 message with Wire. Its adapter decodes each repeated entry by delegating to
 * ImageSlot.ADAPTER and appends it in wire order. Its encoders and encodedSize delegate the list
 * to the same adapter's repeated form, so changes to ImageSlot encoding flow through here. The
 * constructor's list is copied into an immutable images property, which every other method then
 * reads.
 */
package flutter.mcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The images constructor parameter is not a property itself; it is copied into the images property
 * declared below the companion.
 */
class ListImagesResponse(
  val uuid: String = "",
  val existing: Boolean = false,
  images: List<ImageSlot> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListImagesResponse, Nothing>(ADAPTER, unknownFields){
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListImagesResponse> = object : ProtoAdapter<ListImagesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListImagesResponse::class, 
      "type.googleapis.com/ProtoListImagesResponse", 
      Syntax.PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      // The mutable list collects every tag 3 occurrence, so two ImageSlot entries on the wire
      // give a list of size two in the same order. It is only handed to the constructor, which
      // copies it.
      override fun decode(reader: ProtoReader): ListImagesResponse {
        var uuidVal: String = ""
        var existingVal = false
        val imagesList = mutableListOf<ImageSlot>()
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when {
            tag == -1 -> break
            tag == 1 -> {
              uuidVal = ProtoAdapter.STRING.decode(reader)
            }
            tag == 2 -> {
              existingVal = ProtoAdapter.BOOL.decode(reader)
            }
            tag == 3 -> {
              // Each element is decoded as a nested length-delimited message by the shared
              // ImageSlot adapter, including its own unknown fields.
              imagesList.add(ImageSlot.ADAPTER.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ListImagesResponse(
          uuid = uuidVal,
          existing = existingVal,
          images = imagesList,
          unknownFields = reader.endMessageAndGetUnknownFields(token),
        )
      }

      // Uuid and existing are skipped at their defaults. The repeated adapter writes one tag 3
      // record per element, so an empty list contributes no bytes.
      override fun encode(writer: ProtoWriter, value: ListImagesResponse) {
        if (value.uuid != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        }
        if (value.existing) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.existing)
        }
        ImageSlot.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.images)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse field order for the back-to-front writer, so the final bytes match the
      // forward encoder's uuid, existing, images, unknown order.
      override fun encode(writer: ReverseProtoWriter, value: ListImagesResponse) {
        writer.writeBytes(value.unknownFields)
        ImageSlot.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.images)
        if (value.existing) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.existing)
        }
        if (value.uuid != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
        }
      }

      // Follows the same default skipping as encode. The list size is the sum of the tagged,
      // length-prefixed size of each ImageSlot.
      override fun encodedSize(value: ListImagesResponse): Int {
        var size = value.unknownFields.size
        if (value.uuid != "") {
          size = size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
        }
        if (value.existing) {
          size = size + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.existing)
        }
        size = size + ImageSlot.ADAPTER.asRepeated().encodedSizeWithTag(3, value.images)
        return size
      }

      // Redacts each nested slot through its adapter, which also clears the unknown fields of
      // every element, not just the top-level ones.
      override fun redact(value: ListImagesResponse): ListImagesResponse = ListImagesResponse(
        uuid = value.uuid,
        existing = value.existing,
        images = value.images.redactElements(ImageSlot.ADAPTER),
        unknownFields = ByteString.EMPTY,
      )
    }
  }

  /**
   * Copying here keeps later changes to the caller's list from reaching this message, which
   * matters because the cached hashCode assumes the fields never change.
   */
  val images: List<ImageSlot> = immutableCopyOf("images", images)

  // Builders are not generated for this message.
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is ListImagesResponse) {
      return false
    }
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (uuid != other.uuid) {
      return false
    }
    if (existing != other.existing) {
      return false
    }
    if (images != other.images) {
      return false
    }
    return true
  }

  /**
   * The hash covers the list by value, so it depends on the cached hashes of every ImageSlot
   * element.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uuid.hashCode()
      result = result * 37 + existing.hashCode()
      result = result * 37 + images.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Uuid is always printed, even when empty, while images is omitted when the list has no
   * elements.
   */
  override fun toString(): String {
    val list = mutableListOf<String>()
    list.add("uuid=${sanitize(uuid)}")
    list.add("existing=$existing")
    if (images.isNotEmpty()) {
      list.add("images=$images")
    }
    return list.joinToString(prefix = "ProtoListImagesResponse{", separator = ", ", postfix = "}")
  }
}
