/*
 * Builds printer command byte buffers with LabelCommand, one new command object per call and no
 * shared state. getLabel produces a fixed sample label. getLabelText walks a layout's content
 * list: the PM_Code field becomes a CODE128 barcode, and every other entry becomes text taken from
 * the goods record through getText. Style left/top strings are scaled into dot coordinates, and
 * text x comes from an estimated text width and the alignment. Setup commands (size, gap,
 * direction, reference, density, tear, clear) come before any drawing, and print plus sound close
 * each buffer.
 */
package com.weldetix.ysp.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.weldetix.ysp.printutil.bean.ContentLabelBean;
import com.weldetix.ysp.printutil.bean.PrintGoodBean;

import java.util.Vector;
import java.util.regex.Pattern;

public class PrintCpclLabelContent {

    /**
     * Fixed sample on a 40 x 60 label: the two strings are drawn in turn at multipliers 1, 2 and
     * 3, giving six lines, each with its own y.
     */
    public static Vector<Byte> getLabel(Context context) {
        String text = "123456789abcdefghijksdfasfsdf12";
        String text1 = "这到底是胜多负少阿森松岛梵蒂冈电饭锅";

        LabelCommand tsc = new LabelCommand();
        tsc.addSize(40, 60);
        tsc.addUserCommand("\r\n");
        tsc.addGap(3);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);
        tsc.addTear(EscCommand.ENABLE.ON);
        // Clears the image buffer after the page setup, so the drawing commands that follow start
        // on a blank label.
        tsc.addCls();

        tsc.addText(0, 30,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                text1);

        tsc.addText(0, 60,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                text);

        tsc.addText(0, 90,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                text1);

        tsc.addText(0, 120,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                text);

        tsc.addText(0, 160,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,
                text1);

        tsc.addText(0, 190,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,
                text);

        // Prints one set of one copy, then sounds the buzzer.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);

