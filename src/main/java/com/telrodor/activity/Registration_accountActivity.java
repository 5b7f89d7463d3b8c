package com.telrodor.activity;

/** The registration screen; its content is not part of this program. */
public class Registration_accountActivity extends BaseActivity {
}
