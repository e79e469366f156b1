/*
 * Receives a new and an old person key through two setters.
 */
package com.drasavo.crm.shared.core.person;

public interface IMergePersonObjectFacade {
  void setNewPersonKey(PersonKey newPersonKey);

  void setOldPersonKey(PersonKey oldPersonKey);
}
