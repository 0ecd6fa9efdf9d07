/*
 * Callback that receives a newly selected page position as an int.
 */
package com.garlero.gama.interfaces;

public interface PagerListener {
    void changePosition(int pos);
}
