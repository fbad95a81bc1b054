/*
 * Adds nothing to KTXFVipBean, so it has exactly the members and behaviour it inherits.
 */
package com.weldetix.ysp.bean;

public class KTXFBean extends KTXFVipBean {
}
