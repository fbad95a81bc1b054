/*
 * Keyboard hooks: a delete action by type and the target NumInputView.
 */
package com.weldetix.ysp.abs;

import com.weldetix.ysp.widget.NumInputView;

public interface HandlerKeyBoardUtils {
    void keyboardDel(int type);
    void setEditView(NumInputView editView);
}
