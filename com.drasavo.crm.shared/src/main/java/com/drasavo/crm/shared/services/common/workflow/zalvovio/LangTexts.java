/*
 * Singleton text source whose static get reads the locale from the thread context, so callers such
 * as LangSummaryFormatter can switch the language per thread.
 */
package com.drasavo.crm.shared.services.common.workflow.zalvovio;

import org.eclipse.scout.commons.ThreadContext;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.ScoutTexts;

import java.util.Locale;

public class LangTexts extends ScoutTexts {
	public static final String RESOURCE_BUNDLE_NAME = "resources.texts.Texts";
	
	private static LangTexts instance = new LangTexts();
	
	public static LangTexts getInstance() {
		return instance;
	}

	/**
	 * Falls back to getText without a locale when the thread context holds none.
	 */
	public static String get(String key, String...messageArguments) {
		if (ThreadContext.get(Locale.class) != null) 
			return getInstance().getText((Locale) ThreadContext.get(Locale.class), key, messageArguments);
		return getInstance().getText(key, messageArguments);
	}

  protected LangTexts() {
      registerResourceBundle(RESOURCE_BUNDLE_NAME, Texts.class);
  }
}
