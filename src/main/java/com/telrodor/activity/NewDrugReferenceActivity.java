package com.telrodor.activity;

/**
 * The drug reference page of a manufacturer's product (extras brandId, pageName, mode); its
 * content is not part of this program.
 */
public class NewDrugReferenceActivity extends BaseActivity {
}
