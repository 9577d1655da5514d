/*
 * Generates fixed-length random strings by drawing each character uniformly from a symbol set; the
 * defaults are 21 alphanumeric characters from a SecureRandom.
 */
package com.talberix.jurassic.world.mods.minecraft.config;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class RandomString {
    public static final String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String lower = upper.toLowerCase(Locale.ROOT);
    public static final String digits = "0123456789";
    public static final String alphanum = upper + lower + digits;
    private final Random random;
    private final char[] symbols;
    private final char[] buf;
    /**
     * One buffer is refilled on every call, so concurrent calls on one instance could mix
     * characters; the returned String is a copy, so later calls leave it unchanged.
     */
    public String nextString() {
        for (int idx = 0; idx < buf.length; ++idx)
            buf[idx] = symbols[random.nextInt(symbols.length)];
        return new String(buf);
    }
    public RandomString(int length, Random random, String symbols) {
        // A length below 1 or fewer than 2 symbols is rejected; a null symbols string throws at
        // length() and a null random throws at requireNonNull.
        if (length < 1) throw new IllegalArgumentException();
        if (symbols.length() < 2) throw new IllegalArgumentException();
        this.random = Objects.requireNonNull(random);
        this.symbols = symbols.toCharArray();
        this.buf = new char[length];
    }
    /**
     * Create an alphanumeric string generator.
     */
    public RandomString(int length, Random random) {
        this(length, random, alphanum);
    }
    /**
     * Create an alphanumeric strings from a secure generator.
     */
    public RandomString(int length) {
        this(length, new SecureRandom());
    }
    public RandomString() {
        this(21);
    }
    /**
     * Prints one 4-character code drawn from a 47-symbol set.
     */
    public static void main(String[] args) {
        RandomString randomString = new RandomString(4, new SecureRandom(),
                "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx");
        System.out.println(randomString.nextString());
    }
}
