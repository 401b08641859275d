/*
 * Plain fields are filled by name from the JSON keys, so renaming a field breaks the mapping;
 * there are no setters. The outer object holds a result code and a body, and the body holds a list
 * of dated items.
 */
package com.syvolin.times.TimesBean.Sql;

import java.util.List;

/**
 * Gson model of the "today in history" answer: a result code and a body holding the list of
 * events.
 */
public class TodayBean {
    /**
     * Stays 0 when the key is missing from the JSON.
     */
    private int showapi_res_code;
    /**
     * Null when the answer has no body, so check it before calling getList.
     */
    private Body showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public Body getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class Body {
        private List<Item> list;

        public List<Item> getList() {
            return list;
        }
    }

    public static class Item {
        /**
         * Date parts are kept as text exactly as received, not as numbers.
         */
        private String year;
        private String month;
        private String day;
        private String title;
        private String img;

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
