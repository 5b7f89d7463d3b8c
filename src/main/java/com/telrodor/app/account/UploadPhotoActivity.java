package com.telrodor.app.account;

import com.telrodor.activity.BaseActivity;

/**
 * The photo upload screen; its kind ("certificate" or "licence") comes as the intent type. Its
 * content is not part of this program.
 */
public class UploadPhotoActivity extends BaseActivity {
}
