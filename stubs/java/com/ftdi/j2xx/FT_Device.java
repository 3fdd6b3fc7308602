/* Stand-in for the FTDI D2xx USB serial device (not served by any registry): a loopback device that gives back to a read what was written to it. */
package com.ftdi.j2xx;

import java.io.ByteArrayOutputStream;

public class FT_Device {
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private boolean open = true;
    private boolean reading;
    private int baudRate;
    private byte latency;

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void close() {
        open = false;
        reading = false;
    }

    public synchronized boolean setBitMode(byte mask, byte mode) {
        return open;
    }

    public synchronized boolean setBaudRate(int baudRate) {
        this.baudRate = baudRate;
        return open;
    }

    public synchronized boolean setDataCharacteristics(byte dataBits, byte stopBits, byte parity) {
        return open;
    }

    /** In ms. */
    public synchronized boolean setLatencyTimer(byte latency) {
        this.latency = latency;
        return open;
    }

    /** Flags: 1 receive, 2 transmit, 3 both. */
    public synchronized boolean purge(byte flags) {
        if ((flags & 1) != 0) {
            received.reset();
        }
        return open;
    }

    public synchronized void restartInTask() {
        reading = true;
    }

    public synchronized boolean stoppedInTask() {
        return !reading;
    }

    public synchronized void stopInTask() {
        reading = false;
    }

    /** Bytes waiting to be read. */
    public synchronized int getQueueStatus() {
        return open && reading ? received.size() : 0;
    }

    /** Reads up to length waiting bytes into buffer; returns how many were read. */
    public synchronized int read(byte[] buffer, int length, long waitMillis) {
        byte[] all = received.toByteArray();
        int count = Math.min(length, all.length);
        System.arraycopy(all, 0, buffer, 0, count);
        received.reset();
        received.write(all, count, all.length - count);
        return count;
    }

    /** Writes length bytes; the loopback makes them readable. Returns how many were written. */
    public synchronized int write(byte[] data, int length) {
        if (!open) {
            return -1;
        }
        received.write(data, 0, length);
        return length;
    }
}
