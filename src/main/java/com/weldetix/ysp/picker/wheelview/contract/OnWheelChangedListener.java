/*
 * Events a WheelView sends to its listener, all with the wheel they came from.
 */
package com.weldetix.ysp.picker.wheelview.contract;

import com.weldetix.ysp.picker.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    void onWheelScrolled(WheelView view, int offset);

    /**
     * position is the index of the chosen item, not its shown value.
     */
    void onWheelSelected(WheelView view, int position);

    void onWheelScrollStateChanged(WheelView view, int state);

    void onWheelLoopFinished(WheelView view);
}
