/*
 * Holds a flat set of identifiers, names and a token, plus three lists of nested ShopListBean,
 * MenuCashListBean and AuthorityListBean entries. Every field has a getter and none has a setter,
 * so values come only from code that writes private fields, such as Java deserialization, and
 * cannot be changed afterwards through this API.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;
import java.util.List;

public class LoginBean implements Serializable {
    private String GID;
    private String ShopID;
    private String SM_GID;
    private String UM_Name;
    /**
     * The field is not marked transient, so serializing this bean writes the token along with
     * every other field.
     */
    private String UM_Token;
    private String UM_ChatHead;
    private String RoleID;
    /**
     * The three list getters return the stored lists themselves, so changes made through them
     * alter this bean.
     */
    private List<ShopListBean> ShopList;
    private List<MenuCashListBean> MenuCashList;
    private List<AuthorityListBean> AuthorityList;
    private String CY_GID;
    private String SM_Name;
    /**
     * An int rather than a boolean that reads 0 on a fresh object; its values are not interpreted
     * here.
     */
    private int UM_IsAmin;
    private String UM_OtherShopPower;

    public String getGID() {
        return GID;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getSM_GID() {
        return SM_GID;
    }

    public String getUM_Name() {
        return UM_Name;
    }

    public String getUM_Token() {
        return UM_Token;
    }

    public String getUM_ChatHead() {
        return UM_ChatHead;
    }

    public String getRoleID() {
        return RoleID;
    }

    public List<ShopListBean> getShopList() {
        return ShopList;
    }

    public List<MenuCashListBean> getMenuCashList() {
        return MenuCashList;
    }

    public List<AuthorityListBean> getAuthorityList() {
        return AuthorityList;
    }

    public String getCY_GID() {
        return CY_GID;
    }

    public String getSM_Name() {
        return SM_Name;
    }

    public int getUM_IsAmin() {
        return UM_IsAmin;
    }

    public String getUM_OtherShopPower() {
        return UM_OtherShopPower;
    }

    public static class AuthorityListBean implements Serializable {
        private String MM_Name;
        private String MM_Code;

        public String getMM_Name() {
            return MM_Name;
        }

        public String getMM_Code() {
            return MM_Code;
        }
    }

    /**
     * MM_ParentID is plain text, and building any hierarchy from it is left to callers.
     */
    public static class MenuCashListBean implements Serializable {
        private String MM_Name;
        private String MM_ParentID;

        public String getMM_Name() {
            return MM_Name;
        }

        public String getMM_ParentID() {
            return MM_ParentID;
        }
    }

    public static class ShopListBean implements Serializable {
        private String GID;
        private int SM_Type;
        /**
         * A single String, not a list; splitting it into items is up to the caller.
         */
        private String SM_FunctionList;
        private String SM_EndTime;
        private int SaoBei_State;

        public String getGID() {
            return GID;
        }

        public int getSM_Type() {
            return SM_Type;
        }

        public String getSM_FunctionList() {
            return SM_FunctionList;
        }

        public String getSM_EndTime() {
            return SM_EndTime;
        }

        public int getSaoBei_State() {
            return SaoBei_State;
        }
    }
}
