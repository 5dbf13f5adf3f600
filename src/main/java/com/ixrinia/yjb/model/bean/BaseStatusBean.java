/*
 * Plain holder for a status entry with color, key, main and val; it does not extend BaseBean, so
 * it is not Serializable, and its int fields read 0 until set.
 */
package com.ixrinia.yjb.model.bean;

public class BaseStatusBean {

    private String color;
    private int key;
    private int main;
    private String val;

    public String getColor() {
        return color;
    }

    public int getKey() {
        return key;
    }

    public int getMain() {
        return main;
    }

    public String getVal() {
        return val;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setMain(int main) {
        this.main = main;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
