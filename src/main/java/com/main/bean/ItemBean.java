package com.main.bean;

/**
 * One home tile: its label and its drawable's id.
 */
public class ItemBean {

    private String name;
    /**
     * The tile's drawable resource id; 0 until set.
     */
    private int address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }
}
