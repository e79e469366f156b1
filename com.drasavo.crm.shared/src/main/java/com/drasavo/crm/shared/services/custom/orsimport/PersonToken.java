/*
 * Holds a person's name as two String token arrays, one for first names and one for last names. It
 * is Serializable and is the type that IORSimportSvc.getPersonToken and getPersonTokenClean
 * return.
 */
package com.drasavo.crm.shared.services.custom.orsimport;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.io.Serializable;

public class PersonToken implements Serializable {
  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonToken.class);
  /**
   * Version id for Java serialization; changing it makes earlier serialized forms unreadable.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Package-private rather than private, so classes in this package can read or replace both
   * arrays without going through the accessors.
   */
  String[] m_firstNameTokens;
  String[] m_lastNameTokens;

  /**
   * FirstNameTokens.
   */
  public String[] getFirstNameTokens() {
    // Returns the stored array itself, not a copy, so a caller's changes to its elements show
    // through; returns null until set.
    return m_firstNameTokens;
  }

  /**
   * FirstNameTokens.
   */
  public void setFirstNameTokens(String[] newValue) {
    // Keeps the caller's array reference, so later changes the caller makes to that array are
    // visible here too.
    m_firstNameTokens = newValue;
  }

  /**
   * LastNameTokens.
   */
  public String[] getLastNameTokens() {
    return m_lastNameTokens;
  }

  /**
   * LastNameTokens.
   */
  public void setLastNameTokens(String[] newValue) {
    m_lastNameTokens = newValue;
  }
}
