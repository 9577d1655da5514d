/*
 * Immutable free-skin entry that holds four strings (name, type, view and install), set once by
 * the constructor and read through getters.
 */
package com.talberix.jurassic.world.mods.minecraft.model;

public class FreeSkin {
    private final String type;
    private final String name;
    private final String view;
    private final String install;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getView() {
        return view;
    }

    public String getInstall() {
        return install;
    }

    /**
     * The arguments come in the order name, type, which differs from the order the fields are
     * declared in.
     */
    public FreeSkin(String name, String type, String view, String install) {
        this.name = name;
        this.type = type;
        this.view = view;
        this.install = install;
    }
}
