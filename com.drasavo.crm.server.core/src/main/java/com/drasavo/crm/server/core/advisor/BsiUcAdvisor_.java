/*
 * Property name constants for BsiUcAdvisor, used as keys into its property store and as query
 * paths; TABLE is the entity name, not the SQL table BSI_UC_ADVISOR.
 */
package com.drasavo.crm.server.core.advisor;

public interface BsiUcAdvisor_ {
  String TABLE = "BsiUcAdvisor";

  String accessCheckRole = "accessCheckRole";
  String advisedTypeUid = "advisedTypeUid";
  String key = "key";
  String marketingRole = "marketingRole";
  String preselected = "preselected";
  String required = "required";
  String uniqueValue = "uniqueValue";
  String versionId = "versionId";

  String joinCompanyAdvisors = "joinCompanyAdvisors";
  String joinPersonAdvisors = "joinPersonAdvisors";
  String joinUc = "joinUc";
}
