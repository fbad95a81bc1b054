/*
 * Builds order numbers from a prefix, a twelve-digit timestamp and a random suffix.
 */
package com.weldetix.ysp.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class CreateOrder {
    public static  String createOrder(String info) {
        StringBuilder sb = new StringBuilder(info);
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
        sb.append(sdf.format(new Date()));
        Random r = new Random();
        // nextInt(9000) gives 0 to 8999, so adding 1000 keeps the suffix at four digits, from 1000
        // to 9999.
        sb.append(r.nextInt(9000) + 1000);
        return sb.toString();
    }
}
