package flutter.mcu

import g6.e_2
import m0.d_2
import m0.i_2
import m0.k_2
import m0.m
import m0.n
import m0.p_2
import m0.q_2
import n0.b_2

/**
 * Message with one string field, tag 1. Bytes under any other tag go into unknownFields, which
 * also count in equals and hashCode.
 */
class ProtoError(
  val localizedDescription: String = "",
  unknownFields: e_2 = e_2.i
) : i_2<ProtoError>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoError) return false
    if (b() != other.b()) return false
    if (localizedDescription != other.localizedDescription) return false
    return true
  }

  override fun hashCode(): Int {
    // g caches the hash, with 0 meaning not yet computed, so a message whose hash works out to 0
    // is recomputed on every call.
    var result = g
    if (result == 0) {
      result = b().hashCode()
      result = result * 37 + localizedDescription.hashCode()
      g = result
    }
    return result
  }

  override fun toString(): String = buildList {
    this += "localizedDescription=${b_2.b(localizedDescription)}"
  }.joinToString(prefix = "ProtoError{", separator = ", ", postfix = "}")

  companion object {
    @JvmField
    val ADAPTER: k_2<ProtoError> = object : k_2<ProtoError>(
      d_2.LENGTH_DELIMITED, 
      ProtoError::class, 
      "type.googleapis.com/ProtoError", 
      q_2.PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      override fun c(reader: m): ProtoError {
        var localizedDescription: String = ""
        // d() opens the message; g() returns the next tag, or -1 once the message ends
        val token = reader.d()
        while (true) {
          val tag = reader.g()
          if (tag == -1) break
          if (tag == 1) {
            localizedDescription = k_2.J.c(reader)
          } else {
            reader.m(tag)
          }
        }
        val unknownFields = reader.e(token)
        return ProtoError(
          localizedDescription = localizedDescription,
          unknownFields = unknownFields
        )
      }

      override fun f(writer: n, `value`: ProtoError) {
        // An empty description is the proto3 default and is not written, so it decodes back as "".
        if (`value`.localizedDescription != "") 
            k_2.J.i(writer, 1, `value`.localizedDescription)
        writer.a(`value`.b())
      }

      // Writes the same fields as f in the opposite order, unknown fields first. Keep the two
      // mirrored when adding a field.
      override fun g(writer: p_2, `value`: ProtoError) {
        writer.f(`value`.b())
        if (`value`.localizedDescription != "") k_2.J.j(writer, 1, `value`.localizedDescription)
      }

      override fun k(`value`: ProtoError): Int {
        var size = `value`.b().t()
        if (`value`.localizedDescription != "") size +=
            k_2.J.l(1, `value`.localizedDescription)
        return size
      }
    }
  }
}
