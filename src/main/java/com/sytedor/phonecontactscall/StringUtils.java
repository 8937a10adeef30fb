package com.sytedor.phonecontactscall;

/**
 * Text helpers for the account chooser.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The label of an account type: its last dot-separated part, first letter capitalised, so
     * "com.google" reads "Google" and "Phone" stays "Phone".
     */
    public static String formatAccountType(String type) {
        String name = type.substring(type.lastIndexOf('.') + 1);
        if (name.isEmpty()) {
            return type;
        }
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
