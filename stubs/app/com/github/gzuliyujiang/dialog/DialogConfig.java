// Stand-in for AndroidPicker's dialog module (com.github.gzuliyujiang.dialog), not served by a
// registry here: the style the pickers open with (0: at the bottom of the screen, other: centred).
package com.github.gzuliyujiang.dialog;

public class DialogConfig {
    private static int dialogStyle;

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }
}
