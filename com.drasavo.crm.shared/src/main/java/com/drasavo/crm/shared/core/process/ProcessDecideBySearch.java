/*
 * A decision with two outcome transitions, contained in the search and not contained. Each
 * instance creates its own pair of transitions once. getTransitions returns them in that order, in
 * a fresh array on each call, so changing that array does not affect the decision.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.text.TranslatableText;

/**
 * Decides by a search (see {@link ProcessDecideBySearchSettings}): whether the case's item is
 * contained in the search result or not.
 */
public class ProcessDecideBySearch extends AbstractConfigurableProcessDecision<ProcessDecideBySearchSettings> {
  private static final long serialVersionUID = 1L;

  /**
   * Key value 1 for this decision type. A value of 0 could not be used, because
   * ProcessDecisionTypeKey.create returns null for it.
   */
  public static final ProcessDecisionTypeKey DECISION_TYPE_KEY = ProcessDecisionTypeKey.create(1L);

  private final AbstractProcessStepTransition m_containedInSearch = new SearchTransition("ContainedInSearch");
  private final AbstractProcessStepTransition m_notContainedInSearch = new SearchTransition("NotContainedInSearch");

  @Override
  public AbstractProcessStepTransition[] getTransitions() {
    return new AbstractProcessStepTransition[]{m_containedInSearch, m_notContainedInSearch};
  }

  public AbstractProcessStepTransition getDecisionOptionContainedInSearch() {
    return m_containedInSearch;
  }

  public AbstractProcessStepTransition getDecisionOptionNotContainedInSearch() {
    return m_notContainedInSearch;
  }

  private static final class SearchTransition extends AbstractProcessStepTransition {
    private static final long serialVersionUID = 1L;

    /**
     * The same string serves as the transition value and as the text given to TranslatableText, so
     * renaming one renames the other.
     */
    private SearchTransition(String value) {
      super(value, new TranslatableText(value));
    }
  }
}
