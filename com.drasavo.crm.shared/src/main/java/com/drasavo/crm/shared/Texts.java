package com.drasavo.crm.shared;

import org.eclipse.scout.rt.shared.ScoutTexts;

/**
 * Text provider of the shared plug-in: keys are looked up in the resources.texts.Texts bundle.
 */
public class Texts extends ScoutTexts {
  public static final String RESOURCE_BUNDLE_NAME = "resources.texts.Texts";

  /**
   * Created when the class loads, so the bundle is registered before the first get.
   */
  private static Texts instance = new Texts();

  public static Texts getInstance() {
    return instance;
  }

  /**
   * A shortcut for getText on the single instance.
   */
  public static String get(String key, String... messageArguments) {
    return getInstance().getText(key, messageArguments);
  }

  protected Texts() {
    registerResourceBundle(RESOURCE_BUNDLE_NAME, Texts.class);
  }
}
