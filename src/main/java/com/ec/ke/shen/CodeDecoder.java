package com.ec.ke.shen;

/**
 * The SDK keeps some of its own strings encoded. They are not decoded in this project: the text
 * is returned as given.
 */
public class CodeDecoder {
    /**
     * Returns the same reference, so null stays null.
     */
    public static String decode(String src) {
        return src;
    }
}
