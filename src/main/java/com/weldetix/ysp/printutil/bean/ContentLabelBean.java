/*
 * Label template model with getters only. The paper size is followed by items, each giving a
 * product field or fixed text, whether to show its name, and a style with position and font size
 * as strings.
 */
package com.weldetix.ysp.printutil.bean;

import java.util.List;

/**
 * 标签模板：纸张宽高与每一项内容的位置、字号
 */
public class ContentLabelBean {

    /**
     * The boxed Double stays null when the value is missing, unlike a primitive that would default
     * to 0.
     */
    private Double Width;
    private Double Height;
    private List<ContentListBean> ContentList;

    public Double getWidth() {
        return Width;
    }

    public Double getHeight() {
        return Height;
    }

    public List<ContentListBean> getContentList() {
        return ContentList;
    }

    public static class ContentListBean {

        private String Name;//显示名
        private String FieldName;//商品字段，PM_Code 打条码
        private String Text;//固定文字
        private boolean ShowName;
        /**
         * CodeHeight and all Style values are strings, so any numeric use must parse them.
         */
        private String CodeHeight;
        private StyleBean Style;

        public String getName() {
            return Name;
        }

        public String getFieldName() {
            return FieldName;
        }

        public String getText() {
            return Text;
        }

        /**
         * ShowName is a primitive, so a missing value reads as false.
         */
        public boolean getShowName() {
            return ShowName;
        }

        public String getCodeHeight() {
            return CodeHeight;
        }

        public StyleBean getStyle() {
            return Style;
        }

        public static class StyleBean {

            private String fontsize;
            private String left;
            private String top;
            private String textalign;

            public String getFontsize() {
                return fontsize;
            }

            public String getLeft() {
                return left;
            }

            public String getTop() {
                return top;
            }

            public String getTextalign() {
                return textalign;
            }
        }
    }
}
