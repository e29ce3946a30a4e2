/*
 * Callbacks for a request outcome: success passes the raw response text, failure a message, and
 * both carry the caller's int tag.
 */
package com.lorrilix.nexgtvsd.interfaces;

import java.io.IOException;

public interface ApiResponseListener {
    public void onResponse(String response, int tag) throws IOException;
    public void onError(String message, int tag);
}
