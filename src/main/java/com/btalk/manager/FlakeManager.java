package com.btalk.manager;

import com.btalk.bean.BBFlakeInfo;
import com.btalk.loop.BBUILoop;
import com.btalk.manager.notification.AppNotificationCenter;
import com.btalk.orm.main.DatabaseManager;
import com.btalk.stub.WebStub;
import com.btalk.util.TimeUtils;

import java.io.File;

/**
 * Flake showers: each one the server sends is stored and announced; its image is downloaded
 * before it is shown, then it is announced again.
 */
public final class FlakeManager
{
    private static final FlakeManager instance = new FlakeManager();

    public static FlakeManager getInstance()
    {
        return instance;
    }

    public static boolean isValid(BBFlakeInfo info)
    {
        return info != null && TimeUtils.now() < info.getEndTime();
    }

    public static boolean isImageReady(String url)
    {
        return AppDataManager.fileExists(AppDataManager.getInstance().getImagePath(url));
    }

    public void onFlakeReceived(BBFlakeInfo info)
    {
        DatabaseManager.getInstance().flakeDao.save(info);
        AppNotificationCenter.getInstance().flakeEvent().post(info.getId());
    }

    public void download(final String url)
    {
        BBUILoop.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                new File(AppDataManager.getInstance().getImagePath(url)).getParentFile().mkdirs();
                if (AppDataManager.getInstance().saveFile(url, WebStub.getInstance().get(url)))
                    onFlakeReceived(DatabaseManager.getInstance().flakeDao.getByImage(url));
            }
        });
    }
}
