/*
 * Keeps flake records and their images: received flakes go into the in-memory flake table and are
 * announced on the flake event, and a download saves an image and then re-announces the flake that
 * names it.
 */
package com.btalk.manager;

import com.btalk.bean.BBFlakeInfo;
import com.btalk.manager.notification.AppNotificationCenter;
import com.btalk.orm.main.DatabaseManager;
import com.btalk.stub.WebStub;
import com.btalk.util.TimeUtils;

import java.io.File;

public final class FlakeManager
{
    private static final FlakeManager instance = new FlakeManager();

    public static FlakeManager getInstance()
    {
        return instance;
    }

    public static boolean isValid(BBFlakeInfo info)
    {
        // The comparison is strict, so a flake whose end time equals now already counts as
        // expired; null is never valid.
        return info != null && TimeUtils.now() < info.getEndTime();
    }

    public static boolean isImageReady(String url)
    {
        return AppDataManager.fileExists(AppDataManager.getInstance().getImagePath(url));
    }

    public void onFlakeReceived(BBFlakeInfo info)
    {
        // The flake is stored before posting so that listeners looking up the id find it.
        DatabaseManager.getInstance().flakeDao.put(info.getId(), info);
        AppNotificationCenter.getInstance().flakeEvent().post(info.getId());
    }

    public void download(String url)
    {
        new File(AppDataManager.getInstance().getImagePath(url)).getParentFile().mkdirs();
        if (AppDataManager.getInstance().saveFile(url, WebStub.getInstance().get(url)))
            onFlakeReceived(DatabaseManager.getInstance().flakeDao.getByImage(url));
    }
}
