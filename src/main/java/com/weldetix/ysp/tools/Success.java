/*
 * Empty class with no fields or methods.
 */
package com.weldetix.ysp.tools;

public class Success {
}
