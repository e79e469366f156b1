package com.drasavo.crm.shared.core.report.placeholder;

/**
 * Called for each placeholder found in a text.
 */
public interface ISmartPlainPlaceholderProcessor {

  /**
   * @return true if the placeholder (sb from startPos to endPos) was replaced in sb
   */
  boolean processPlaceholder(StringBuilder sb, PlaceholderDescription placeholderDescription, int startPos, int endPos);
}
