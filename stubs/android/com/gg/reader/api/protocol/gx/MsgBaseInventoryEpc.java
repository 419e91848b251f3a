// Stand-in for the network reader SDK, which can't be had here: starts an inventory of EPCs, and of TIDs when setReadTid is given.
package com.gg.reader.api.protocol.gx;

public class MsgBaseInventoryEpc extends Message {
    private long antennaEnable;
    private int inventoryMode;
    private ParamEpcReadTid readTid;

    public void setAntennaEnable(long antennaEnable) {
        this.antennaEnable = antennaEnable;
    }

    public long getAntennaEnable() {
        return antennaEnable;
    }

    public void setInventoryMode(int inventoryMode) {
        this.inventoryMode = inventoryMode;
    }

    public void setReadTid(ParamEpcReadTid readTid) {
        this.readTid = readTid;
    }

    public ParamEpcReadTid getReadTid() {
        return readTid;
    }
}
