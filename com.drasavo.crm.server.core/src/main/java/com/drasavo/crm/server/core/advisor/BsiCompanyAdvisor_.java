/*
 * Names the entity and its properties as string constants, so that QL queries and property store
 * lookups in BsiCompanyAdvisor share one spelling of each name.
 */
package com.drasavo.crm.server.core.advisor;

public interface BsiCompanyAdvisor_ {

	/**
	 * The entity name is used in the query's from clause, rather than the table name
	 * BSI_COMPANY_ADVISOR.
	 */
	public static final String TABLE = "BsiCompanyAdvisor";

	public static final String companyKey = "companyKey";

	public static final String advisorUserKey = "advisorUserKey";

	public static final String advisorUid = "advisorUid";

	public static final String compositeKey = "compositeKey";

	public static final String versionId = "versionId";

	public static final String joinAdvisorPerson = "joinAdvisorPerson";

	public static final String joinAdvisorUser = "joinAdvisorUser";

	public static final String joinCompany = "joinCompany";

	public static final String joinUcAdvisor = "joinUcAdvisor";

}
