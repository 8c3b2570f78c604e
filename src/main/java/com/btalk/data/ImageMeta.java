/*
 * An empty final class that holds no state and has no members.
 */
package com.btalk.data;

public final class ImageMeta
{
}
