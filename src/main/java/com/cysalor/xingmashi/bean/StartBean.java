/*
 * Gson model of the cached start data, of which only ads.shareAd.description is mapped; any level
 * missing from the JSON stays null, so readers must check each step.
 */
package com.cysalor.xingmashi.bean;

public class StartBean {
    private Ads ads;

    public Ads getAds() {
        return ads;
    }

    public static class Ads {
        private Ad shareAd;

        public Ad getShareAd() {
            return shareAd;
        }
    }

    public static class Ad {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
