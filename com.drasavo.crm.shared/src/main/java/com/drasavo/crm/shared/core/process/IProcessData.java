package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;
import java.util.Map;

/**
 * Data of a process definition as a running case needs it.
 */
public interface IProcessData extends Serializable {

  Uid getProcessUid();

  String getName();

  String getPrimaryProcessId();

  String getVersionString();

  boolean isPersonRequired();

  Uid getEscalationUnitUid();

  /**
   * Escalation, overdue and anonymous settings each pair a unit uid with a seconds value. The
   * seconds are a boxed Integer, so callers must allow for null.
   */
  Integer getEscalationSeconds();

  /**
   * Escalation and overdue also carry an authority; anonymous has none.
   */
  ProcessAuthorityDescriptor getEscalationAuthority();

  Uid getOverdueUnitUid();

  Integer getOverdueSeconds();

  ProcessAuthorityDescriptor getOverdueAuthority();

  Uid getAnonymousUnitUid();

  Integer getAnonymousSeconds();

  /**
   * @return the case attributes shown for this process, with whether each is mandatory
   */
  Map<Uid, Boolean> getVisibleAttributeUids();

  /**
   * @return the search words of the process
   */
  String[] getSynonyms();
}
