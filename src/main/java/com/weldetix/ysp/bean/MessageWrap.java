/*
 * Immutable holder for one message; the private constructor makes getInstance the only way to
 * create one.
 */
package com.weldetix.ysp.bean;

public class MessageWrap {
    public final String message;

    public static MessageWrap getInstance(String message) {
        return new MessageWrap(message);
    }

    private MessageWrap(String message) {
        this.message = message;
    }

}
