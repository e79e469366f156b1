/*
 * Lists BsiCtiCall's entity name and property names as constants, so query code can refer to them
 * without string literals. Each value must match the name the entity passes to getPropertyImpl or
 * maps as a join.
 */
package com.drasavo.crm.server.core.cti;

public interface BsiCtiCall_ {
  public final static String TABLE = "BsiCtiCall";

  public final static String companyKey = "companyKey";
  public final static String ctiLine = "ctiLine";
  public final static String evtChange = "evtChange";
  public final static String key = "key";
  public final static String lastCtiCallNo = "lastCtiCallNo";
  public final static String personKey = "personKey";
  public final static String phaseUid = "phaseUid";
  public final static String phoneNo = "phoneNo";
  public final static String tryCount = "tryCount";
  public final static String versionId = "versionId";
  public final static String joinCompany = "joinCompany";
  public final static String joinPerson = "joinPerson";

}
