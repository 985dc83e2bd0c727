/*
 * Stand-in for the DKM SDK's customer-service screen, which cannot be had here: a blank Activity.
 */
package com.dkmh5.sdk.ui.activity;

import android.app.Activity;

public class DkmCustomerActivity extends Activity {
}
