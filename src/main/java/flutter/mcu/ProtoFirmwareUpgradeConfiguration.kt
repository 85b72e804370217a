package flutter.mcu

import okio.ByteString
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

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
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProtoFirmwareUpgradeConfiguration, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not available for this message")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProtoFirmwareUpgradeConfiguration) return false
    if (unknownFields != other.unknownFields) return false
    if (estimatedSwapTimeMs != other.estimatedSwapTimeMs) return false
    if (eraseAppSettings != other.eraseAppSettings) return false
    if (pipelineDepth != other.pipelineDepth) return false
    if (byteAlignment != other.byteAlignment) return false
    if (reassemblyBufferSize != other.reassemblyBufferSize) return false
    if (firmwareUpgradeMode != other.firmwareUpgradeMode) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode; 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + estimatedSwapTimeMs.hashCode()
      result = result * 37 + eraseAppSettings.hashCode()
      result = result * 37 + pipelineDepth.hashCode()
      result = result * 37 + byteAlignment.hashCode()
      result = result * 37 + reassemblyBufferSize.hashCode()
      result = result * 37 + firmwareUpgradeMode.hashCode()
      super.hashCode = result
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
   * and the value encode leaves out.
   */
  enum class ByteAlignment(
    override val `value`: Int
  ) : WireEnum {
    DISABLED(0),
    TWO_BYTE(1),
    FOUR_BYTE(2),
    EIGHT_BYTE(3),
    SIXTEEN_BYTE(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ByteAlignment> = object : EnumAdapter<ByteAlignment>(
        ByteAlignment::class, 
        Syntax.PROTO_3, 
        DISABLED
      )
       {
        override fun fromValue(`value`: Int) = ByteAlignment.fromValue(`value`)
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
   * The same rules apply as for ByteAlignment. TEST_ONLY must stay 0, and encode omits it, so a
   * configuration with TEST_ONLY carries no tag 6 at all.
   */
  enum class FirmwareUpgradeMode(
    override val `value`: Int
  ) : WireEnum {
    TEST_ONLY(0),
    CONFIRM_ONLY(1),
    TEST_AND_CONFIRM(2),
    UPLOAD_ONLY(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FirmwareUpgradeMode> = object : EnumAdapter<FirmwareUpgradeMode>(
        FirmwareUpgradeMode::class, 
        Syntax.PROTO_3, 
        TEST_ONLY
      )
       {
        override fun fromValue(`value`: Int) = FirmwareUpgradeMode.fromValue(`value`)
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
    val ADAPTER: ProtoAdapter<ProtoFirmwareUpgradeConfiguration> = object :
        ProtoAdapter<ProtoFirmwareUpgradeConfiguration>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProtoFirmwareUpgradeConfiguration::class, 
      "type.googleapis.com/ProtoFirmwareUpgradeConfiguration", 
      Syntax.PROTO_3, 
      null, 
      "flutter_mcu.proto"
    ) {
      override fun decode(reader: ProtoReader): ProtoFirmwareUpgradeConfiguration {
        var estimatedSwapTimeMs: Long = 0L
        var eraseAppSettings: Boolean = false
        var pipelineDepth: Long = 0L
        var byteAlignment: ByteAlignment = ProtoFirmwareUpgradeConfiguration.ByteAlignment.DISABLED
        var reassemblyBufferSize: Long = 0L
        var firmwareUpgradeMode: FirmwareUpgradeMode =
            ProtoFirmwareUpgradeConfiguration.FirmwareUpgradeMode.TEST_ONLY
        // beginMessage() opens the message; nextTag() returns the next tag, or -1 once the message ends
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // Tags 1 and 3 are read with ProtoAdapter.INT64 but tag 5 with ProtoAdapter.UINT64.
            // encode(ProtoWriter), encode(ReverseProtoWriter) and encodedSize must use the same
            // adapter for each tag or the encoding changes. If a tag repeats, the last value read
            // wins.
            1 -> estimatedSwapTimeMs = ProtoAdapter.INT64.decode(reader)
            2 -> eraseAppSettings = ProtoAdapter.BOOL.decode(reader)
            3 -> pipelineDepth = ProtoAdapter.INT64.decode(reader)
            // On a number fromValue does not know, byteAlignment keeps DISABLED, or the value an
            // earlier tag 4 set, and e.value holds the raw number.
            4 -> try {
              byteAlignment = ByteAlignment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // an enum value this version does not know is kept as an unknown field
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> reassemblyBufferSize = ProtoAdapter.UINT64.decode(reader)
            // Tag 6 uses the same fallback: firmwareUpgradeMode stays TEST_ONLY or its earlier
            // value.
            6 -> try {
              firmwareUpgradeMode = FirmwareUpgradeMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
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

      // Each field is written only when it differs from its default, matching the checks in encodedSize.
      override fun encode(writer: ProtoWriter, `value`: ProtoFirmwareUpgradeConfiguration) {
        if (`value`.estimatedSwapTimeMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            `value`.estimatedSwapTimeMs)
        if (`value`.eraseAppSettings != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            `value`.eraseAppSettings)
        if (`value`.pipelineDepth != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, `value`.pipelineDepth)
        if (`value`.byteAlignment != ByteAlignment.DISABLED) ByteAlignment.ADAPTER.encodeWithTag(writer, 4,
            `value`.byteAlignment)
        if (`value`.reassemblyBufferSize != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5,
            `value`.reassemblyBufferSize)
        if (`value`.firmwareUpgradeMode != FirmwareUpgradeMode.TEST_ONLY)
            FirmwareUpgradeMode.ADAPTER.encodeWithTag(writer, 6, `value`.firmwareUpgradeMode)
        writer.writeBytes(`value`.unknownFields)
      }

      // Writes the same fields as encode(ProtoWriter) in reverse tag order, starting with unknown fields. A new
      // field needs its place in both.
      override fun encode(writer: ReverseProtoWriter, `value`: ProtoFirmwareUpgradeConfiguration) {
        writer.writeBytes(`value`.unknownFields)
        if (`value`.firmwareUpgradeMode != FirmwareUpgradeMode.TEST_ONLY)
            FirmwareUpgradeMode.ADAPTER.encodeWithTag(writer, 6, `value`.firmwareUpgradeMode)
        if (`value`.reassemblyBufferSize != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 5,
            `value`.reassemblyBufferSize)
        if (`value`.byteAlignment != ByteAlignment.DISABLED) ByteAlignment.ADAPTER.encodeWithTag(writer, 4,
            `value`.byteAlignment)
        if (`value`.pipelineDepth != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, `value`.pipelineDepth)
        if (`value`.eraseAppSettings != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            `value`.eraseAppSettings)
        if (`value`.estimatedSwapTimeMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            `value`.estimatedSwapTimeMs)
      }

      // Must apply exactly the same skip rules as encode(ProtoWriter), or the size will not match the bytes written.
      override fun encodedSize(`value`: ProtoFirmwareUpgradeConfiguration): Int {
        var size = `value`.unknownFields.size
        if (`value`.estimatedSwapTimeMs != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, `value`.estimatedSwapTimeMs)
        if (`value`.eraseAppSettings != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, `value`.eraseAppSettings)
        if (`value`.pipelineDepth != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            `value`.pipelineDepth)
        if (`value`.byteAlignment != ByteAlignment.DISABLED) size +=
            ByteAlignment.ADAPTER.encodedSizeWithTag(4, `value`.byteAlignment)
        if (`value`.reassemblyBufferSize != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(5,
            `value`.reassemblyBufferSize)
        if (`value`.firmwareUpgradeMode != FirmwareUpgradeMode.TEST_ONLY) size +=
            FirmwareUpgradeMode.ADAPTER.encodedSizeWithTag(6, `value`.firmwareUpgradeMode)
        return size
      }

      override fun redact(`value`: ProtoFirmwareUpgradeConfiguration):
          ProtoFirmwareUpgradeConfiguration = ProtoFirmwareUpgradeConfiguration(
        estimatedSwapTimeMs = `value`.estimatedSwapTimeMs,
        eraseAppSettings = `value`.eraseAppSettings,
        pipelineDepth = `value`.pipelineDepth,
        byteAlignment = `value`.byteAlignment,
        reassemblyBufferSize = `value`.reassemblyBufferSize,
        firmwareUpgradeMode = `value`.firmwareUpgradeMode,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
