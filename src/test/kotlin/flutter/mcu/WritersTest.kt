/*
 * Checks, for every message class, that the forward ProtoWriter and the reverse writer used by
 * encodeByteString produce identical bytes. It also checks that encodedSize predicts their length.
 * The values chosen set every field, nest messages and carry UNKNOWN, so all branches and the
 * placement of unknown bytes are exercised.
 */
package flutter.mcu

import com.squareup.wire.Message
import com.squareup.wire.ProtoWriter
import flutter.mcu.ProtoFirmwareUpgradeConfiguration.ByteAlignment
import flutter.mcu.ProtoFirmwareUpgradeConfiguration.FirmwareUpgradeMode
import okio.Buffer
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test

class WritersTest {
    /**
     * A mismatch here means one of a class's two encode overrides, or its encodedSize, writes or
     * counts a field differently.
     */
    private fun <M : Message<M, *>> assertWritersAgree(value: M) {
        val forward = Buffer()
        // The plain ProtoWriter constructor selects the forward encode override.
        value.adapter.encode(ProtoWriter(forward), value)
        // encodeByteString goes through the reverse writer, so the two buffers come from different
        // code paths.
        val reverse = value.adapter.encodeByteString(value)
        // The message's toString serves as the assertion message, so a failure names which value
        // disagreed.
        assertEquals(value.toString(), forward.readByteString(), reverse)
        assertEquals(value.toString(), reverse.size, value.adapter.encodedSize(value))
    }

    @Test
    fun forwardAndReverseWritersGiveTheSameBytesOfEncodedSize() {
        // imageId -1 forces a ten-byte varint, the empty version checks presence writing, and
        // every flag is true so that each boolean branch runs.
        val slot = ImageSlot(imageId = -1, slot = 1, version = "", hash = "ab".decodeHex(), bootable = true,
            pending = true, confirmed = true, active = true, permanent = true, unknownFields = UNKNOWN)
        assertWritersAgree(slot)
        // The list pairs a fully set slot with one that only sets slot, covering both skipped and
        // written fields inside a repeated message.
        assertWritersAgree(ListImagesResponse(uuid = "dev", existing = true, images = listOf(slot, ImageSlot(slot = 2)), unknownFields = UNKNOWN))
        assertWritersAgree(ProgressUpdateStreamArg(uuid = "dev", done = true, error = ProtoError(localizedDescription = "e", unknownFields = UNKNOWN),
            progressUpdate = ProgressUpdate(bytesSent = 1, imageSize = 2, unknownFields = UNKNOWN), unknownFields = UNKNOWN))
        // A negative reassemblyBufferSize exercises the longest varint path for that field.
        assertWritersAgree(ProtoFirmwareUpgradeConfiguration(estimatedSwapTimeMs = 1, eraseAppSettings = true, pipelineDepth = 2,
            byteAlignment = ByteAlignment.SIXTEEN_BYTE, reassemblyBufferSize = -1,
            firmwareUpgradeMode = FirmwareUpgradeMode.UPLOAD_ONLY, unknownFields = UNKNOWN))
        assertWritersAgree(ProtoImage(image = 1, slot = 0, hash = "ab".decodeHex(), data_ = "cd".decodeHex(), unknownFields = UNKNOWN))
        assertWritersAgree(ReadLogCallArguments(uuid = "dev", clearLogs = true, unknownFields = UNKNOWN))
        // UNKNOWN sits both in the listed log message and in the response, so nested unknown bytes
        // must be sized and placed the same way by both writers.
        assertWritersAgree(ReadMessagesResponse(uuid = "dev", protoLogMessage = listOf(ProtoLogMessage(message = "m", unknownFields = UNKNOWN)),
            unknownFields = UNKNOWN))
    }
}
