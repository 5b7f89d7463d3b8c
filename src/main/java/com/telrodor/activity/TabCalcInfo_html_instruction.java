package com.telrodor.activity;

/** A calculator's instructions (extra "id", the formula id); its content is not part of this program. */
public class TabCalcInfo_html_instruction extends BaseActivity {
}
