/*
 * Callback reporting whether an operation succeeded, with a message.
 */
package com.syvolin.times.AD;

public interface OnBasicListener  {
    void result(boolean ok, String msg); // 返回结果
}
