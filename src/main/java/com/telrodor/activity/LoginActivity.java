package com.telrodor.activity;

/** The login screen; its content is not part of this program. */
public class LoginActivity extends BaseActivity {
}
