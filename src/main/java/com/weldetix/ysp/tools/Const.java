/*
 * Holds action strings under the com.weldetix.yushangpu prefix that parts of the app share to name
 * reload, data-loading, discount-display, audio and video requests.
 */
package com.weldetix.ysp.tools;

public class Const {
    public static final String SEND_RELOAD_ACTION ="com.weldetix.yushangpu.reload";
    public static final String SEND_LOAD_DATA ="com.weldetix.yushangpu.loaddata";
    public static final String SEND_SHOW_DISCOUNT ="com.weldetix.yushangpu.showdiscount";
    public static final String SEND_PLAY_AUDIO ="com.weldetix.yushangpu.playaudio";
    public static final String SEND_PLAY_VIDEO ="com.weldetix.yushangpu.playvideo";
}
