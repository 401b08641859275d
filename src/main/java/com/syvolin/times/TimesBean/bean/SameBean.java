package com.syvolin.times.TimesBean.bean;

public class SameBean {
    private int num;
    private int img;
    /** Turned face up by a tap in the answering phase: chosen, or matched. */
    private boolean open;

    public SameBean(int num, int img) {
        this.num = num;
        this.img = img;
    }

    public int getNum() {
        return num;
    }

    public int getImg() {
        return img;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
