/*
 * Holds the entity name and property names as constants, shared by QL query building and the
 * property store keys in BsiPersonAdvisor.
 */
package com.drasavo.crm.server.core.advisor;

public interface BsiPersonAdvisor_ {

	/**
	 * This is the entity name used in from clauses, not the database table name
	 * BSI_PERSON_ADVISOR.
	 */
	public static final String TABLE = "BsiPersonAdvisor";

	public static final String personKey = "personKey";

	public static final String advisorUserKey = "advisorUserKey";

	public static final String advisorUid = "advisorUid";

	public static final String compositeKey = "compositeKey";

	public static final String versionId = "versionId";

	public static final String joinAdvisorPerson = "joinAdvisorPerson";

	public static final String joinAdvisorUser = "joinAdvisorUser";

	public static final String joinPerson = "joinPerson";

	public static final String joinUcAdvisor = "joinUcAdvisor";

}
