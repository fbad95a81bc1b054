/*
 * Two independent boolean switches, Print and SendMessage, both false until set; their getters use
 * the is- prefix that JavaBean naming gives booleans.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class PrintMessageBean implements Serializable {
    private boolean Print;
    private boolean SendMessage;

    public boolean isPrint() {
        return Print;
    }

    public void setPrint(boolean Print) {
        this.Print = Print;
    }

    public boolean isSendMessage() {
        return SendMessage;
    }

    public void setSendMessage(boolean SendMessage) {
        this.SendMessage = SendMessage;
    }
}
