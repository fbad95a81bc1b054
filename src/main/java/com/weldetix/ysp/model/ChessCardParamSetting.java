/*
 * Caches the room display and cleaning settings fetched from the server, and answers yes/no and
 * time queries from them. One shared instance is built lazily under a lock. Building it sends a
 * settings request with no callback, so every query returns false or 0 until that response has
 * been parsed into roomTimeOrderBean. obtainRoomParam can be called again to refresh the field and
 * to be told when the new values are in place.
 */
package com.weldetix.ysp.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.weldetix.ysp.abs.RoomParamHandler;
import com.weldetix.ysp.bean.RoomTimeOrderBean;
import com.weldetix.ysp.http.AsyncHttpUtils;
import com.weldetix.ysp.http.BaseRes;
import com.weldetix.ysp.http.CallBack;
import com.weldetix.ysp.http.HttpAPI;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public class ChessCardParamSetting implements RoomParamHandler {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it in
     * getInstance without taking the lock.
     */
    private static volatile ChessCardParamSetting roomParamSetting;
    private static final byte[] lock = new byte[0];
    private RoomTimeOrderBean roomTimeOrderBean;

    private ChessCardParamSetting() {
        obtainRoomParam(null);
    }

    public static RoomParamHandler getInstance() {
        if (roomParamSetting == null) {
            synchronized (lock) {
                if (roomParamSetting == null) {
                    roomParamSetting = new ChessCardParamSetting();
                }
            }
        }
        return roomParamSetting;
    }

    @Override
    public void obtainRoomParam(HandlerRoomSettingCallBack handlerRoomSettingCallBack) {
        String url = HttpAPI.HttpAPIOfficial.OBTAIN_ROOM_SETTING;
        RequestParams params = new RequestParams();
        params.put("State", "");
        params.put("TT_GID", "");
        AsyncHttpUtils.postHttp(url, params, new CallBack<BaseRes>() {
            @Override
            public void onResponse(BaseRes response) {
                Type type = new TypeToken<RoomTimeOrderBean>(){}.getType();
                // The stored settings are replaced before the callback runs, so the callback
                // already sees the new values; a failed request leaves any earlier values in
                // place.
                roomTimeOrderBean = response.getData(type);
                if (handlerRoomSettingCallBack != null) {
                    handlerRoomSettingCallBack.handlerSettingCallBack();
                }
            }

            @Override
            public void onErrorResponse(Object err) {
                super.onErrorResponse(err);
            }
        });
    }

    @Override
    public boolean isShowPeople() {
        return parseDisplaySet("0");
    }

    @Override
    public boolean isShowTime() {
        return parseDisplaySet("1");
    }

    @Override
    public boolean isShowTotal() {
        return parseDisplaySet("2");
    }

    @Override
    public boolean isShowBigSize() {
        return roomTimeOrderBean != null && roomTimeOrderBean.getTS_DisplaySize() == 1;
    }

    @Override
    public boolean isTsCleanEnable() {
        // Enabled only when the value compares equal to exactly 1; any other number, or no
        // settings loaded yet, gives false.
        return roomTimeOrderBean != null && Double.compare(roomTimeOrderBean.getTS_Clean(), 1) == 0;
    }

    @Override
    public long obtainTsCleanTime() {
        // The cast drops any fraction, so 2.7 becomes 2.
        return roomTimeOrderBean != null ? (long)roomTimeOrderBean.getTS_CleanTime() : 0L;
    }

    @Override
    public boolean isTSAssistantEnable() {
        return roomTimeOrderBean != null && Double.compare(roomTimeOrderBean.getTS_Assistant(), 1) == 0;
    }

    private boolean parseDisplaySet(String type) {
        String displaySet = null;
        if (roomTimeOrderBean != null && !TextUtils.isEmpty((displaySet = roomTimeOrderBean.getTS_DisplaySet()))) {
            // Tokens are matched whole and are not trimmed: for "0,2" people and total are shown
            // and time is not, while "0, 1" gives the token " 1", which does not match "1".
            List<String> list = Arrays.asList(displaySet.split(","));
            return list.contains(type);
        }
        return false;
    }

    public interface HandlerRoomSettingCallBack {
        void handlerSettingCallBack();
    }
}
