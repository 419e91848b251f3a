// Stand-in for the network reader SDK, which can't be had here: stops an inventory.
package com.gg.reader.api.protocol.gx;

public class MsgBaseStop extends Message {
}
