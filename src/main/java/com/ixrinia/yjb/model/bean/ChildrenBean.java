/*
 * Plain holder for one node with cause_code, court_code, id, name, an int leve and a leaf flag. It
 * has the same fields as CauseBean's innermost ChildrenBean3 but is a separate class, and it does
 * not extend BaseBean, so it is not Serializable.
 */
package com.ixrinia.yjb.model.bean;

public class ChildrenBean {

    private String cause_code;
    private String court_code;
    private String id;
    private boolean leaf;
    private int leve;
    private String name;

    public String getCause_code() {
        return cause_code;
    }

    public void setCause_code(String cause_code) {
        this.cause_code = cause_code;
    }

    public String getCourt_code() {
        return court_code;
    }

    public void setCourt_code(String court_code) {
        this.court_code = court_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public int getLeve() {
        return leve;
    }

    public void setLeve(int leve) {
        this.leve = leve;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
