/*
 * Room display settings: feature and display flags, room parameter loading through a callback, and
 * a clean time.
 */
package com.weldetix.ysp.abs;

import com.weldetix.ysp.model.ChessCardParamSetting;

public interface RoomParamHandler {
    boolean isTSAssistantEnable();
    boolean isTsCleanEnable();
    boolean isShowPeople();
    boolean isShowTotal();
    boolean isShowBigSize();
    boolean isShowTime();
    void obtainRoomParam(ChessCardParamSetting.HandlerRoomSettingCallBack settingCallBack);
    long obtainTsCleanTime();
}
