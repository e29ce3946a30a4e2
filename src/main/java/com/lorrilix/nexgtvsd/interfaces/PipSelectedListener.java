/*
 * Callback that reports the chosen position as a single int.
 */
package com.lorrilix.nexgtvsd.interfaces;

public interface PipSelectedListener {
    void onPipSelected(int pos);
}
