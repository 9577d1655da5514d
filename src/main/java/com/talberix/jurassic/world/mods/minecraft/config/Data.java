/*
 * Two static strings that SettingsAds hands to Magic.open when loaded.
 */
package com.talberix.jurassic.world.mods.minecraft.config;

public class Data {
    public static String addr = "AxLHL?ggxAJjgzMDMvGtCiuLL1uGF2HJHnwuM2DMEmgBNvsKLmu.PsJDw1BKHr";
	public static String key = "tess";
}
