/*
 * Carries a store's room time and booking settings as a flat data object of Strings and doubles,
 * plus a nested holder of three values. No field carries a serialized-name annotation, so a
 * reflection-based JSON mapper such as Gson would read and write keys spelled exactly like the
 * field names. Each getter and setter only returns or assigns its own field. Nothing is checked,
 * converted or linked between fields, and the nested class is not referenced by any field of the
 * outer one.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

/**
 * Every numeric field is a primitive double, so an absent value reads as 0.0 rather than null.
 * Whole numbers such as 1 or 30 are held exactly, so comparing them with == gives reliable
 * results.
 */
public class RoomTimeOrderBean implements Serializable {
    /**
     * Unlike the annotated beans in this package, renaming this or any other field here changes
     * the key it maps to. Field names must therefore match the data source's spelling, including
     * underscores and case.
     */
    private String SM_GID;

    /**
    * TS_TimeFast
    */
    private String TS_TimeFast;
    /**
    * TS_Notice
    */
    private String TS_Notice;

    /**
     * Kept separate from TS_RmTime_Minute further down. The two are stored and set independently,
     * and nothing here copies one into the other.
     */
    private double TS_RmTime_Minute2;


    /**
     * TS_BTimeInterval
     */
    private double TS_BTimeInterval;
    /**
     * TS_BTimeDefault
     */
    private double TS_BTimeDefault;
    /**
     * TS_BTimeBefore
     */
    private double TS_BTimeBefore;
    /**
     * TS_CashPledge
     */
    private double TS_CashPledge;
    /**
     * TS_ShowShop
     */
    private double TS_ShowShop;
    /**
     * TS_HomeImg
     */
    private String TS_HomeImg;
    /**
     * TS_HomeAbility
     */
    private String TS_HomeAbility;
    /**
     * TS_TimeSpan
     */
    private double TS_TimeSpan;
    /**
     * TS_BrPay
     */
    private double TS_BrPay;
    /**
     * TS_Clean
     */
    private double TS_Clean;
    /**
     * TS_CleanTime
     */
    private double TS_CleanTime;
    /**
     * TS_Assistant
     */
    private double TS_Assistant;
    /**
     * TS_DisplaySet
     */
    private String TS_DisplaySet;
    /**
     * TS_DisplaySize
     */
    private double TS_DisplaySize;

    /**
     * These four fields have no doc comment but follow the same pattern: each is a plain double
     * with its own getter and setter further down, and each starts at 0.0.
     */
    private double TS_IsOvertime;
    private double TS_ScanOpen;
    private double TS_SanKeOpen;
    private double TS_BrPayScan;

    /**
     * TS_BookOpen
     */
    private double TS_BookOpen;
    /**
     * TS_BookUrl
     */
    private String TS_BookUrl;
    /**
     * TS_DayBefore
     */
    private double TS_DayBefore;
    /**
     * TS_HourLeast
     */
    private double TS_HourLeast;
    /**
     * TS_BookNotice
     */
    private String TS_BookNotice;

    private double TS_RmOpen_Voice;

    private double TS_RmOpen_Message;
    /**
     * This is one of the few text settings among the reminder fields. It is held as a raw String
     * and not split or parsed here, so any structure inside it is left to the caller to interpret.
     */
    private String TS_RmOpen_Type;

    private double TS_RmTime_Minute;

    private double TS_RefundOpen;
    /**
     * Plain String with no default assigned, so it reads as null until set.
     */
    private String TS_RefundInfo;


    public String getSM_GID() {
        return SM_GID;
    }
    public void setSM_GID(String value) { this.SM_GID = value; }

    public String getTS_Notice() {
        return TS_Notice;
    }
    public void setTS_Notice(String value) { this.TS_Notice = value; }

    /**
     * The setter for this field sits further down, after the display size accessors, so both
     * places must be updated when changing its type.
     */
    public String getTS_TimeFast() {
        return TS_TimeFast;
    }

    /**
     * Returns the stored value unchanged; a value set as 2.5 reads back as 2.5, since nothing here
     * rounds it to whole minutes.
     */
    public double getTS_RmTime_Minute2() {
        return TS_RmTime_Minute2;
    }

    public void setTS_RmTime_Minute2(double value) {
        this.TS_RmTime_Minute2 = value;
    }

    public double getTS_BTimeInterval() {
        return TS_BTimeInterval;
    }
    public void setTS_BTimeInterval(double value) { this.TS_BTimeInterval = value; }

    public double getTS_BTimeDefault() {
        return TS_BTimeDefault;
    }
    public void setTS_BTimeDefault(double value) { this.TS_BTimeDefault = value; }

    public double getTS_BTimeBefore() {
        return TS_BTimeBefore;
    }
    public void setTS_BTimeBefore(double value) { this.TS_BTimeBefore = value; }

