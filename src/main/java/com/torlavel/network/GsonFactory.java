package com.torlavel.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson instance that reads and writes the server's JSON.
 */
public class GsonFactory {

    public static Gson getConfiguredGson() {
        return new GsonBuilder().create();
    }
}
