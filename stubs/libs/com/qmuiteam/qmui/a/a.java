// Stand-in for the QMUI 1.x library (not served on Maven Central): only what this app calls.
package com.qmuiteam.qmui.a;

/**
 * Marker interface of the touchable spans (src/main/java/com/qmuiteam/qmui/b/d.java implements it).
 */
public interface a {
}
