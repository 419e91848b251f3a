// Stand-in for the UART reader SDK, which can't be had here: a reader that keeps its settings,
// is powered on by init (which takes a moment, as on a device) and off by free, reads its
// settings back only while powered on (else -1), and during an inventory hands out each tag in
// front of it once. A test or run places tags with tagsInFront and takes the reader away with
// attached.
package com.rscja.deviceapi;

import com.rscja.deviceapi.entity.UHFTAGInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RFIDWithUHFUART {
    /** The TIDs of the tags in front of the reader. */
    public static final List<String> tagsInFront = new ArrayList<>();
    /** False when the reader is taken away: getInstance then throws. */
    public static boolean attached = true;

    private static RFIDWithUHFUART instance;

    private boolean powerOn;
    private boolean tidMode;
    private int frequencyMode = 4;
    private int power = 30;
    private final LinkedList<UHFTAGInfo> buffer = new LinkedList<>();

    private RFIDWithUHFUART() {
    }

    public static synchronized RFIDWithUHFUART getInstance() {
        if (!attached) {
            throw new IllegalStateException("No UHF reader on the serial port");
        }
        if (instance == null) {
            instance = new RFIDWithUHFUART();
        }
        return instance;
    }

    public boolean init() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            return false;
        }
        powerOn = attached;
        return powerOn;
    }

    public boolean free() {
        powerOn = false;
        return true;
    }

    public boolean isPowerOn() {
        return powerOn;
    }

    public String getHardwareVersion() {
        return "UHF UART stand-in 1.0";
    }

    public boolean setEPCAndTIDMode() {
        tidMode = true;
        return true;
    }

    public boolean setFrequencyMode(int mode) {
        frequencyMode = mode;
        return true;
    }

    public int getFrequencyMode() {
        return powerOn ? frequencyMode : -1;
    }

    public boolean setPower(int power) {
        this.power = power;
        return true;
    }

    public int getPower() {
        return powerOn ? power : -1;
    }

    public synchronized boolean startInventoryTag(int flagAnti, int initQ, int cycleCount) {
        if (!powerOn) {
            return false;
        }
        buffer.clear();
        for (String tid : tagsInFront) {
            buffer.add(new UHFTAGInfo(tidMode ? tid : ""));
        }
        return true;
    }

    public synchronized UHFTAGInfo readTagFromBuffer() {
        return buffer.poll();
    }

    public synchronized boolean stopInventory() {
        buffer.clear();
        return powerOn;
    }
}
