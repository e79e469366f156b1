package com.drasavo.crm.db.duplicatedetector;

/**
 * A token filter that also strips words at the start of the first and the end of the last token
 * (e.g. "strasse" of "Bahnhofstrasse").
 */
public interface IAdvancedTokenFilter extends ITokenFilter {

  /**
   * Only the first and the last token are stripped; inner tokens are kept as they are.
   */
  void setRemoveStartEndTokens(String[] startEndTokens);
}
