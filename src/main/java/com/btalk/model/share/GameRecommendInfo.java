/*
 * Game recommendation read exactly like ContentShareInfo, with nothing added.
 */
package com.btalk.model.share;

public final class GameRecommendInfo extends ContentShareInfo
{
}
