/*
 * Holds serial line settings (baud rate, data bits, stop bits and parity) that
 * UsbSerialConnection.setConfig passes unchanged to the device.
 */
package com.lannevo.ads.usb;

public class UsbSerialConnParameter
{
	/**
	 * The no-argument constructor keeps these defaults, which the connection applies when it is
	 * built.
	 */
	private int baudRate = 115200;
	private byte dataBits = 8;
	private byte stopBits = 1;
	private byte parity = 0;

	public UsbSerialConnParameter()
	{
	}

	public int getBaudRate()
	{
		return baudRate;
	}

	public byte getDataBits()
	{
		return dataBits;
	}

	public byte getParity()
	{
		return parity;
	}

	public byte getStopBits()
	{
		return stopBits;
	}

	public void setBaudRate(int baudRate)
	{
		this.baudRate = baudRate;
	}

	public void setDataBits(byte dataBits)
	{
		this.dataBits = dataBits;
	}

	public void setParity(byte parity)
	{
		this.parity = parity;
	}

	public void setStopBits(byte stopBits)
	{
		this.stopBits = stopBits;
	}

	/**
	 * Values are stored as given with no range check, and the byte fields go straight to the
	 * device call.
	 */
	public UsbSerialConnParameter(int baudRate, byte dataBits, byte stopBits, byte parity)
	{
		this.baudRate = baudRate;
		this.dataBits = dataBits;
		this.stopBits = stopBits;
		this.parity = parity;
	}

}
