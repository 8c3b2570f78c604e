package com.btalk.orm.main;

import com.btalk.bean.BBFlakeInfo;

import java.util.HashMap;
import java.util.Map;

public final class FlakeDao
{
    private final Map<Integer, BBFlakeInfo> flakes = new HashMap<Integer, BBFlakeInfo>();

    public synchronized void save(BBFlakeInfo info)
    {
        flakes.put(info.getId(), info);
    }

    public synchronized BBFlakeInfo getById(int id)
    {
        return flakes.get(id);
    }

    public synchronized BBFlakeInfo getByImage(String image)
    {
        for (BBFlakeInfo info : flakes.values())
        {
            if (info.getImage().equals(image))
                return info;
        }
        return null;
    }
}
