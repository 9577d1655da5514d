/*
 * Immutable holder for a part's name, view and install strings; the constructor sets all three
 * once and the getters return them unchanged.
 */
package com.talberix.jurassic.world.mods.minecraft.model;

public class PartSkin {
    private final String name;
    private final String view;
    private final String install;

    public String getName() {
        return name;
    }

    public String getView() {
        return view;
    }

    public String getInstall() {
        return install;
    }

    public PartSkin(String name, String view, String install) {
        this.name = name;
        this.view = view;
        this.install = install;
    }
}
