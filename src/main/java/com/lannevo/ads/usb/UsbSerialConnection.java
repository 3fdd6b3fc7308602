/*
 * Wraps one FTDI device for serial I/O: write sends data in 256-byte chunks, and startReadThread
 * starts a poller that passes received bytes to the ReadLisener. The volatile stopFlag keeps the
 * poller running, and close, closeDevice and the poller's own timeout path clear it. Reads and
 * writes lock on the device object so they do not overlap.
 */
package com.lannevo.ads.usb;

import com.ftdi.j2xx.FT_Device;

public class UsbSerialConnection
{

	public boolean available()
	{
		return (ftDevice!=null) && ftDevice.isOpen();
	}

	public void close()
	{
		closeReadThread();
		// Stops the poller, clears timing, then halts the device's input task; unlike closeDevice,
		// the device stays open.
		restInterval();
		this.enableRead(false);
	}

	public void closeDevice()
	{
		closeReadThread();
		restInterval();
		if (ftDevice.isOpen())
		{
			ftDevice.close();
			// Nulling the reference lets the poller see that the device is gone and exit, and
			// makes available return false.
			ftDevice = null;
		}
	}

	public void closeReadThread()
	{
		stopFlag = false;
	}

	public void enableRead(boolean enable)
	{
		if (enable)
		{
			ftDevice.purge((byte) 3);
			ftDevice.restartInTask();
		} else
		{
			if (ftDevice!=null && !ftDevice.stoppedInTask())
				ftDevice.stopInTask();
		}
	}
	private static final int USB_WRITE_BUFFER_SIZE = 256;
	private static final int USB_READ_BUFFER_SIZE = 256;
	private FT_Device ftDevice;
	private long delay = 1000;
	private long interval = 0;
	private long start = 0;
	private long timeout = 2000;
	private volatile boolean stopFlag = false;
	private static final int MAX_READBUF_SIZE = 256;
	private ReadLisener lisener = null;

	public long getDelay()
	{
		return delay;
	}

	public long getInterval()
	{
		return interval;
	}

	public long getTimeOut()
	{
		return timeout;
	}

	public void restInterval()
	{
		interval = 0;
		start = 0;
	}

	public void setConfig(UsbSerialConnParameter p )
	{
		// Settings are skipped without notice on a closed device, so the constructor's defaults
		// are applied only if the device is already open.
		if (!ftDevice.isOpen())
			return;
		ftDevice.setBitMode((byte) 0, (byte) 0);
		ftDevice.setBaudRate(p.getBaudRate());
		ftDevice.setDataCharacteristics(p.getDataBits(), p.getStopBits(), p.getParity());
		ftDevice.setLatencyTimer((byte) 16);
		ftDevice.purge((byte) 2);
	}

	public void setDelay(long delay)
	{
		this.delay = delay;
	}

	public void setLisener(ReadLisener l)
	{
		lisener = l;
	}

	public void setTimeOut(long timeOut)
	{
		this.timeout = timeOut;
	}

	public UsbSerialConnection(FT_Device device)
	{
		ftDevice = device;
        setConfig(new UsbSerialConnParameter());
	}

	public void startReadThread()
	{
		stopFlag = true;
		restInterval();
		enableRead(true);
		Thread readT = new readThread();
		readT.start();// 开始线程
	}

	private class readThread extends Thread
	{
		readThread()
		{
			this.setPriority(Thread.MIN_PRIORITY);
		}
		@Override
		public void run()
		{
			int length;
			byte[] readBuf = new byte[MAX_READBUF_SIZE];
			while (stopFlag)
			{
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				// closeDevice may have stopped the loop and dropped the device during the sleep.
				FT_Device device = ftDevice;
				if (!stopFlag || device == null)
					break;
				synchronized (device)
				{
					length = device.getQueueStatus();
					if (length > 0)
					{
						if (length > MAX_READBUF_SIZE)
							length = MAX_READBUF_SIZE;
						// delay, 1000 ms by default, is the read timeout handed to the device.
						device.read(readBuf, length, delay);
						if (lisener != null)
						{
							if (start == 0)
								start = System.currentTimeMillis();
							lisener.onRead(readBuf, length);
							interval = System.currentTimeMillis() - start;
						}
					}
					else
					{
						if (lisener != null) {
							if (start == 0)
								start = System.currentTimeMillis();
							// start is set once per session and cleared only by restInterval, so
							// with timeout 2000 an empty poll more than 2 s after the session
							// began fires the timeout even if data came since; close then ends the
							// loop.
							if (System.currentTimeMillis() - start > timeout) {
								lisener.onReadTimeOut();
								close();
							}
						}
					}
				}
				if (!stopFlag)
					break;
			}
		}
	}

	public int write(byte[] data, int length)
	{
		if (data == null)
			return 0;
		int i;
		int startIndex, size;
		byte[] writeBuff = new byte[USB_WRITE_BUFFER_SIZE];
		// Advances by the count the device reports, not by the chunk size; for example, 600 bytes
		// fully written go out as 256, 256 and 88, and the method returns 600.
		for (startIndex = 0; startIndex < length;)
		{
			if (startIndex + USB_WRITE_BUFFER_SIZE > length)
			{
				size = length - startIndex;
			} else
			{
				size = USB_WRITE_BUFFER_SIZE;
			}
			System.arraycopy(data, startIndex, writeBuff, 0, size);

			synchronized (ftDevice)
			{
				i = ftDevice.write(writeBuff, size);
			}
			if (i < 0)
				return -1;
			startIndex = startIndex + i;
		}
		return startIndex;
	}
	public void setConfig(UsbSerialConnParameter c,long delay)
	{
		setConfig(c);
		this.delay=delay;
	}
}
