/*
 * Abstract Serializable base with a public long id and a null-safe static isCorrect that defers to
 * each subclass's own check.
 */
package com.ixrinia.yjb.model.bean;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {
    public long id;

    protected abstract boolean isCorrect();

    public static boolean isCorrect(BaseModel entity) {
        return entity != null && entity.isCorrect();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
