/*
 * Holds the table name and the entity property names of the person interest reporter as string
 * constants. Query code can refer to these names instead of repeating literals, and the aliased
 * variant prefixes them.
 */
package com.drasavo.crm.server.core.person.interest;

/**
 * JPA Static Metamodel
 * 
 * @see com.drasavo.crm.server.core.person.interest.IBsiPersonInterestReporter
 */
public interface BsiPersonInterestReporter_{
  final static public String TABLE = "BsiPersonInterestReporter";
  final static public String compositeKey = "compositeKey";
  final static public String evtCreate = "evtCreate";
  final static public String interestUid = "interestUid";
  final static public String personKey = "personKey";
  final static public String reportPersonKey = "reportPersonKey";
  final static public String versionId = "versionId";

  /**
   * These two names match the property values of the many-to-one joins declared on
   * IBsiPersonInterestReporter.
   */
  final static public String joinPerson = "joinPerson";
  final static public String joinReportPerson = "joinReportPerson";
}
