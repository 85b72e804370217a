/*
 * Tests the upload stream event, ProgressUpdateStreamArg, with its nested ProgressUpdate and
 * ProtoError. The checks cover encoding, toString nesting and recursive redaction.
 */
package flutter.mcu

import okio.ByteString
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Test

class ProgressUpdateStreamArgTest {
    @Test
    fun progressEventsRoundTrip() {
        val progress = ProgressUpdateStreamArg(uuid = "dev", progressUpdate = ProgressUpdate(bytesSent = 512, imageSize = 4096))
        // A failure event sets done and error but leaves uuid empty and progressUpdate null.
        val failed = ProgressUpdateStreamArg(done = true, error = ProtoError(localizedDescription = "Upload failed"))
        roundTrip(progress)
        roundTrip(failed)
        // A null nested message is left out of toString, while uuid and done always print.
        assertEquals(
            "ProtoProgressUpdateStreamArg{uuid=dev, done=false, progressUpdate=ProtoProgressUpdate{bytesSent=512, imageSize=4096}}",
            progress.toString(),
        )
        assertEquals(
            "ProtoProgressUpdateStreamArg{uuid=, done=true, error=ProtoError{localizedDescription=Upload failed}}",
            failed.toString(),
        )
    }

    @Test
    fun redactKeepsFieldsAndNestedMessagesAndDropsUnknownFields() {
        val event = ProgressUpdateStreamArg(
            uuid = "dev",
            done = true,
            error = ProtoError(localizedDescription = "busy", unknownFields = UNKNOWN),
            progressUpdate = ProgressUpdate(bytesSent = 1, imageSize = 2, unknownFields = UNKNOWN),
            unknownFields = UNKNOWN,
        )
        // Redact keeps every field, including the texts, and rebuilds each nested message without
        // its unknown bytes.
        assertEquals(
            ProgressUpdateStreamArg(
                uuid = "dev",
                done = true,
                error = ProtoError(localizedDescription = "busy"),
                progressUpdate = ProgressUpdate(bytesSent = 1, imageSize = 2),
            ),
            ProgressUpdateStreamArg.ADAPTER.redact(event),
        )
    }

    @Test
    fun errorRoundTripsAndAnEmptyDescriptionWritesNothing() {
        assertEquals("0a0474696d65".decodeHex(), roundTrip(ProtoError(localizedDescription = "time")))
        // An empty description is the proto3 default, so the error encodes to nothing.
        assertEquals(ByteString.EMPTY, roundTrip(ProtoError()))
    }
}
