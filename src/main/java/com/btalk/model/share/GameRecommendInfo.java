package com.btalk.model.share;

/**
 * A game recommended in a post, shown as shared content linking to the game's page.
 */
public final class GameRecommendInfo extends ContentShareInfo
{
}
