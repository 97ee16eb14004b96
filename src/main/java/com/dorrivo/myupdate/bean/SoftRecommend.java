/*
 * Plain data holder for a recommendation reply: data.list holds one Soft per recommended app, each
 * with its package name, display name, logo and url as strings.
 */
package com.dorrivo.myupdate.bean;

import java.util.List;

/**
 * The app-upgrade service's answer to soft/recommends: the apps recommended in the Mine tab.
 */
public class SoftRecommend {
    public Data data;

    public static class Data {
        public List<Soft> list;

        public static class Soft {
            public String package_name;
            public String name;
            public String logo;
            public String url;
        }
    }
}
