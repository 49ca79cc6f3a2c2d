/*
 * Pairs a Drawable with a caption string; the constructor sets both, and setters can replace
 * either one.
 */
package com.torvivio.rtywhdjjsaed.entity;

import android.graphics.drawable.Drawable;

public class MyBiao {
    /**
     * Holds the caller's Drawable by reference, so changes made to that Drawable elsewhere show up
     * through getImaUrl.
     */
    private Drawable imaUrl;
    private String Imatext;

    public MyBiao(Drawable imaUrl, String Imatext){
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
