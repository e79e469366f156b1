package com.drasavo.crm.shared.core.timemachine;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;
import java.util.Set;

/**
 * Ids of the fields (and custom fields) a change changed, and of all fields changed up to it (the
 * cumulated sets are read back when the next change is compared).
 */
public class TimemachineFieldIds implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Set<String> m_changedFieldIds;
  private final Set<String> m_cumulatedChangedFieldIds;
  private final Set<Uid> m_changedCustomFieldIds;
  private final Set<Uid> m_cumulatedChangedCustomFieldIds;

  /**
   * Sets are stored as passed, not copied, so later changes to them show through the getters.
   * Example: change 1 alters field A and change 2 alters field B, so change 2 has changed {B} and
   * cumulated {A, B}.
   */
  public TimemachineFieldIds(Set<String> changedFieldIds, Set<String> cumulatedChangedFieldIds, Set<Uid> changedCustomFieldIds, Set<Uid> cumulatedChangedCustomFieldIds) {
    m_changedFieldIds = changedFieldIds;
    m_cumulatedChangedFieldIds = cumulatedChangedFieldIds;
    m_changedCustomFieldIds = changedCustomFieldIds;
    m_cumulatedChangedCustomFieldIds = cumulatedChangedCustomFieldIds;
  }

  public Set<String> getCumulatedChangedFieldIds() {
    return m_cumulatedChangedFieldIds;
  }

  public Set<Uid> getCumulatedChangedCustomFieldIds() {
    return m_cumulatedChangedCustomFieldIds;
  }
}
