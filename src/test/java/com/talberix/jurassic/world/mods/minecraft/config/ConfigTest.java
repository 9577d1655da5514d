/*
 * Plain JUnit tests, without the Android runner, of two config helpers: Magic locking and opening
 * text, and RandomString's length, alphabet, argument checks and main.
 */
package com.talberix.jurassic.world.mods.minecraft.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Random;

public class ConfigTest {

    @Test
    public void magicOpensWhatItLockedAndWrapsItsRows() {
        Magic magic = Magic.getInstance();
        String text = "Hello, World 42!";
        // Locking keeps the length, and opening with the same key gives the original text back.
        String locked = magic.lock(text, "tess");
        assertEquals(text.length(), locked.length());
        assertEquals(text, magic.open(locked, "tess"));
        // "a" is the unshifted row and "b" the row shifted by one; after the second character the rows start again.
        assertEquals("abab", magic.lock("aaaa", "ab"));
        assertNotNull(SettingsAds.BABE_CODE_LICENSE_KEY0);
    }

    @Test
    public void randomStringsHaveTheLengthAndSymbolsAsked() {
        // With the alphabet "xy", every one of the 30 characters must be an x or a y.
        String made = new RandomString(30, new Random(1), "xy").nextString();
        assertTrue(made, made.matches("[xy]{30}"));
        // A length of 0 and a one-symbol alphabet are both rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new RandomString(0));
        assertThrows(IllegalArgumentException.class, () -> new RandomString(5, new Random(), "x"));
    }

    @Test
    public void randomStringMainPrintsOneFourCharacterString() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped to capture what main prints, and it is restored in finally even if
        // main throws.
        System.setOut(new PrintStream(printed));
        try {
            RandomString.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // trim removes the line ending that the print leaves before the pattern is matched.
        assertTrue(printed.toString(), printed.toString().trim().matches("[0-9ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx]{4}"));
    }
}
