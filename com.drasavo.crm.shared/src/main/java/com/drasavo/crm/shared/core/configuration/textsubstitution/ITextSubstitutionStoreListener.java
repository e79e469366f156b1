package com.drasavo.crm.shared.core.configuration.textsubstitution;

/**
 * Told when the cached substitution rules are dropped (the rules changed).
 */
public interface ITextSubstitutionStoreListener {

  /**
   * No argument says which rules changed, so a listener learns only that the cached rules were
   * dropped.
   */
  void rulesInvalidated();
}