    public double getTS_CashPledge() {
        return TS_CashPledge;
    }
    public void setTS_CashPledge(double value) { this.TS_CashPledge = value; }

    public double getTS_ShowShop() {
        return TS_ShowShop;
    }
    public void setTS_ShowShop(double value) { this.TS_ShowShop = value; }

    public String getTS_HomeImg() {
        return TS_HomeImg;
    }
    public void setTS_HomeImg(String value) { this.TS_HomeImg = value; }

    public String getTS_HomeAbility() {
        return TS_HomeAbility;
    }
    public void setTS_HomeAbility(String value) { this.TS_HomeAbility = value; }

    public double getTS_TimeSpan() {
        return TS_TimeSpan;
    }
    public void setTS_TimeSpan(double value) { this.TS_TimeSpan = value; }

    public double getTS_BrPay() {
        return TS_BrPay;
    }
    public void setTS_BrPay(double value) { this.TS_BrPay = value; }

    public double getTS_Clean() {
        return TS_Clean;
    }
    public void setTS_Clean(double value) { this.TS_Clean = value; }

    public double getTS_CleanTime() {
        return TS_CleanTime;
    }
    public void setTS_CleanTime(double value) { this.TS_CleanTime = value; }

    public double getTS_Assistant() {
        return TS_Assistant;
    }
    public void setTS_Assistant(double value) { this.TS_Assistant = value; }

    public String getTS_DisplaySet() {
        return TS_DisplaySet;
    }
    public void setTS_DisplaySet(String value) { this.TS_DisplaySet = value; }

    public double getTS_DisplaySize() {
        return TS_DisplaySize;
    }
    public void setTS_DisplaySize(double value) { this.TS_DisplaySize = value; }

    public void setTS_TimeFast(String value) {
        this.TS_TimeFast = value;
    }

    public double getTS_IsOvertime() {
        return TS_IsOvertime;
    }
    public void setTS_IsOvertime(double value) { this.TS_IsOvertime = value; }

    public double getTS_ScanOpen() {
        return TS_ScanOpen;
    }
    public void setTS_ScanOpen(double value) { this.TS_ScanOpen = value; }

    public double getTS_SanKeOpen() {
        return TS_SanKeOpen;
    }
    public void setTS_SanKeOpen(double value) { this.TS_SanKeOpen = value; }

    public double getTS_BrPayScan() {
        return TS_BrPayScan;
    }
    public void setTS_BrPayScan(double value) { this.TS_BrPayScan = value; }

    public double getTS_BookOpen() {
        return TS_BookOpen;
    }
    public void setTS_BookOpen(double value) { this.TS_BookOpen = value; }

    public String getTS_BookUrl() {
        return TS_BookUrl;
    }
    public void setTS_BookUrl(String value) { this.TS_BookUrl = value; }

    public double getTS_DayBefore() {
        return TS_DayBefore;
    }
    public void setTS_DayBefore(double value) { this.TS_DayBefore = value; }

    public double getTS_HourLeast() {
        return TS_HourLeast;
    }
    public void setTS_HourLeast(double value) { this.TS_HourLeast = value; }

    public String getTS_BookNotice() {
        return TS_BookNotice;
    }
    public void setTS_BookNotice(String value) { this.TS_BookNotice = value; }


    public double getTS_RmOpen_Voice() {
        return TS_RmOpen_Voice;
    }
    public void setTS_RmOpen_Voice(double value) { this.TS_RmOpen_Voice = value; }

    public double getTS_RmOpen_Message() {
        return TS_RmOpen_Message;
    }
    public void setTS_RmOpen_Message(double value) { this.TS_RmOpen_Message = value; }

    public String getTS_RmOpen_Type() {
        return TS_RmOpen_Type;
    }
    public void setTS_RmOpen_Type(String value) { this.TS_RmOpen_Type = value; }

    public double getTS_RmTime_Minute() {
        return TS_RmTime_Minute;
    }
    public void setTS_RmTime_Minute(double value) { this.TS_RmTime_Minute = value; }

    public double getTS_RefundOpen() {
        return TS_RefundOpen;
    }
    public void setTS_RefundOpen(double value) { this.TS_RefundOpen = value; }

    public String getTS_RefundInfo() {
        return TS_RefundInfo;
    }
    public void setTS_RefundInfo(String value) { this.TS_RefundInfo = value; }

    /**
     * Standalone static holder of a long and two ints. No field of the outer class has this type
     * and TS_TimeFast stays a String, so any conversion between them happens outside this class.
     */
    public static class TimeFastBean {

        /**
         * A long, so values beyond the int range, for example 3000000000, fit without overflow.
         */
        private long name;
        private int type;
        private int active;

        public long getName() {
            return name;
        }

        public void setName(long name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getActive() {
            return active;
        }

        public void setActive(int active) {
            this.active = active;
        }
    }
}
