package com.weldetix.ysp.bean;

import androidx.fragment.app.Fragment;

/**
 * One tab of the room-info pager: its title, the fragment it shows and the money the tab adds up.
 */
public class RoomInfoContentBean {

    private final String Title;
    private Fragment CurrentFragment;
    private double Money;

    public RoomInfoContentBean(String Title, Fragment CurrentFragment) {
        this.Title = Title;
        this.CurrentFragment = CurrentFragment;
    }

    public String getTitle() {
        return Title;
    }

    public Fragment getCurrentFragment() {
        return CurrentFragment;
    }

    public void setCurrentFragment(Fragment CurrentFragment) {
        this.CurrentFragment = CurrentFragment;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }
}
