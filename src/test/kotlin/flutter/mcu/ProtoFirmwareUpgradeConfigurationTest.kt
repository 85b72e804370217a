/*
 * Checks the firmware upgrade configuration's varint encoding. It also checks how its two enum
 * fields handle numbers this code does not define.
 */
package flutter.mcu

import flutter.mcu.ProtoFirmwareUpgradeConfiguration.ByteAlignment
import flutter.mcu.ProtoFirmwareUpgradeConfiguration.FirmwareUpgradeMode
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test

class ProtoFirmwareUpgradeConfigurationTest {
    @Test
    fun configurationRoundTripsWithBothEnumsSet() {
        val configuration = ProtoFirmwareUpgradeConfiguration(
            estimatedSwapTimeMs = 20_000,
            eraseAppSettings = true,
            pipelineDepth = 3,
            byteAlignment = ByteAlignment.FOUR_BYTE,
            reassemblyBufferSize = 2048,
            firmwareUpgradeMode = FirmwareUpgradeMode.TEST_AND_CONFIRM,
        )
        // The 20000 ms estimate needs a three-byte varint, and the 2048 buffer size needs two.
        assertEquals("08a09c01 1001 1803 2002 288010 3002".replace(" ", "").decodeHex(), roundTrip(configuration))
        assertEquals(
            "ProtoFirmwareUpgradeConfiguration{estimatedSwapTimeMs=20000, eraseAppSettings=true, pipelineDepth=3, " +
                "byteAlignment=FOUR_BYTE, reassemblyBufferSize=2048, firmwareUpgradeMode=TEST_AND_CONFIRM}",
            configuration.toString(),
        )
    }

    @Test
    fun anEnumNumberThisVersionDoesNotKnowStaysAnUnknownField() {
        // byteAlignment 7, then firmwareUpgradeMode UPLOAD_ONLY.
        val bytes = "2007 3003".replace(" ", "").decodeHex()
        // Because the enum's number is unknown, decoding keeps the raw field instead of failing.
        val configuration = ProtoFirmwareUpgradeConfiguration.ADAPTER.decode(bytes)
        // The unrecognised field falls back to the enum's default constant.
        assertEquals(ByteAlignment.DISABLED, configuration.byteAlignment)
        assertEquals(FirmwareUpgradeMode.UPLOAD_ONLY, configuration.firmwareUpgradeMode)
        assertEquals("2007".decodeHex(), configuration.unknownFields)
        // Re-encoding writes the known mode field first and the kept unknown bytes last, so the
        // field order differs from the input.
        assertEquals("3003 2007".replace(" ", "").decodeHex(), ProtoFirmwareUpgradeConfiguration.ADAPTER.encodeByteString(configuration))
    }
}