        return tsc.getCommand();
    }

    /**
     * Converts a layout and one goods record into a print buffer; labelBean's width, height and
     * content list must be non-null, and each content entry needs a style.
     */
    public static Vector<Byte> getLabelText(Context context, ContentLabelBean labelBean, PrintGoodBean goodBean) {
        LabelCommand tsc = new LabelCommand();

        tsc.addUserCommand("\r\n");

        // Width and height are the layout's millimetres times 8 (dots); the width in dots drives
        // text alignment, while SIZE takes the millimetres.
        int labelWidth = getWidth(labelBean);
        int labelHeight = getHeight(labelBean);
        Log.e("zxxx","label width = "+labelWidth+" height = "+labelHeight);

        // SIZE gets the layout values truncated to whole millimetres, e.g. 40.9 becomes 40.
        tsc.addSize(labelBean.getWidth().intValue(), labelBean.getHeight().intValue());
        tsc.addGap(3);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();

        // Entries are drawn in list order; an empty list yields a blank label that still prints
        // and beeps.
        for (ContentLabelBean.ContentListBean bean : labelBean.getContentList()) {

            Log.d("zxxx","content:" + bean.getName() + ",height;" + labelBean.getHeight() + ",width:" + labelBean.getWidth());

            // Only the exact field name PM_Code is drawn as a barcode; every other entry,
            // including a null field name, goes to the text branch.
            if ("PM_Code".equals(bean.getFieldName())) {
                //条形码
                Log.e("zxxx","barcode x = "+getX(bean));
                // Barcode x comes from the style's left value, but its height is a fixed 60 dots
                // and the alignment is not applied.
                tsc.add1DBarcode(getX(bean), getY(bean), LabelCommand.BARCODETYPE.CODE128,
                        60, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0,
                        goodBean.getPM_Code());
            } else {
                //文字
                String text = getText(goodBean, bean);
                LabelCommand.FONTMUL textFontMul = getTextFontMul(bean);
                // Text x ignores the style's left value; it is derived only from the alignment and
                // estimated width, while y still comes from the style's top value.
                int textXByNum = getTextXByNum(labelWidth, textFontMul, text, bean.getStyle().getTextalign());
                tsc.addText(textXByNum, getY(bean),
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        textFontMul, textFontMul,
                        text);
            }
        }

        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);


        return tsc.getCommand();
    }

    /**
     * Picks the text for one entry: a null field name uses the entry's own text, a known field
     * name reads the goods record, and an unknown name leaves the empty string.
     */
    public static String getText(PrintGoodBean goodBean, ContentLabelBean.ContentListBean bean) {

        String text = "";
        if (bean.getFieldName() == null) {
            text = bean.getText();
        } else {
            switch (bean.getFieldName()) {
                case "PM_Code":
                    text = goodBean.getPM_Code();
                    break;
                case "PM_Name":
                    // The optional goods fields keep the empty string when null, rather than
                    // showing anything.
                    if (goodBean.getPM_Name() != null)
                        text = goodBean.getPM_Name();
                    break;
                case "PM_Brand":
                    if (goodBean.getPM_Brand() != null)
                        text = goodBean.getPM_Brand();
                    break;
                case "PM_Modle":
                    if (goodBean.getPM_Modle() != null)
                        text = goodBean.getPM_Modle();
                    break;
                case "PM_Season":
                    if (goodBean.getPM_Season() != null)
                        text = goodBean.getPM_Season();
                    break;
                case "PM_Metering":

                    if (goodBean.getPM_Metering() != null)
                        text = goodBean.getPM_Metering();
                    break;
                case "PM_MemPrice":
                    // A null price prints a fixed placeholder; otherwise the value is prefixed
                    // with the yen sign, e.g. 12.5 gives "￥12.5".
                    if (goodBean.getPM_MemPrice() == null) {
                        text = "无";
                    } else {
                        text = "￥" + goodBean.getPM_MemPrice();
                    }
                    break;
                case "PM_UnitPrice":
                    if (goodBean.getPM_UnitPrice() == null) {
                        text = "无";
                    } else {
                        text = "￥" + goodBean.getPM_UnitPrice();
                    }
                    break;
                case "PM_ShelfLife":
                    if (goodBean.getPM_ShelfLife() != null)
                        text = goodBean.getPM_ShelfLife();
                    break;
                case "PM_NewDate":
                    // A null or empty production date falls back to the current date from
                    // DateTimeUtil.
                    if (TextUtils.isEmpty(goodBean.getPM_NewDate())) {
                        text = DateTimeUtil.getCurrentDate();
                    } else {
                        text = goodBean.getPM_NewDate();
                    }
                    break;
                // An empty field name means a static label text; a null text keeps the empty
                // string.
                case "":
                    if (bean.getText() != null) {
                        text = bean.getText();
                    }
                    break;
            }
        }

        // Prefixes the entry's display name, e.g. name "Price" with text "￥9" gives "Price:￥9".
        if (bean.getShowName()) {
            text = bean.getName() + ":" + text;
        }

        return text;
    }

    /**
     * Maps the style's font-size string to a multiplier; any string not listed, such as "10" or
     * "abc", falls to the default and also gets MUL_2.
     */
    private static LabelCommand.FONTMUL getTextFontMul(ContentLabelBean.ContentListBean bean) {
        // 字号 12~19 不放大，20 及以上放大 2 倍
        LabelCommand.FONTMUL result;
        switch (bean.getStyle().getFontsize()) {
            case "12":
            case "13":
            case "14":
            case "15":
                result = LabelCommand.FONTMUL.MUL_1;
                break;
            case "16":
            case "17":
            case "18":
            case "19":
                result = LabelCommand.FONTMUL.MUL_1;
                break;
            case "20":
            case "21":
            case "22":
            case "23":
            case "24":
            case "25":
            case "26":
            case "27":
            case "28":
            case "29":
            case "30":
                result = LabelCommand.FONTMUL.MUL_2;
                break;
            default:
                result = LabelCommand.FONTMUL.MUL_2;
                break;
        }
        return result;
    }

    private static int getHeight(ContentLabelBean labelBean) {
        return labelBean.getHeight().intValue() * 8;
    }

    /**
     * Truncates the width to whole millimetres before scaling, e.g. 40.9 mm gives 40 × 8 = 320
     * dots.
     */
    private static int getWidth(ContentLabelBean labelBean) {
        return labelBean.getWidth().intValue() * 8;
    }

    /**
     * Parses the style's left value, using 0 when it is not an integer, then divides by 3.78 and
     * multiplies by 8, truncating. For example, "100" gives 211, and anything below 10, such as
     * "0", is raised to 10.
     */
    private static int getX(ContentLabelBean.ContentListBean bean) {
        String left = bean.getStyle().getLeft();

        int leftint;
        try {
            leftint = Integer.parseInt(left);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            leftint = 0;
        }

        leftint = (int) (leftint / 3.78 * 8);

        if (leftint < 10) {
            leftint = 10;
        }

        return leftint;
    }

    /**
     * Scales the style's top value the same way and adds 5 dots. For example, "50" gives 105 + 5 =
     * 110; a non-integer value returns 0 without the offset.
     */
    private static int getY(ContentLabelBean.ContentListBean bean) {
        String top = bean.getStyle().getTop();
        int topint;
        try {
            topint = Integer.parseInt(top);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }

        topint = (int) (topint / 3.78 * 8) + 5;
        return topint;
    }

    /**
     * Converts the code-height string to dots by multiplying by 8, e.g. "10" gives 80, and returns
     * 0 when it is not an integer.
     */
    private static int getBarcodeHeight(ContentLabelBean.ContentListBean bean) {
        String codeheight = bean.getCodeHeight();
        int codeheightint;
        try {
            codeheightint = Integer.parseInt(codeheight) * 8;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            codeheightint = 0;
        }

        return codeheightint;
    }

    /**
     * Estimates the printed width in dots and returns an x position. Left, null or unknown
     * alignment stays at 10, and so does text wider than labelWidth minus 32. Example with a
     * 320-dot label and "￥12" at MUL_1: 24 + 12 + 12 = 48, so center gives (320 - 48) / 2 = 136
     * and right gives 320 - 48 - 20 = 252.
     */
    private static int getTextXByNum(int labelWidth, LabelCommand.FONTMUL textFontMul, String text, String textalign) {
        int result;

        Pattern p0 = Pattern.compile("[\u4e00-\u9fa5]");

        boolean isChinese;
        int chineseNum = 0, otherNum = 0;
        for (int i = 0, len = text.length(); i < len; i++) {
            // Characters in U+4E00–U+9FA5 and the full-width yen sign count as wide; everything
            // else counts as narrow.
            isChinese = p0.matcher(String.valueOf(text.charAt(i))).find()
                    || "￥".equals(String.valueOf(text.charAt(i)));
            if (isChinese) {
                chineseNum++;
            } else {
                otherNum++;
            }
        }

        int textWidth;
        // Wide characters count as 24 dots and narrow ones as 12 at multiplier 1; any other
        // multiplier uses the doubled widths, 48 and 24.
        if (textFontMul.getValue() == 1) {
            textWidth = chineseNum * 24 + otherNum * 12;
        } else {
            textWidth = chineseNum * 48 + otherNum * 24;
        }

        result = 10;
        if ("center".equals(textalign)) {
            if (textWidth <= labelWidth - 32) {
                result = (labelWidth - textWidth) / 2;
            }
        } else if("right".equals(textalign)){
            if (textWidth <= labelWidth - 32) {
                result =   labelWidth - textWidth - 20;

            }
        }


        return result;
    }
}
