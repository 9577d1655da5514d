/*
 * Immutable wrapper for a single view string, set by the constructor and read through getView.
 */
package com.talberix.jurassic.world.mods.minecraft.model;

public class Wallpaper {
    private final String view;

    public String getView() {
        return view;
    }

    public Wallpaper(String view) {
        this.view = view;
    }
}
