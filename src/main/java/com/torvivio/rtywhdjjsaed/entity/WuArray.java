/*
 * Pairs a Drawable with a description string. Both fields are public, so the getters and setters
 * are only one of two ways to reach them.
 */
package com.torvivio.rtywhdjjsaed.entity;

import android.graphics.drawable.Drawable;

/**
 * 图片和描述
 */
public class WuArray {
    /**
     * 图片
     */
    public Drawable titleIma;

    /**
     * 描述
     */
    public String describe;


    /**
     * Stores both arguments as given; null is accepted for either one.
     */
    public WuArray(Drawable titleIma, String describe) {
        this.titleIma = titleIma;
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public Drawable getTitleIma() {
        return titleIma;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setTitleIma(Drawable titleIma) {
        this.titleIma = titleIma;
    }
}
