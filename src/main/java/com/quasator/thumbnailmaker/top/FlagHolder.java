/*
 * Mutable holder for one public boolean, shared and changed by reference.
 */
package com.quasator.thumbnailmaker.top;

public class FlagHolder {

    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
