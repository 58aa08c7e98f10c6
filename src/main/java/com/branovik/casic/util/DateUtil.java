/*
 * Lists every whole year from a start year to an end year.
 */
package com.branovik.casic.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期工具类
 *
 */
public class DateUtil {
    /**
     * 获取时间段的所有年
     *
     * @param startYear
     * @param endYear
     * @return
     */
    public static List<Integer> getYears(Integer startYear, Integer endYear) {
        List<Integer> years = new ArrayList<>();
        // Both bounds are inclusive, so (2020, 2022) gives [2020, 2021, 2022]; a start after the
        // end gives an empty list, and a null bound fails when unboxed.
        for (Integer i = startYear; i <= endYear; i++) {
            years.add(i);
        }
        return years;
    }
}
