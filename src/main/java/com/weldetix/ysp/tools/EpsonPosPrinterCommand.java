package com.weldetix.ysp.tools;

/**
 * ESC/POS 指令
 */
public class EpsonPosPrinterCommand {

    /**
     * 初始化（客显上即清屏）
     */
    public static final byte[] ESC_INIT = {0x1B, 0x40};

    /**
     * 走纸并切纸
     */
    public static final byte[] GS_CUT_PAPER = {0x1D, 0x56, 0x42, 0x00};

    /**
     * 开钱箱：脚 2 输出脉冲
     */
    public static final byte[] ESC_OPEN_DRAWER = {0x1B, 0x70, 0x00, 0x19, (byte) 0xFA};
}
