/*
 * Exercises UsbSerialConnection over an FT_Device in one test: bytes written are read back through
 * the listener, a quiet line then reports a read timeout, closeDevice turns available() false, and
 * closing the device while the read thread runs ends that thread without an uncaught exception.
 */
package com.lannevo.ads.usb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ftdi.j2xx.FT_Device;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class UsbSerialConnectionTest {

    @Test
    public void bytesWrittenComeBackThroughOnReadNothingToReadTimesOutAndCloseEndsTheConnection() throws Exception {
        UsbSerialConnection connection = new UsbSerialConnection(new FT_Device());
        // The 5-second wait on timedOut below leaves room for this timeout after the data has been
        // read.
        connection.setTimeOut(1000);
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        // Each latch starts at one, so the first callback of its kind releases the matching await.
        CountDownLatch gotData = new CountDownLatch(1);
        CountDownLatch timedOut = new CountDownLatch(1);
        connection.setLisener(new ReadLisener() {
            @Override
            public void onRead(byte[] data, int length) {
                read.write(data, 0, length);
                gotData.countDown();
            }

            @Override
            public void onReadTimeOut() {
                timedOut.countDown();
            }
        });
        connection.startReadThread();
        byte[] line = "AT+PING\r\n".getBytes(StandardCharsets.US_ASCII);
        // write must report all 9 bytes of "AT+PING\r\n" as written.
        assertEquals(line.length, connection.write(line, line.length));
        assertTrue(gotData.await(3, TimeUnit.SECONDS));
        assertEquals("AT+PING\r\n", read.toString(StandardCharsets.US_ASCII.name()));
        // After the echoed line has been consumed nothing more arrives, so the timeout callback
        // has to fire.
        assertTrue(timedOut.await(5, TimeUnit.SECONDS));

        assertTrue(connection.available());
        connection.closeDevice();
        assertFalse(connection.available());

        // Closing the device while the read thread sleeps ends the thread quietly.
        Throwable[] died = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions on the read thread never reach JUnit, which watches only the test thread;
        // this handler records them so the assert below can see them.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> died[0] = e);
        try {
            UsbSerialConnection reading = new UsbSerialConnection(new FT_Device());
            reading.startReadThread();
            // The 100 ms lets the read thread enter its loop before the device is closed under it.
            Thread.sleep(100);
            reading.closeDevice();
            // The 800 ms gives the thread time to wake, notice the closed device and end.
            Thread.sleep(800);
        } finally {
            // Restored in finally so the recording handler does not leak into later tests even
            // when a step throws.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(died[0]);
    }
}
