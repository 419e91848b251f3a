// Stand-in for the network reader SDK, which can't be had here: a reader that answers a
// heartbeat with 0 and, for an inventory, reports each tag in front of it through onTagEpcLog
// (with its TID only when the message asks for TIDs). An inventory on ports with no antenna is
// refused; one that starts runs until a MsgBaseStop, which reports onTagEpcOver. A test or run
// places tags with tagsInFront and antennas with antennasConnected, and takes the reader away
// with attached.
package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBaseEpcInfo;
import com.gg.reader.api.protocol.gx.LogBaseEpcOver;
import com.gg.reader.api.protocol.gx.Message;
import com.gg.reader.api.protocol.gx.MsgBaseInventoryEpc;
import com.gg.reader.api.protocol.gx.MsgBaseStop;
import com.gg.reader.api.protocol.gx.ParamEpcReadTid;

import java.util.ArrayList;
import java.util.List;

public class GClient {
    /** The tags in front of the reader, each with its EPC and TID. */
    public static final List<LogBaseEpcInfo> tagsInFront = new ArrayList<>();
    /** False when the reader is taken away: sendSynMsg then throws. */
    public static boolean attached = true;
    /** The antenna ports, as a bit mask, that have an antenna on them. */
    public static long antennasConnected = 0b1111;

    public HandlerTagEpcLog onTagEpcLog;
    public HandlerTagEpcOver onTagEpcOver;
    public HandlerDebugLog debugLog;

    private final String name = "GClient";
    private boolean inventoryRunning;

    public void sendSynMsg(Message msg) {
        if (!attached) {
            throw new IllegalStateException("The reader is not connected");
        }
        if (debugLog != null) {
            debugLog.sendDebugLog(msg.getClass().getSimpleName());
        }
        if (msg instanceof MsgBaseInventoryEpc && (((MsgBaseInventoryEpc) msg).getAntennaEnable() & antennasConnected) == 0) {
            msg.answer(1, "No antenna on the enabled ports");
            return;
        }
        msg.answer(0, "Success");
        if (msg instanceof MsgBaseStop && inventoryRunning) {
            inventoryRunning = false;
            if (onTagEpcOver != null) {
                onTagEpcOver.log(name, new LogBaseEpcOver("Inventory over"));
            }
        }
        if (msg instanceof MsgBaseInventoryEpc) {
            inventoryRunning = true;
            ParamEpcReadTid readTid = ((MsgBaseInventoryEpc) msg).getReadTid();
            for (LogBaseEpcInfo tag : new ArrayList<>(tagsInFront)) {
                String tid = readTid == null ? ""
                        : tag.getTid().substring(0, Math.min(readTid.getLen() * 4, tag.getTid().length()));
                if (onTagEpcLog != null) {
                    onTagEpcLog.log(name, new LogBaseEpcInfo(tag.getEpc(), tid));
                }
            }
        }
    }

    public boolean isInventoryRunning() {
        return inventoryRunning;
    }

    /** Sends without waiting for the answer; on a lost link the message is lost. */
    public void sendUnsynMsg(Message msg) {
        if (attached) {
            sendSynMsg(msg);
        }
    }
}
