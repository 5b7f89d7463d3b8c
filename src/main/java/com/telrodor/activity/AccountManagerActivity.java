package com.telrodor.activity;

/** A screen named by the behaviour registry; its content is not part of this program. */
public class AccountManagerActivity extends BaseActivity {
}
