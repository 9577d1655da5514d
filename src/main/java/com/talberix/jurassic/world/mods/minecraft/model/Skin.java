/*
 * Immutable skin entry with a name, a view and two install strings, install and installB; the
 * constructor sets all four once in that argument order, and getters read them.
 */
package com.talberix.jurassic.world.mods.minecraft.model;

public class Skin {
    private final String name;
    private final String view;
    private final String install;
    private final String installB;

    public String getName() {
        return name;
    }

    public String getView() {
        return view;
    }

    public String getInstall() {
        return install;
    }

    public String getInstallB() {
        return installB;
    }

    public Skin(String name, String view, String install, String installB) {
        this.name = name;
        this.view = view;
        this.install = install;
        this.installB = installB;
    }
}
