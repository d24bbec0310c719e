/*
 * Holds one AssetManager, taken from a Context in init; ASSETS stays null until init runs.
 */
package com.app.myjuno.model;

import android.content.Context;
import android.content.res.AssetManager;

public class AssetModel {

    static AssetManager ASSETS;

    public static void init(Context appContext) {
        ASSETS = appContext.getAssets();
    }
}
