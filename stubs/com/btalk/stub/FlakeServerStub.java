/*
 * Stand-in for the server's flake pushes, which can't be had: sends a flake shower to the app as
 * the push would arrive. Its image is a WebStub file.
 */
package com.btalk.stub;

import com.btalk.bean.BBFlakeInfo;
import com.btalk.loop.BBUILoop;
import com.btalk.manager.FlakeManager;

public final class FlakeServerStub
{
    public static void pushFlake(final int id, final String image, final long endTime)
    {
        BBUILoop.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                FlakeManager.getInstance().onFlakeReceived(new BBFlakeInfo(id, image, endTime));
            }
        });
    }
}
