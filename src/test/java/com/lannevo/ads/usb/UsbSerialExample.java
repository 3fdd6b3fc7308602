package com.lannevo.ads.usb;

import com.ftdi.j2xx.FT_Device;

import java.nio.charset.StandardCharsets;

/**
 * Opens a connection on the device stand-in, writes a line and prints what the listener reads.
 * Run after the build: java -cp target/classes:target/test-classes com.lannevo.ads.usb.UsbSerialExample
 */
public class UsbSerialExample {
    public static void main(String[] args) throws InterruptedException {
        UsbSerialConnection connection = new UsbSerialConnection(new FT_Device());
        connection.setLisener(new ReadLisener() {
            @Override
            public void onRead(byte[] data, int length) {
                System.out.println("read: " + new String(data, 0, length, StandardCharsets.UTF_8));
            }

            @Override
            public void onReadTimeOut() {
                System.out.println("read timed out");
            }
        });
        connection.startReadThread();
        byte[] line = "hello serial\n".getBytes(StandardCharsets.UTF_8);
        System.out.println("wrote " + connection.write(line, line.length) + " bytes");
        Thread.sleep(1500);
        connection.close();
        // The read loop ends after its current pass of 500 ms; the device is closed after it.
        Thread.sleep(600);
        connection.closeDevice();
        System.out.println("available after close: " + connection.available());
    }
}
