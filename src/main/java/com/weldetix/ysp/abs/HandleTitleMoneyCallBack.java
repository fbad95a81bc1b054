/*
 * Callback that receives a room title's money value as text.
 */
package com.weldetix.ysp.abs;

public interface HandleTitleMoneyCallBack {
    void updateRoomTitleMoney(String money);
}
