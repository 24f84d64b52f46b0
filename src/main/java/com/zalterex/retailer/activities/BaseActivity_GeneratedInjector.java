/*
 * Declares one method that takes a BaseActivity to be injected.
 */
package com.zalterex.retailer.activities;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
