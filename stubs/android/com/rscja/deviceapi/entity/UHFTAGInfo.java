// Stand-in for the UART reader SDK, which can't be had here: one tag as the reader read it.
package com.rscja.deviceapi.entity;

public class UHFTAGInfo {
    private final String tid;

    public UHFTAGInfo(String tid) {
        this.tid = tid;
    }

    public String getTid() {
        return tid;
    }
}
