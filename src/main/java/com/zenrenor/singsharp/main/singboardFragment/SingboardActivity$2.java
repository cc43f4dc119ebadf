/*
 * Gson TypeToken that captures ArrayList<FabItem>, so its type keeps the generic element type
 * needed to deserialise a list of FabItem.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import o.FabItem;

final class SingboardActivity$2 extends TypeToken<ArrayList<FabItem>> {
    private SingboardActivity activity;

    SingboardActivity$2(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }
}
