/*
 * Keeps a static reference to the running plug-in instance from start until stop.
 */
package com.drasavo.crm.shared;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator of the shared plug-in.
 */
public class Activator extends Plugin {

  // The plug-in ID
  public static final String PLUGIN_ID = "com.drasavo.crm.shared";

  // The shared instance
  private static Activator plugin;

  public Activator() {
  }

  /**
   * Returns null before start and after stop.
   */
  public static Activator getDefault() {
    return plugin;
  }

  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);
    // Set only after super.start succeeds.
    plugin = this;
  }

  @Override
  public void stop(BundleContext context) throws Exception {
    // Cleared before super.stop.
    plugin = null;
    super.stop(context);
  }
}
