package com.ixrinia.yjb.model;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * Carries a request map through a Bundle. The TreeMap itself is kept, so its key order (which the
 * signature depends on) survives the trip.
 */
public class SerializableMap implements Serializable {

    private TreeMap<String, Object> map;

    public TreeMap<String, Object> getMap() {
        return map;
    }

    public void setMap(TreeMap<String, Object> map) {
        this.map = map;
    }
}
