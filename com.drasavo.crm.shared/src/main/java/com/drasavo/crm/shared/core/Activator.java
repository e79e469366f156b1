package com.drasavo.crm.shared.core;

import org.osgi.framework.BundleContext;

/**
 * Activator of the shared core, which is built into the shared bundle: that bundle's activator (com.drasavo.crm.shared pom), so both
 * {@link #getDefault()} and the shared plug-in's one give the started bundle (and its resources).
 */
public class Activator extends com.drasavo.crm.shared.Activator {
  public static final String PLUGIN_ID = "com.drasavo.crm.shared.core";

  private static Activator s_plugin;

  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);
    // super.start sets the parent's instance first, so both getDefault methods then return this
    // object.
    s_plugin = this;
  }

  @Override
  public void stop(BundleContext context) throws Exception {
    // Cleared before super.stop, in the same order as the parent, so neither getDefault returns a
    // stopping bundle.
    s_plugin = null;
    super.stop(context);
  }

  /**
   * @return the started instance, null if the bundle is not active
   */
  public static Activator getDefault() {
    return s_plugin;
  }
}
