/*
 * Holds a Drawable and a text for one settings row; the constructor sets both, and setters can
 * replace either one.
 */
package com.torvivio.rtywhdjjsaed.entity;

import android.graphics.drawable.Drawable;

/**
 * 个人设置的图文数据类
 */
public class SetZhiModel {

    /**
     * Holds a Drawable object, not a URL string, and keeps it by reference, so it is shared with
     * the caller.
     */
    private Drawable imaUrl;
    private String Imatext;

    public SetZhiModel(Drawable imaUrl, String Imatext){
        this.imaUrl=imaUrl;
        this.Imatext=Imatext;
    }

    public Drawable getImaUrl(){
        return imaUrl;
    }
    public String getImatext(){
        return Imatext;
    }

    public void setImaUrl(Drawable imaUrl){
        this.imaUrl=imaUrl;
    }

    public void setImatext(String Imatext){
        this.Imatext=Imatext;
    }

}
