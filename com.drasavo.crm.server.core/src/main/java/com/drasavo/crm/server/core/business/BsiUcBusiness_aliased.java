package com.drasavo.crm.server.core.business;

/**
* Static description of type <code>BsiUcBusiness</code>
*
*/
public class BsiUcBusiness_aliased {

  /**
   * the default database alias if provided, see constructor
   */
  public final String ALIAS;
  /**
   * attribute table name
   */
  public final String TABLE;
  /**
   * attribute <code>name: customerRoleTypeUid; </code>
   */
  public final String customerRoleTypeUid;
  /**
   * attribute <code>name: deliveryConfigurationUid; </code>
   */
  public final String deliveryConfigurationUid;
  /**
   * attribute <code>name: endDateUid; </code>
   */
  public final String endDateUid;
  /**
   * attribute <code>name: hasCapturePlan; </code>
   */
  public final String hasCapturePlan;
  /**
   * attribute <code>name: key; </code>
   */
  public final String key;
  /**
   * attribute <code>name: priceUid; </code>
   */
  public final String priceUid;
  /**
   * attribute <code>name: processUid; </code>
   */
  public final String processUid;
  /**
   * attribute <code>name: productConfigurationUid; </code>
   */
  public final String productConfigurationUid;
  /**
   * attribute <code>name: projectActivityUid; </code>
   */
  public final String projectActivityUid;
  /**
   * attribute <code>name: projectManagementUid; </code>
   */
  public final String projectManagementUid;
  /**
   * attribute <code>name: relationUid; </code>
   */
  public final String relationUid;
  /**
   * attribute <code>name: ticketClassificationUid; </code>
   */
  public final String ticketClassificationUid;
  /**
   * attribute <code>name: ticketManagementUid; </code>
   */
  public final String ticketManagementUid;
  /**
   * attribute <code>name: ticketPhaseUid; </code>
   */
  public final String ticketPhaseUid;
  /**
   * attribute <code>name: versionId; </code>
   */
  public final String versionId;
  /**
   * attribute <code>name: joinUc; </code>
   */
  public final String joinUc;

  public BsiUcBusiness_aliased() {
    this(null);
  }

  public BsiUcBusiness_aliased(String alias) {
    // A null alias gives the bare entity name; alias "b" gives "BsiUcBusiness AS b". An empty
    // string is not treated as null and would produce " AS " with nothing after it.
    String tableAlias = (alias != null ? " AS " + alias : "");
    // Every attribute below is prefixed the same way, e.g. "b.relationUid", so all names refer to
    // one aliased table within a query.
    String attributePrefix = (alias != null ? alias + "." : "");

    this.ALIAS = alias;

    // toString returns this value, so the object can be placed directly into a query string.
    this.TABLE = "BsiUcBusiness" + tableAlias;
    this.customerRoleTypeUid = attributePrefix + "customerRoleTypeUid";
    this.deliveryConfigurationUid = attributePrefix + "deliveryConfigurationUid";
    this.endDateUid = attributePrefix + "endDateUid";
    this.hasCapturePlan = attributePrefix + "hasCapturePlan";
    this.key = attributePrefix + "key";
    this.priceUid = attributePrefix + "priceUid";
    this.processUid = attributePrefix + "processUid";
    this.productConfigurationUid = attributePrefix + "productConfigurationUid";
    this.projectActivityUid = attributePrefix + "projectActivityUid";
    this.projectManagementUid = attributePrefix + "projectManagementUid";
    this.relationUid = attributePrefix + "relationUid";
    this.ticketClassificationUid = attributePrefix + "ticketClassificationUid";
    this.ticketManagementUid = attributePrefix + "ticketManagementUid";
    this.ticketPhaseUid = attributePrefix + "ticketPhaseUid";
    this.versionId = attributePrefix + "versionId";
    // The attribute list must stay in step with BsiUcBusiness_; a name added there and not here is
    // missing from aliased queries.
    this.joinUc = attributePrefix + "joinUc";
  }

  @Override
  public String toString() {
    return this.TABLE;
  }
}
