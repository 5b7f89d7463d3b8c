package com.telrodor.v4.pagerui;

import com.telrodor.activity.BaseActivity;

/** A screen hosted inside a pager; it is never counted as a visible screen. */
public class PageActivity extends BaseActivity {
}
