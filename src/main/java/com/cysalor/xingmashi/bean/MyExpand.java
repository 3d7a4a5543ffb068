/*
 * Gson model of one api/myExpand page: total is the user count across all pages, while list holds
 * only this page's rows of id, name and time.
 */
package com.cysalor.xingmashi.bean;

import java.util.List;

public class MyExpand {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private int time;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTime() {
            return time;
        }
    }
}
