/*
 * Declares an empty class with no fields or methods.
 */
package com.weldetix.ysp.adapter;

public class RoomBaseExpandableListAdapter {
}
