/*
 * Holds the entity name and property names of BsiPersonChange as constants, so query code avoids
 * literal strings; each value equals the name the entity uses with getPropertyImpl, and the join
 * constants name the mapping-only join accessors.
 */
package com.drasavo.crm.server.core.person;

@SuppressWarnings("CPD-START")
public interface BsiPersonChange_ {
  public final static String TABLE = "BsiPersonChange";
  public final static String changeUid = "changeUid";
  public final static String changeUserKey = "changeUserKey";
  public final static String completeFormdata = "completeFormdata";
  public final static String evtChange = "evtChange";
  public final static String formdataSer = "formdataSer";
  public final static String itemKey = "itemKey";
  public final static String key = "key";
  public final static String versionId = "versionId";
  public final static String joinChangePerson = "joinChangePerson";
  public final static String joinChangeUser = "joinChangeUser";
  public final static String joinItem = "joinItem";
}
