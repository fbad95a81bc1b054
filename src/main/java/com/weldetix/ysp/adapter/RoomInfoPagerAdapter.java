/*
 * Declares an empty class with no members and no superclass.
 */
package com.weldetix.ysp.adapter;

public class RoomInfoPagerAdapter  {
}
