/*
 * Models a paged JSON response of records parsed with Gson: a success flag, code and message wrap
 * one data object holding paging counts, two untyped extras and a list of records. Each nested
 * field carries @SerializedName, so Gson reads the capitalised JSON key into a lower-camel Java
 * field; the annotation value, not the field or getter name, decides the mapping. Boxed numeric
 * types let absent values arrive as null, while the money and integral amounts are primitive
 * doubles that default to 0.0.
 */
package com.weldetix.ysp.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LockerOrderBean implements Serializable {
    
    /**
     * Boxed Boolean, so a response lacking success yields null, and a caller that unboxes it
     * directly gets a NullPointerException.
     */
    private Boolean success;
    /**
     * Object, so Gson stores a numeric code as Double and a text code as String; callers must
     * check the runtime type.
     */
    private Object code;
    private String msg;
    /**
     * A single object here, not a list; the records sit one level deeper in DataBean.dataList.
     */
    private DataBean data;
    
    /**
     * Creates a new Gson on each call and binds the full response; malformed input throws
     * JsonSyntaxException and null input returns null.
     */
    public static LockerOrderBean objectFromData(String str) {
        
        return new Gson().fromJson(str, LockerOrderBean.class);
    }
    
    public Boolean getSuccess() {
        return success;
    }
    
    public void setSuccess(Boolean success) {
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
    
    public DataBean getData() {
        return data;
    }
    
    public void setData(DataBean data) {
        this.data = data;
    }
    
    /**
     * Static nested so Gson can instantiate it without a LockerOrderBean, and Serializable so the
     * enclosing bean stays serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * The paging fields are all Integer; for example JSON {"PageIndex":2,"PageSize":20} sets
         * pageIndex to 2 and pageSize to 20 and leaves pageTotal and dataCount null, with no
         * cross-check among the four.
         */
        @SerializedName("PageTotal")
        private Integer pageTotal;
        /**
         * Untyped: Gson turns a JSON object here into a map and an array into a list, so the
         * contents are reachable only by casting.
         */
        @SerializedName("StatisticsInfo")
        private Object statisticsInfo;
        @SerializedName("DataCount")
        private Integer dataCount;
        @SerializedName("PageSize")
        private Integer pageSize;
        @SerializedName("TrendData")
        private Object trendData;
        @SerializedName("PageIndex")
        private Integer pageIndex;
        /**
         * Gson fills this with an ArrayList of DataListBean; a missing key leaves null, and an
         * empty JSON array gives an empty list.
         */
        @SerializedName("DataList")
        private List<DataListBean> dataList;
        
        /**
         * Parses just the data object, for callers that already hold that fragment as a string.
         */
        public static DataBean objectFromData(String str) {
            
            return new Gson().fromJson(str, DataBean.class);
        }
        
        public Integer getPageTotal() {
            return pageTotal;
        }
        
        public void setPageTotal(Integer pageTotal) {
            this.pageTotal = pageTotal;
        }
        
        public Integer getPageSize() {
            return pageSize;
        }
        
        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }
        
        public Integer getDataCount() {
            return dataCount;
        }
        
        public void setDataCount(Integer dataCount) {
            this.dataCount = dataCount;
        }
        
        public Integer getPageIndex() {
            return pageIndex;
        }
        
        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }
        
        public List<DataListBean> getDataList() {
            return dataList;
        }
        
        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }
        
        public Object getStatisticsInfo() {
            return statisticsInfo;
        }
        
        public void setStatisticsInfo(Object statisticsInfo) {
            this.statisticsInfo = statisticsInfo;
        }
        
        public Object getTrendData() {
            return trendData;
        }
        
        public void setTrendData(Object trendData) {
            this.trendData = trendData;
        }
        
        /**
         * One record; getters such as getCO_OrderCode read fields named cO_OrderCode, and Gson
         * ignores getters entirely, so only the annotation ties each field to its JSON key.
         */
        public static class DataListBean implements Serializable {
            /**
             * Time values stay as raw strings; no date parsing happens in this class, so format
             * handling falls to the caller.
             */
            @SerializedName("CO_UpdateTime")
            private String cO_UpdateTime;
            @SerializedName("VIP_Card")
            private String vIP_Card;
            @SerializedName("CO_OrderCode")
            private String cO_OrderCode;
            @SerializedName("CO_Identifying")
            private String cO_Identifying;
            /**
             * Boxed Integer next to the string cO_Identifying, so it is null when its key is
             * absent.
             */
            @SerializedName("CO_IdentifyingState")
            private Integer cO_IdentifyingState;
            /**
             * Primitive doubles: a missing or null amount reads as 0.0, the same as a real zero.
             * Values are binary floating point, so summing 0.1 and 0.2 without rounding gives
             * 0.30000000000000004.
             */
            @SerializedName("CO_Monetary")
            private double cO_Monetary;
            @SerializedName("CO_DisAmount")
            private double cO_DisAmount;
            /**
             * Kept as an opaque string; nothing here parses it into the numeric cO_DisAmount.
             */
            @SerializedName("CO_DisAmountDetail")
            private String cO_DisAmountDetail;
            @SerializedName("CO_TotalPrice")
            private double cO_TotalPrice;
            @SerializedName("CO_PayTime")
            private String cO_PayTime;
            @SerializedName("CO_ConsumeWay")
            private String cO_ConsumeWay;
            /**
             * Also a primitive double, so it defaults to 0.0 like the amounts above.
             */
            @SerializedName("CO_Integral")
            private double cO_Integral;
            @SerializedName("CO_TypeCode")
            private String cO_TypeCode;
            @SerializedName("CO_Remark")
            private String cO_Remark;
            /**
             * Boxed, so a missing device value is null rather than 0.
             */
            @SerializedName("CO_Device")
            private Integer cO_Device;
            @SerializedName("CO_Creator")
            private String cO_Creator;
            @SerializedName("VIP_Name")
            private String vIP_Name;
            @SerializedName("SM_Name")
            private String sM_Name;
            @SerializedName("OP_GID")
            private String oP_GID;
            @SerializedName("VIP_Phone")
            private String vIP_Phone;
            @SerializedName("VIP_FaceNumber")
            private String vIP_FaceNumber;
            /**
             * Declared last but mapped like the rest; declaration order has no effect on Gson
             * binding.
             */
            @SerializedName("GID")
            private String gID;
            
            /**
             * Parses one record from a standalone JSON object string.
             */
            public static DataListBean objectFromData(String str) {
                
                return new Gson().fromJson(str, DataListBean.class);
            }
            
            public String getGID() {
                return gID;
            }
            
            public void setGID(String gID) {
                this.gID = gID;
            }
            
            public String getVIP_Card() {
                return vIP_Card;
            }
            
            public void setVIP_Card(String vIP_Card) {
                this.vIP_Card = vIP_Card;
            }
            
            public String getVIP_Name() {
                return vIP_Name;
            }
            
            public void setVIP_Name(String vIP_Name) {
                this.vIP_Name = vIP_Name;
            }
            
            public String getVIP_Phone() {
                return vIP_Phone;
            }
            
            public void setVIP_Phone(String vIP_Phone) {
                this.vIP_Phone = vIP_Phone;
            }
            
            public String getVIP_FaceNumber() {
                return vIP_FaceNumber;
            }
            
            public void setVIP_FaceNumber(String vIP_FaceNumber) {
                this.vIP_FaceNumber = vIP_FaceNumber;
            }
            
            public String getCO_UpdateTime() {
                return cO_UpdateTime;
            }
            
            public void setCO_UpdateTime(String cO_UpdateTime) {
                this.cO_UpdateTime = cO_UpdateTime;
            }
            
            public String getCO_OrderCode() {
                return cO_OrderCode;
            }
            
            public void setCO_OrderCode(String cO_OrderCode) {
                this.cO_OrderCode = cO_OrderCode;
            }
            
            public String getCO_Identifying() {
                return cO_Identifying;
            }
            
            public void setCO_Identifying(String cO_Identifying) {
                this.cO_Identifying = cO_Identifying;
            }
            
            public Integer getCO_IdentifyingState() {
                return cO_IdentifyingState;
            }
            
            public void setCO_IdentifyingState(Integer cO_IdentifyingState) {
                this.cO_IdentifyingState = cO_IdentifyingState;
            }
            
            public double getCO_Monetary() {
                return cO_Monetary;
            }
            
            public void setCO_Monetary(double cO_Monetary) {
                this.cO_Monetary = cO_Monetary;
            }
            
            public double getCO_DisAmount() {
                return cO_DisAmount;
            }
            
            public void setCO_DisAmount(double cO_DisAmount) {
                this.cO_DisAmount = cO_DisAmount;
            }
            
            public String getCO_DisAmountDetail() {
                return cO_DisAmountDetail;
            }
            
            public void setCO_DisAmountDetail(String cO_DisAmountDetail) {
                this.cO_DisAmountDetail = cO_DisAmountDetail;
            }
            
            public double getCO_TotalPrice() {
                return cO_TotalPrice;
            }
            
            public void setCO_TotalPrice(double cO_TotalPrice) {
                this.cO_TotalPrice = cO_TotalPrice;
            }
            
            public String getCO_PayTime() {
                return cO_PayTime;
            }
            
            public void setCO_PayTime(String cO_PayTime) {
                this.cO_PayTime = cO_PayTime;
            }
            
            public String getCO_ConsumeWay() {
                return cO_ConsumeWay;
            }
            
            public void setCO_ConsumeWay(String cO_ConsumeWay) {
                this.cO_ConsumeWay = cO_ConsumeWay;
            }
            
            public double getCO_Integral() {
                return cO_Integral;
            }
            
            public void setCO_Integral(double cO_Integral) {
                this.cO_Integral = cO_Integral;
            }
            
            public String getCO_TypeCode() {
                return cO_TypeCode;
            }
            
            public void setCO_TypeCode(String cO_TypeCode) {
                this.cO_TypeCode = cO_TypeCode;
            }
            
            public String getCO_Remark() {
                return cO_Remark;
            }
            
            public void setCO_Remark(String cO_Remark) {
                this.cO_Remark = cO_Remark;
            }
            
            public Integer getCO_Device() {
                return cO_Device;
            }
            
            public void setCO_Device(Integer cO_Device) {
                this.cO_Device = cO_Device;
            }
            
            public String getCO_Creator() {
                return cO_Creator;
            }
            
            public void setCO_Creator(String cO_Creator) {
                this.cO_Creator = cO_Creator;
            }
            
            public String getSM_Name() {
                return sM_Name;
            }
            
            public void setSM_Name(String sM_Name) {
                this.sM_Name = sM_Name;
            }
            
            public String getOP_GID() {
                return oP_GID;
            }
            
            public void setOP_GID(String oP_GID) {
                this.oP_GID = oP_GID;
            }
        }
    }
}
