/*
 * Holds the GID, image and name of one goods item, nested as DataBean. It has getters only, and it
 * is Serializable so it can be put into a Bundle.
 */
package com.weldetix.ysp.bean;

import java.io.Serializable;

public class AddNewGoodsBean implements Serializable {
    public static class DataBean implements Serializable {
        private String GID;
        private String Image;
        private String Name;

        public String getGID() {
            return GID;
        }

        public String getImage() {
            return Image;
        }

        public String getName() {
            return Name;
        }
    }
}
