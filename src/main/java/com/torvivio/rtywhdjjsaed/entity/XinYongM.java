/*
 * Holds one personal info row: an icon Drawable, a caption, a completion string, three extra
 * strings ll1 to ll3, and a second Drawable ok_image. The constructor sets all seven in that
 * order, and each field has a plain getter and setter.
 */
package com.torvivio.rtywhdjjsaed.entity;

import android.graphics.drawable.Drawable;

/**
 * 个人信息的数据类
 */
public class XinYongM {

    private Drawable imaUrl;
    private String Imatext;
    /**
     * A String rather than a Boolean, so callers compare text instead of testing a flag.
     */
    private String isComplete;
    private String ll1;
    private String ll2;
    private String ll3;
    private Drawable ok_image;

    /**
     * Five String parameters sit between the two Drawables, so swapping any two of them compiles
     * but fills the wrong fields.
     */
    public XinYongM(Drawable imaUrl, String Imatext, String isComplete, String ll1, String ll2, String ll3, Drawable ok_image){
        this.imaUrl=imaUrl;
        this.Imatext=Imatext;
        this.isComplete=isComplete;
        this.ll1=ll1;
        this.ll2=ll2;
        this.ll3=ll3;
        this.ok_image=ok_image;
    }

    public Drawable getImaUrl(){
        return imaUrl;
    }
    public String getImatext(){
        return Imatext;
    }
    public String getIsComplete(){
        return isComplete;
    }
    public String getLl1(){
        return ll1;
    }
    public String getLl2(){
        return ll2;
    }
    public String getLl3(){
        return ll3;
    }
    public Drawable getOk_image(){
        return ok_image;
    }

    public void setImaUrl(Drawable imaUrl){
        this.imaUrl=imaUrl;
    }

    public void setImatext(String Imatext){
        this.Imatext=Imatext;
    }

    public void setIsComplete(String isComplete){
        this.isComplete=isComplete;
    }

    public void setLl1(String ll1){
        this.ll1=ll1;
    }

    public void setLl2(String ll2){
        this.ll2=ll2;
    }

    public void setLl3(String ll3){
        this.ll3=ll3;
    }

    public void setOk_image(Drawable ok_image){
        this.ok_image=ok_image;
    }


}
