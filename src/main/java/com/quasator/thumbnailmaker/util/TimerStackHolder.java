/*
 * Gives each thread its own empty stack of DebugUtil timing records on its first get.
 */
package com.quasator.thumbnailmaker.util;

import java.util.Stack;

final class TimerStackHolder extends ThreadLocal<Stack<DebugUtil.TimeRecord>> {

    @Override
    protected Stack<DebugUtil.TimeRecord> initialValue() {
        return new Stack<>();
    }

}
