package flutter.mcu

import g6.e_2
import m0.c_2
import m0.d_2
import m0.i_2
import m0.k_2
import m0.m
import m0.n
import m0.p_2
import m0.q_2
import m0.r_2

/**
 * Every field is a proto3 scalar with no presence. 0, false, DISABLED and TEST_ONLY are both the
 * defaults and what an absent field decodes to, so a value equal to its default cannot be told
 * apart from one never set.
 */
class ProtoFirmwareUpgradeConfiguration(
  val estimatedSwapTimeMs: Long = 0L,
  val eraseAppSettings: Boolean = false,
  val pipelineDepth: Long = 0L,
  val byteAlignment: ByteAlignment = ProtoFirmwareUpgradeConfiguration.ByteAlignment.DISABLED,
  val reassemblyBufferSize: Long = 0L,
  val firmwareUpgradeMode: FirmwareUpgradeMode = ProtoFirmwareUpgradeConfiguration.FirmwareUpgradeMode.TEST_ONLY,
  unknownFields: e_2 = e_2.i
) : i_2<ProtoFirmwareUpgradeConfiguration>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoFirmwareUpgradeConfiguration) return false
    if (b() != other.b()) return false
    if (estimatedSwapTimeMs != other.estimatedSwapTimeMs) return false
    if (eraseAppSettings != other.eraseAppSettings) return false
    if (pipelineDepth != other.pipelineDepth) return false
    if (byteAlignment != other.byteAlignment) return false
    if (reassemblyBufferSize != other.reassemblyBufferSize) return false
    if (firmwareUpgradeMode != other.firmwareUpgradeMode) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in g; 0 means not yet computed.
    var result = g
    if (result == 0) {
      result = b().hashCode()
      result = result * 37 + estimatedSwapTimeMs.hashCode()
      result = result * 37 + eraseAppSettings.hashCode()
      result = result * 37 + pipelineDepth.hashCode()
      result = result * 37 + byteAlignment.hashCode()
      result = result * 37 + reassemblyBufferSize.hashCode()
      result = result * 37 + firmwareUpgradeMode.hashCode()
      g = result
    }
    return result
  }

  override fun toString(): String = buildList {
    this += "estimatedSwapTimeMs=${estimatedSwapTimeMs}"
    this += "eraseAppSettings=${eraseAppSettings}"
    this += "pipelineDepth=${pipelineDepth}"
    this += "byteAlignment=${byteAlignment}"
    this += "reassemblyBufferSize=${reassemblyBufferSize}"
    this += "firmwareUpgradeMode=${firmwareUpgradeMode}"
  }.joinToString(prefix = "ProtoFirmwareUpgradeConfiguration{", separator = ", ", postfix = "}")

  /**
   * The numbers, not the declaration order, are what goes on the wire, and changing one breaks
   * messages encoded with the old number. DISABLED must stay 0, since it is the adapter default
   * and the value f leaves out.
   */
  enum class ByteAlignment(
    override val `value`: Int
  ) : r_2 {
    DISABLED(0),
    TWO_BYTE(1),
    FOUR_BYTE(2),
    EIGHT_BYTE(3),
    SIXTEEN_BYTE(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: k_2<ByteAlignment> = object : c_2<ByteAlignment>(
        ByteAlignment::class, 
        q_2.PROTO_3, 
        DISABLED
      )
       {
        override fun u(`value`: Int) = ByteAlignment.fromValue(`value`)
      }

      /**
       * Returns null for any number outside 0..4, for example 5 or -1.
       */
      fun fromValue(`value`: Int): ByteAlignment? = when (`value`) {
        0 -> DISABLED
        1 -> TWO_BYTE
        2 -> FOUR_BYTE
        3 -> EIGHT_BYTE
        4 -> SIXTEEN_BYTE
        else -> null
      }
    }
  }

  /**
   * The same rules apply as for ByteAlignment. TEST_ONLY must stay 0, and f omits it, so a
   * configuration with TEST_ONLY carries no tag 6 at all.
   */
  enum class FirmwareUpgradeMode(
    override val `value`: Int
  ) : r_2 {
    TEST_ONLY(0),
    CONFIRM_ONLY(1),
    TEST_AND_CONFIRM(2),
    UPLOAD_ONLY(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: k_2<FirmwareUpgradeMode> = object : c_2<FirmwareUpgradeMode>(
        FirmwareUpgradeMode::class, 
        q_2.PROTO_3, 
        TEST_ONLY
      )
       {
        override fun u(`value`: Int) = FirmwareUpgradeMode.fromValue(`value`)
      }

      fun fromValue(`value`: Int): FirmwareUpgradeMode? = when (`value`) {
        0 -> TEST_ONLY
        1 -> CONFIRM_ONLY
        2 -> TEST_AND_CONFIRM
        3 -> UPLOAD_ONLY
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: k_2<ProtoFirmwareUpgradeConfiguration> = object :
        k_2<ProtoFirmwareUpgradeConfiguration>(
      d_2.LENGTH_DELIMITED, 
      ProtoFirmwareUpgradeConfiguration::class, 
      "type.googleapis.com/ProtoFirmwareUpgradeConfiguration", 
      q_2.PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      override fun c(reader: m): ProtoFirmwareUpgradeConfiguration {
        var estimatedSwapTimeMs: Long = 0L
        var eraseAppSettings: Boolean = false
        var pipelineDepth: Long = 0L
        var byteAlignment: ByteAlignment = ProtoFirmwareUpgradeConfiguration.ByteAlignment.DISABLED
        var reassemblyBufferSize: Long = 0L
        var firmwareUpgradeMode: FirmwareUpgradeMode =
            ProtoFirmwareUpgradeConfiguration.FirmwareUpgradeMode.TEST_ONLY
        // d() opens the message; g() returns the next tag, or -1 once the message ends
        val token = reader.d()
        while (true) {
          val tag = reader.g()
          if (tag == -1) break
          when (tag) {
            // Tags 1 and 3 are read with k_2.u but tag 5 with k_2.w. f, g and k must use the same
            // adapter for each tag or the encoding changes. If a tag repeats, the last value read
            // wins.
            1 -> estimatedSwapTimeMs = k_2.u.c(reader)
            2 -> eraseAppSettings = k_2.j.c(reader)
            3 -> pipelineDepth = k_2.u.c(reader)
            // On a number fromValue does not know, byteAlignment keeps DISABLED, or the value an
            // earlier tag 4 set, and e.e holds the raw number.
            4 -> try {
              byteAlignment = ByteAlignment.ADAPTER.c(reader)
            } catch (e: k_2.b_2) {
              // an enum value this version does not know is kept as an unknown field
              reader.a(tag, d_2.VARINT, e.e.toLong())
            }
            5 -> reassemblyBufferSize = k_2.w.c(reader)
            // Tag 6 uses the same fallback: firmwareUpgradeMode stays TEST_ONLY or its earlier
            // value.
            6 -> try {
              firmwareUpgradeMode = FirmwareUpgradeMode.ADAPTER.c(reader)
            } catch (e: k_2.b_2) {
              reader.a(tag, d_2.VARINT, e.e.toLong())
            }
            else -> reader.m(tag)
          }
        }
        val unknownFields = reader.e(token)
        return ProtoFirmwareUpgradeConfiguration(
          estimatedSwapTimeMs = estimatedSwapTimeMs,
          eraseAppSettings = eraseAppSettings,
          pipelineDepth = pipelineDepth,
          byteAlignment = byteAlignment,
          reassemblyBufferSize = reassemblyBufferSize,
          firmwareUpgradeMode = firmwareUpgradeMode,
          unknownFields = unknownFields
        )
      }

      // Each field is written only when it differs from its default, matching the checks in k.
      override fun f(writer: n, `value`: ProtoFirmwareUpgradeConfiguration) {
        if (`value`.estimatedSwapTimeMs != 0L) k_2.u.i(writer, 1,
            `value`.estimatedSwapTimeMs)
        if (`value`.eraseAppSettings != false) k_2.j.i(writer, 2,
            `value`.eraseAppSettings)
        if (`value`.pipelineDepth != 0L) k_2.u.i(writer, 3, `value`.pipelineDepth)
        if (`value`.byteAlignment != ByteAlignment.DISABLED) ByteAlignment.ADAPTER.i(writer, 4,
            `value`.byteAlignment)
        if (`value`.reassemblyBufferSize != 0L) k_2.w.i(writer, 5,
            `value`.reassemblyBufferSize)
        if (`value`.firmwareUpgradeMode != FirmwareUpgradeMode.TEST_ONLY)
            FirmwareUpgradeMode.ADAPTER.i(writer, 6, `value`.firmwareUpgradeMode)
        writer.a(`value`.b())
      }

      // Writes the same fields as f in reverse tag order, starting with unknown fields. A new
      // field needs its place in both.
      override fun g(writer: p_2, `value`: ProtoFirmwareUpgradeConfiguration) {
        writer.f(`value`.b())
        if (`value`.firmwareUpgradeMode != FirmwareUpgradeMode.TEST_ONLY)
            FirmwareUpgradeMode.ADAPTER.j(writer, 6, `value`.firmwareUpgradeMode)
        if (`value`.reassemblyBufferSize != 0L) k_2.w.j(writer, 5,
            `value`.reassemblyBufferSize)
        if (`value`.byteAlignment != ByteAlignment.DISABLED) ByteAlignment.ADAPTER.j(writer, 4,
            `value`.byteAlignment)
        if (`value`.pipelineDepth != 0L) k_2.u.j(writer, 3, `value`.pipelineDepth)
        if (`value`.eraseAppSettings != false) k_2.j.j(writer, 2,
            `value`.eraseAppSettings)
        if (`value`.estimatedSwapTimeMs != 0L) k_2.u.j(writer, 1,
            `value`.estimatedSwapTimeMs)
      }

      // Must apply exactly the same skip rules as f, or the size will not match the bytes written.
      override fun k(`value`: ProtoFirmwareUpgradeConfiguration): Int {
        var size = `value`.b().t()
        if (`value`.estimatedSwapTimeMs != 0L) size +=
            k_2.u.l(1, `value`.estimatedSwapTimeMs)
        if (`value`.eraseAppSettings != false) size +=
            k_2.j.l(2, `value`.eraseAppSettings)
        if (`value`.pipelineDepth != 0L) size += k_2.u.l(3,
            `value`.pipelineDepth)
        if (`value`.byteAlignment != ByteAlignment.DISABLED) size +=
            ByteAlignment.ADAPTER.l(4, `value`.byteAlignment)
        if (`value`.reassemblyBufferSize != 0L) size += k_2.w.l(5,
            `value`.reassemblyBufferSize)
        if (`value`.firmwareUpgradeMode != FirmwareUpgradeMode.TEST_ONLY) size +=
            FirmwareUpgradeMode.ADAPTER.l(6, `value`.firmwareUpgradeMode)
        return size
      }
    }
  }
}
