/*
 * Empty Serializable base class that marks its subclasses as serializable.
 */
package com.ixrinia.yjb.model.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public BaseBean() {
    }
}
