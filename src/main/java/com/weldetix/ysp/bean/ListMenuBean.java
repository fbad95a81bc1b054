/*
 * Models a JSON menu response parsed with Gson: a success flag, a code, a message and a list of
 * menu entries, each entry carrying its own list of resources. Each of the three levels has a
 * static objectFromData that parses a JSON string straight into that level, so a caller can decode
 * the whole response, a single entry or a single resource. No field carries a serialized-name
 * annotation, so Gson matches JSON keys to field names exactly and case-sensitively, and renaming
 * a field silently stops it from being filled.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ListMenuBean implements Serializable {
    /**
     * Primitive, so a response with no success key, or with null for it, leaves false rather than
     * null.
     */
    private boolean success;
    /**
     * Typed Object so any JSON shape is accepted; Gson fills it with its default mapping, such as
     * Double for a number, String for text or a map for an object.
     */
    private Object code;
    private String msg;
    /**
     * Null, not an empty list, when the JSON has no data key, so callers must check before
     * iterating.
     */
    private List<DataBean> data;

    /**
     * Builds a fresh Gson on every call and binds the whole string; malformed JSON throws Gson's
     * JsonSyntaxException, while a null argument returns null.
     */
    public static ListMenuBean objectFromData(String str) {
        return new Gson().fromJson(str, ListMenuBean.class);
    }




    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so Gson can build it without an outer instance, and the
     * outer bean, which holds a list of these, can still go through Java serialization.
     */
    public static class DataBean implements Serializable {
        private String GID;
        private String MM_Name;
        /**
         * Stored as received and not used for ordering anywhere in this class; an absent or null
         * JSON value leaves 0.
         */
        private int MM_Sort;
        private String MM_Code;
        private String MM_ParentID;
        private int MM_Type;
        private String MM_LinkUrl;
        private String MM_Icon;
        /**
         * Object-typed like MM_Creator, so a remark sent as a number, string, object or null is
         * accepted without a parse error, at the cost of a type check and cast when read.
         */
        private Object MM_Remark;
        private String MM_CreateTime;
        private Object MM_Creator;
        private int MM_SecondType;
        /**
         * The capitalised field name must match the JSON key exactly; Gson fills it with an
         * ArrayList of ResourcesListBean, or leaves it null if the key is missing.
         */
        private List<ResourcesListBean> ResourcesList;

        /**
         * Parses a single menu entry on its own, for JSON that holds one element of the data array
         * rather than the whole response.
         */
        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getMM_Name() {
            return MM_Name;
        }

        public void setMM_Name(String MM_Name) {
            this.MM_Name = MM_Name;
        }

        public int getMM_Sort() {
            return MM_Sort;
        }

        public void setMM_Sort(int MM_Sort) {
            this.MM_Sort = MM_Sort;
        }

        public String getMM_Code() {
            return MM_Code;
        }

        public void setMM_Code(String MM_Code) {
            this.MM_Code = MM_Code;
        }

        public String getMM_ParentID() {
            return MM_ParentID;
        }

        public void setMM_ParentID(String MM_ParentID) {
            this.MM_ParentID = MM_ParentID;
        }

        public int getMM_Type() {
            return MM_Type;
        }

        public void setMM_Type(int MM_Type) {
            this.MM_Type = MM_Type;
        }

        public String getMM_LinkUrl() {
            return MM_LinkUrl;
        }

        public void setMM_LinkUrl(String MM_LinkUrl) {
            this.MM_LinkUrl = MM_LinkUrl;
        }

        public String getMM_Icon() {
            return MM_Icon;
        }

        public void setMM_Icon(String MM_Icon) {
            this.MM_Icon = MM_Icon;
        }

        public Object getMM_Remark() {
            return MM_Remark;
        }

        public void setMM_Remark(Object MM_Remark) {
            this.MM_Remark = MM_Remark;
        }

        public String getMM_CreateTime() {
            return MM_CreateTime;
        }

        public void setMM_CreateTime(String MM_CreateTime) {
            this.MM_CreateTime = MM_CreateTime;
        }

        public Object getMM_Creator() {
            return MM_Creator;
        }

        public void setMM_Creator(Object MM_Creator) {
            this.MM_Creator = MM_Creator;
        }

        public int getMM_SecondType() {
            return MM_SecondType;
        }

        public void setMM_SecondType(int MM_SecondType) {
            this.MM_SecondType = MM_SecondType;
        }

        public List<ResourcesListBean> getResourcesList() {
            return ResourcesList;
        }

        public void setResourcesList(List<ResourcesListBean> ResourcesList) {
            this.ResourcesList = ResourcesList;
        }

        /**
         * Innermost level: one resource of a menu entry, filled field by field from JSON keys with
         * identical names.
         */
        public static class ResourcesListBean implements Serializable {
            private String RS_Code;
            private String MM_GID;

            /**
             * Binds one resource object; a JSON array passed here fails with JsonSyntaxException
             * because the target is a single object.
             */
            public static ResourcesListBean objectFromData(String str) {
                return new Gson().fromJson(str, ResourcesListBean.class);
            }

            /**
             * These accessors appear before the fields they read; Java allows the forward
             * reference and Gson maps by field, so declaration order changes nothing.
             */
            public int getRS_Sort() {
                return RS_Sort;
            }

            public void setRS_Sort(int RS_Sort) {
                this.RS_Sort = RS_Sort;
            }

            public int getRS_Display() {
                return RS_Display;
            }

            public void setRS_Display(int RS_Display) {
                this.RS_Display = RS_Display;
            }

            /**
             * Both ints default to 0 when the JSON omits them or sends null, so a real 0 cannot be
             * told apart from an absent value.
             */
            private int RS_Sort;
            private int RS_Display;
            /**
             * Several fields here are Object rather than String, so their getters return whatever
             * type Gson chose and callers need an instanceof check before casting.
             */
            private Object MR_GID;
            private String GID;
            private String RS_Type;
            private Object RS_UpdateTime;
            private Object RS_Remark;
            private String RS_Addr;
            private Object RS_Creator;
            private Object RS_Picture;
            private String RS_Name;
            private int RS_SecondType;
            private String RS_MenuURL;

            private String RS_MenuName;

            public String getRS_Code() {
                return RS_Code;
            }

            public void setRS_Code(String RS_Code) {
                this.RS_Code = RS_Code;
            }

            public String getMM_GID() {
                return MM_GID;
            }

            public void setMM_GID(String MM_GID) {
                this.MM_GID = MM_GID;
            }

            public Object getMR_GID() {
                return MR_GID;
            }

            public void setMR_GID(Object MR_GID) {
                this.MR_GID = MR_GID;
            }

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getRS_Type() {
                return RS_Type;
            }

            public void setRS_Type(String RS_Type) {
                this.RS_Type = RS_Type;
            }

            public Object getRS_UpdateTime() {
                return RS_UpdateTime;
            }

            public void setRS_UpdateTime(Object RS_UpdateTime) {
                this.RS_UpdateTime = RS_UpdateTime;
            }

            public Object getRS_Remark() {
                return RS_Remark;
            }

            public void setRS_Remark(Object RS_Remark) {
                this.RS_Remark = RS_Remark;
            }

            public String getRS_Addr() {
                return RS_Addr;
            }

            public void setRS_Addr(String RS_Addr) {
                this.RS_Addr = RS_Addr;
            }

            public Object getRS_Creator() {
                return RS_Creator;
            }

            public void setRS_Creator(Object RS_Creator) {
                this.RS_Creator = RS_Creator;
            }

            public Object getRS_Picture() {
                return RS_Picture;
            }

            public void setRS_Picture(Object RS_Picture) {
                this.RS_Picture = RS_Picture;
            }

            public String getRS_Name() {
                return RS_Name;
            }

            public void setRS_Name(String RS_Name) {
                this.RS_Name = RS_Name;
            }

            public int getRS_SecondType() {
                return RS_SecondType;
            }

            public void setRS_SecondType(int RS_SecondType) {
                this.RS_SecondType = RS_SecondType;
            }

            public String getRS_MenuURL() {
                return RS_MenuURL;
            }

            public void setRS_MenuURL(String RS_MenuURL) {
                this.RS_MenuURL = RS_MenuURL;
            }

            public String getRS_MenuName() {
                return RS_MenuName;
            }

            public void setRS_MenuName(String RS_MenuName) {
                this.RS_MenuName = RS_MenuName;
            }
        }
    }
}
