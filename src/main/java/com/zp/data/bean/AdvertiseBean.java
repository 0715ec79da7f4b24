/*
 * Banner entry whose image URL sits one object down and is read as getAdvertiseImg().getUrl();
 * both levels stay null until filled, and a null outer object makes that chain throw.
 */
package com.zp.data.bean;

import java.io.Serializable;

/** Banner entry; the image sits in advertiseImg. */
public class AdvertiseBean implements Serializable {

    private AdvertiseImgBean advertiseImg;

    public AdvertiseImgBean getAdvertiseImg() {
        return advertiseImg;
    }

    public static class AdvertiseImgBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
