/*
 * Measures which way text runs and wraps it with Unicode directional marks and embeddings for
 * display inside a left-to-right or right-to-left context. getEntryDirection scans forward for the
 * first strong character outside any embedding, and getExitDirection scans backward for the last
 * one. unicodeWrap combines both with an Options heuristic to pick the marks placed before and
 * after the text. Directions are -1 for left-to-right, 1 for right-to-left and 0 for unknown.
 */
package com.sytedor.phonecontactscall;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    /**
     * U+200E and, below it, U+200F: the Unicode left-to-right and right-to-left marks.
     */
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    public static final BidiFormatter DEFAULT_LTR_INSTANCE;
    public static final BidiFormatter DEFAULT_RTL_INSTANCE;
    public final boolean isRtlContext;
    /**
     * Bit value 2 turns on the mark placed before the wrapped text; both default instances set it.
     */
    public final int flags;
    public final Options textDirectionHeuristic;

    static {
        Options options = OptionConstants.strictOptions;
        LRM_STRING = Character.toString((char) 8206);
        RLM_STRING = Character.toString((char) 8207);
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false, 2, options);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true, 2, options);
    }

    public BidiFormatter(boolean z, int i, Options options) {
        this.isRtlContext = z;
        this.flags = i;
        this.textDirectionHeuristic = options;
    }

    public static int getEntryDirection(CharSequence charSequence) {
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        scanner.charIndex = 0;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        // Stops when i holds the nonzero depth at which a non-neutral character first appeared; a
        // strong character at depth 0 returns at once. For example, "abc" returns -1 at 'a'. LRE
        // followed by 'a' sets i to 1, ends the loop and returns i3, the opener's -1.
        while (scanner.charIndex < scanner.length && i == 0) {
            // Directionality of the next code point, scanning forward
            CharSequence text = scanner.text;
            byte directionality;
            char c = text.charAt(scanner.charIndex);
            scanner.lastChar = c;
            if (Character.isHighSurrogate(c)) {
                int codePoint = Character.codePointAt(text, scanner.charIndex);
                scanner.charIndex += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                scanner.charIndex++;
                if (c < '\u0700') {
                    directionality = DirectionalityScanner.DIRECTIONALITY_CACHE[c];
                } else {
                    directionality = Character.getDirectionality(c);
                }
            }
            // Codes are java.lang.Character directionality values: 0 is left-to-right, 1 and 2 are
            // right-to-left, 9 is boundary neutral and is skipped, 14 to 17 open embeddings and
            // overrides, and 18 pops one. Openers raise depth i2 and set i3; the pop lowers i2.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            i2++;
                            i3 = -1;
                            continue;
                        case 16:
                        case 17:
                            i2++;
                            i3 = 1;
                            continue;
                        case 18:
                            i2--;
                            i3 = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (i2 == 0) {
                    return 1;
                }
            } else if (i2 == 0) {
                return -1;
            }
            i = i2;
        }
        if (i == 0) {
            return 0;
        }
        // i3 is 0 when a pop came after the last opener; in that case the backward scan finds the
        // opener that encloses depth i.
        if (i3 != 0) {
            return i3;
        }
        while (scanner.charIndex > 0) {
            byte previous = scanner.previousDirectionality();
            if (previous == 14) {
                if (i == i2) {
                    return -1;
                }
                i2--;
            } else if (previous == 15) {
                if (i == i2) {
                    return -1;
                }
                i2--;
            } else if (previous == 16) {
                if (i == i2) {
                    return 1;
                }
                i2--;
            } else if (previous == 17) {
                if (i == i2) {
                    return 1;
                }
                i2--;
            } else if (previous == 18) {
                i2++;
            }
        }
        return 0;
    }

    public static int getExitDirection(CharSequence charSequence) {
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        // Scanning back from the end, a strong character at depth 0 decides the result; otherwise
        // the opener at the depth of the last content decides it. For a, RLE, x, PDF: PDF raises
        // i2 to 1, x sets i to 1, and RLE at depth 1 returns 1.
        scanner.charIndex = scanner.length;
        int i = 0;
        int i2 = 0;
        while (scanner.charIndex > 0) {
            byte previous = scanner.previousDirectionality();
            if (previous != 0) {
                if (previous != 1 && previous != 2) {
                    if (previous == 9) {
                        continue;
                    }
                    switch (previous) {
                        case 14:
                        case 15:
                            if (i == i2) {
                                return -1;
                            }
                            i2--;
                            continue;
                        case 16:
                        case 17:
                            if (i == i2) {
                                return 1;
                            }
                            i2--;
                            continue;
                        case 18:
                            i2++;
                            continue;
                        default:
                            break;
                    }
                } else if (i2 == 0) {
                    return 1;
                }
            } else if (i2 == 0) {
                return -1;
            }
            // Remember the first non-empty embedding level met from the end
            if (i == 0) {
                i = i2;
            }
        }
        return 0;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence, Options options) {
        if (charSequence == null) {
            return null;
        }
        boolean isRtl = options.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String str = "";
        // Before mark: LRM in a left-to-right context when the text is judged right-to-left or
        // starts right-to-left; RLM in a right-to-left context when it is not judged right-to-left
        // or starts left-to-right.
        if ((this.flags & 2) != 0) {
            boolean rtlByHeuristic = (isRtl ? OptionConstants.permissiveOptions : OptionConstants.defaultOptions).isRtl(charSequence, charSequence.length());
            spannableStringBuilder.append(!this.isRtlContext && (rtlByHeuristic || getEntryDirection(charSequence) == 1) ? LRM_STRING : this.isRtlContext && (!rtlByHeuristic || getEntryDirection(charSequence) == -1) ? RLM_STRING : "");
        }
        // Text whose direction differs from the context is enclosed between U+202B or U+202A and
        // U+202C.
        if (isRtl != this.isRtlContext) {
            spannableStringBuilder.append(isRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        // The after mark uses the exit direction and ignores flags. For example, with the
        // left-to-right default and text judged right-to-left that starts and ends with Hebrew
        // letters, the result is LRM, U+202B, text, U+202C, LRM.
        boolean rtlByHeuristic = (isRtl ? OptionConstants.permissiveOptions : OptionConstants.defaultOptions).isRtl(charSequence, charSequence.length());
        if (!this.isRtlContext && (rtlByHeuristic || getExitDirection(charSequence) == 1)) {
            str = LRM_STRING;
        } else if (this.isRtlContext && (!rtlByHeuristic || getExitDirection(charSequence) == -1)) {
            str = RLM_STRING;
        }
        spannableStringBuilder.append(str);
        return spannableStringBuilder;
    }
}
