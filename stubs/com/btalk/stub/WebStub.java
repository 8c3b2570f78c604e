/*
 * Stand-in for the web, which the app may not reach here: the files it is given through put(),
 * served by their URL.
 */
package com.btalk.stub;

import java.util.HashMap;
import java.util.Map;

public final class WebStub
{
    private static final WebStub instance = new WebStub();
    private final Map<String, byte[]> bodies = new HashMap<String, byte[]>();

    public static WebStub getInstance()
    {
        return instance;
    }

    public synchronized void put(String url, byte[] body)
    {
        bodies.put(url, body);
    }

    public synchronized byte[] get(String url)
    {
        return bodies.get(url);
    }
}
