/*
 * Builds alias-qualified copies of the BsiUcAdvisor_ names for assembling query strings. With
 * alias "a", TABLE becomes "BsiUcAdvisor AS a" and key becomes "a.key".
 */
package com.drasavo.crm.server.core.advisor;

public class BsiUcAdvisor_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String accessCheckRole;
  public final String advisedTypeUid;
  public final String key;
  public final String marketingRole;
  public final String preselected;
  public final String required;
  public final String uniqueValue;
  public final String versionId;

  public final String joinCompanyAdvisors;
  public final String joinPersonAdvisors;
  public final String joinUc;

  /**
   * Unaliased form: TABLE is "BsiUcAdvisor" and every property name stays bare.
   */
  public BsiUcAdvisor_aliased() {
    this(null);
  }

  public BsiUcAdvisor_aliased(String alias) {
    // A null alias adds neither the " AS " suffix to the table nor the dot prefix to the
    // properties.
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String prefix = (alias != null ? alias + "." : "");
    this.ALIAS = alias;
    this.TABLE = BsiUcAdvisor_.TABLE + tableSuffix;

    this.accessCheckRole = prefix + BsiUcAdvisor_.accessCheckRole;
    this.advisedTypeUid = prefix + BsiUcAdvisor_.advisedTypeUid;
    this.key = prefix + BsiUcAdvisor_.key;
    this.marketingRole = prefix + BsiUcAdvisor_.marketingRole;
    this.preselected = prefix + BsiUcAdvisor_.preselected;
    this.required = prefix + BsiUcAdvisor_.required;
    this.uniqueValue = prefix + BsiUcAdvisor_.uniqueValue;
    this.versionId = prefix + BsiUcAdvisor_.versionId;

    this.joinCompanyAdvisors = prefix + BsiUcAdvisor_.joinCompanyAdvisors;
    this.joinPersonAdvisors = prefix + BsiUcAdvisor_.joinPersonAdvisors;
    this.joinUc = prefix + BsiUcAdvisor_.joinUc;
  }

  /**
   * Because it returns TABLE, an instance can be concatenated straight into a FROM clause with its
   * alias included.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
