package com.telrodor.activity;

/** A screen named by the behaviour registry; its content is not part of this program. */
public class TabCalcList_NewActivity extends BaseActivity {
}
