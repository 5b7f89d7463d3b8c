package com.telrodor.app.research;

import com.telrodor.activity.BaseActivity;

/** A screen named by the behaviour registry; its content is not part of this program. */
public class ResearchPageActivity extends BaseActivity {
}
