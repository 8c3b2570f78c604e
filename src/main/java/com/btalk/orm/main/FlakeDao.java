/*
 * In-memory flake table keyed by id.
 */
package com.btalk.orm.main;

import com.btalk.bean.BBFlakeInfo;

import java.util.HashMap;

public final class FlakeDao extends HashMap<Integer, BBFlakeInfo>
{
    public BBFlakeInfo getById(int id)
    {
        return get(id);
    }

    public BBFlakeInfo getByImage(String image)
    {
        // Linear scan returning the first flake in map order whose image equals the argument, or
        // null.
        for (BBFlakeInfo info : values())
        {
            if (info.getImage().equals(image))
                return info;
        }
        return null;
    }
}
