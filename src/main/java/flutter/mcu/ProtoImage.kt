package flutter.mcu

import g6.e_2
import m0.d_2
import m0.i_2
import m0.k_2
import m0.m
import m0.n
import m0.p_2
import m0.q_2

/**
 * slot and hash are nullable and so track presence: null means absent, while an explicit 0 slot or
 * empty hash is a distinct value. image and data_ have no presence and default to 0 and e_2.i.
 */
class ProtoImage(
  val image: Int = 0,
  val slot: Int? = null,
  val hash: e_2? = null,
  val data_: e_2 = e_2.i,
  unknownFields: e_2 = e_2.i
) : i_2<ProtoImage>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoImage) return false
    if (b() != other.b()) return false
    if (image != other.image) return false
    if (slot != other.slot) return false
    if (hash != other.hash) return false
    if (data_ != other.data_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = g
    if (result == 0) {
      result = b().hashCode()
      result = result * 37 + image.hashCode()
      // A null field adds 0 to the hash.
      result = result * 37 + (slot?.hashCode() ?: 0)
      result = result * 37 + (hash?.hashCode() ?: 0)
      result = result * 37 + data_.hashCode()
      g = result
    }
    return result
  }

  override fun toString(): String = buildList {
    this += "image=${image}"
    // Absent fields are left out of the text rather than printed as null.
    if (slot != null) this += "slot=${slot}"
    if (hash != null) this += "hash=${hash}"
    this += "data_=${data_}"
  }.joinToString(prefix = "ProtoImage{", separator = ", ", postfix = "}")

  companion object {
    @JvmField
    val ADAPTER: k_2<ProtoImage> = object : k_2<ProtoImage>(
      d_2.LENGTH_DELIMITED, 
      ProtoImage::class, 
      "type.googleapis.com/ProtoImage", 
      q_2.PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      override fun c(reader: m): ProtoImage {
        var image: Int = 0
        var slot: Int? = null
        var hash: e_2? = null
        var data_: e_2 = e_2.i
        // d() opens the message; g() returns the next tag, or -1 once the message ends
        val token = reader.d()
        while (true) {
          val tag = reader.g()
          if (tag == -1) break
          when (tag) {
            1 -> image = k_2.k.c(reader)
            // slot becomes non-null only when tag 2 is present, even if the value read is 0.
            2 -> slot = k_2.k.c(reader)
            3 -> hash = k_2.I.c(reader)
            4 -> data_ = k_2.I.c(reader)
            else -> reader.m(tag)
          }
        }
        val unknownFields = reader.e(token)
        return ProtoImage(
          image = image,
          slot = slot,
          hash = hash,
          data_ = data_,
          unknownFields = unknownFields
        )
      }

      override fun f(writer: n, `value`: ProtoImage) {
        if (`value`.image != 0) k_2.k.i(writer, 1, `value`.image)
        // Unlike image and data_, slot and hash have no default check, so a slot of 0 is still
        // passed to the writer.
        k_2.k.i(writer, 2, `value`.slot)
        k_2.I.i(writer, 3, `value`.hash)
        if (`value`.data_ != e_2.i) k_2.I.i(writer, 4, `value`.data_)
        writer.a(`value`.b())
      }

      override fun g(writer: p_2, `value`: ProtoImage) {
        writer.f(`value`.b())
        if (`value`.data_ != e_2.i) k_2.I.j(writer, 4,
            `value`.data_)
        k_2.I.j(writer, 3, `value`.hash)
        k_2.k.j(writer, 2, `value`.slot)
        if (`value`.image != 0) k_2.k.j(writer, 1, `value`.image)
      }

      override fun k(`value`: ProtoImage): Int {
        var size = `value`.b().t()
        if (`value`.image != 0) size += k_2.k.l(1, `value`.image)
        // Counted under the same rule as in f, with no default check.
        size += k_2.k.l(2, `value`.slot)
        size += k_2.I.l(3, `value`.hash)
        if (`value`.data_ != e_2.i) size += k_2.I.l(4,
            `value`.data_)
        return size
      }
    }
  }
}
