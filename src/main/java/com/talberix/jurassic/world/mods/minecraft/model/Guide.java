/*
 * Immutable pair of an id string and a view string, fixed at construction and exposed through
 * getters.
 */
package com.talberix.jurassic.world.mods.minecraft.model;

public class Guide {
    private final String id;
    private final String view;

    public String getView() {
        return view;
    }

    public String getId() {
        return id;
    }

    public Guide(String id, String view) {
        this.id = id;
        this.view = view;
    }
}
