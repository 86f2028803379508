// Plain stand-in for the Nortetec play SDK's player (com.nortetec.base.SWPlayer), written for this
// project: only the hard-decode error listener type the project implements.
package com.nortetec.base;

public class SWPlayer {
    public interface OnHardDecodeErrorListener {
        void onHardDecodeError(int errorCode, String message);
    }
}
