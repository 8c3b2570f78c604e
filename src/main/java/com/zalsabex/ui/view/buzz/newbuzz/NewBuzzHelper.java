package com.zalsabex.ui.view.buzz.newbuzz;

/**
 * Helps write a new post; the post detail only holds a field of it.
 */
public final class NewBuzzHelper
{
}
