/*
 * Holds the table name and the entity property names of the person interest entity as string
 * constants. Query code can use these names instead of literals, and the aliased variant prefixes
 * them.
 */
package com.drasavo.crm.server.core.person.interest;

/**
 * JPA Static Metamodel
 * 
 * @see com.drasavo.crm.server.core.person.interest.IBsiPersonInterest
 */
public interface BsiPersonInterest_{
  final static public String TABLE = "BsiPersonInterest";
  final static public String addressKey = "addressKey";
  final static public String compositeKey = "compositeKey";
  final static public String interestUid = "interestUid";
  final static public String personKey = "personKey";
  final static public String quantity = "quantity";
  final static public String versionId = "versionId";

  /**
   * These three names match the property values of the many-to-one joins declared on
   * IBsiPersonInterest.
   */
  final static public String joinAddress = "joinAddress";
  final static public String joinPerson = "joinPerson";
  final static public String joinUc = "joinUc";
}
