/* Stand-in for the FTDI D2xx USB serial device (not served by any registry): a loopback device that gives back to a read what was written to it. */
package b.b.a;

import java.io.ByteArrayOutputStream;

public class d_2 {
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private boolean open = true;
    private boolean reading;
    private int baudRate;
    private byte latency;

    /** Is the device open. */
    public synchronized boolean j() {
        return open;
    }

    /** Is the device open (checked before closing). */
    public synchronized boolean l() {
        return open;
    }

    /** Closes the device. */
    public synchronized void a() {
        open = false;
        reading = false;
    }

    /** Resets the bit mode. */
    public synchronized boolean a(byte mask, byte mode) {
        return open;
    }

    /** Sets the baud rate. */
    public synchronized boolean a(int baudRate) {
        this.baudRate = baudRate;
        return open;
    }

    /** Sets data bits, stop bits and parity. */
    public synchronized boolean a(byte dataBits, byte stopBits, byte parity) {
        return open;
    }

    /** Sets the latency timer in ms. */
    public synchronized boolean b(byte latency) {
        this.latency = latency;
        return open;
    }

    /** Purges the buffers: 1 receive, 2 transmit, 3 both. */
    public synchronized boolean a(byte flags) {
        if ((flags & 1) != 0) {
            received.reset();
        }
        return open;
    }

    /** Starts the device's read task again. */
    public synchronized void k() {
        reading = true;
    }

    /** Is the read task stopped. */
    public synchronized boolean n() {
        return !reading;
    }

    /** Stops the read task. */
    public synchronized void m() {
        reading = false;
    }

    /** Bytes waiting to be read. */
    public synchronized int f() {
        return open && reading ? received.size() : 0;
    }

    /** Reads up to length waiting bytes into buffer; returns how many were read. */
    public synchronized int a(byte[] buffer, int length, long waitMillis) {
        byte[] all = received.toByteArray();
        int count = Math.min(length, all.length);
        System.arraycopy(all, 0, buffer, 0, count);
        received.reset();
        received.write(all, count, all.length - count);
        return count;
    }

    /** Writes length bytes; the loopback makes them readable. Returns how many were written. */
    public synchronized int a(byte[] data, int length) {
        if (!open) {
            return -1;
        }
        received.write(data, 0, length);
        return length;
    }
}
