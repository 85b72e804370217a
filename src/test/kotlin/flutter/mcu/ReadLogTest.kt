/*
 * Tests the read-log request and the log response with a fixed 36-character uuid. The checks cover
 * encoded size, message order, toString and redaction.
 */
package flutter.mcu

import org.junit.Assert.assertEquals
import org.junit.Test

class ReadLogTest {
    private val uuid = "123e4567-e89b-12d3-a456-426614174000"

    @Test
    fun readLogCallRoundTripsInFortyBytes() {
        val call = ReadLogCallArguments(uuid = uuid, clearLogs = true)
        // The 36-character uuid with its key and length bytes, plus the true flag's key and value
        // byte, must total 40.
        assertEquals(40, roundTrip(call).size)
        // encodedSize must predict the same 40 bytes without encoding.
        assertEquals(40, ReadLogCallArguments.ADAPTER.encodedSize(call))
        assertEquals("ProtoReadLogCallArguments{uuid=$uuid, clearLogs=true}", call.toString())
        val withUnknown = ReadLogCallArguments(uuid = uuid, clearLogs = true, unknownFields = UNKNOWN)
        // Redacting a call with extra unknown bytes gives back one equal to the plain call.
        assertEquals(call, ReadLogCallArguments.ADAPTER.redact(withUnknown))
    }

    @Test
    fun logMessagesDecodeInWireOrderAndRedactDropsUnknownFields() {
        val response = ReadMessagesResponse(
            uuid = uuid,
            protoLogMessage = listOf(ProtoLogMessage(message = "boot"), ProtoLogMessage(message = "ready")),
        )
        val decoded = ReadMessagesResponse.ADAPTER.decode(roundTrip(response))
        // Repeated log messages decode in the order they were written.
        assertEquals(listOf("boot", "ready"), decoded.protoLogMessage.map { it.message })
        assertEquals(
            "ProtoReadMessagesResponse{uuid=$uuid, protoLogMessage=[ProtoLogMessage{message=boot}, ProtoLogMessage{message=ready}]}",
            response.toString(),
        )
        val withUnknown = ReadMessagesResponse(
            uuid = uuid,
            protoLogMessage = listOf(ProtoLogMessage(message = "boot", unknownFields = UNKNOWN), ProtoLogMessage(message = "ready")),
            unknownFields = UNKNOWN,
        )
        // Redaction clears unknown bytes both on the response and inside each listed log message.
        assertEquals(response, ReadMessagesResponse.ADAPTER.redact(withUnknown))
    }
}
