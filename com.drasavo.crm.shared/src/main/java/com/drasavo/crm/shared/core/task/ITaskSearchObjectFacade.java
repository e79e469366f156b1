/*
 * Search-side view whose one setter takes a PersonKey.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.person.PersonKey;

public interface ITaskSearchObjectFacade {
  void setSearchUserKey(PersonKey personKey);
}
