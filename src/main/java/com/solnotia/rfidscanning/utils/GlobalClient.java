package com.solnotia.rfidscanning.utils;

import com.gg.reader.api.dal.GClient;

/** The one reader client that the app shares. */
public class GlobalClient {
    private static GClient client;

    public static synchronized GClient getClient() {
        if (client == null) {
            client = new GClient();
        }
        return client;
    }
}
