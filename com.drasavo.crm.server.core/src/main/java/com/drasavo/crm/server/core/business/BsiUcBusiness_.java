package com.drasavo.crm.server.core.business;

/**
* Static description of type <code>BsiUcBusiness</code>
*
*/
public interface BsiUcBusiness_ {

  /**
   * attribute table name
   */
  public String TABLE = "BsiUcBusiness";
  /**
   * attribute <code>name: customerRoleTypeUid; </code>
   */
  public String customerRoleTypeUid = "customerRoleTypeUid";
  /**
   * attribute <code>name: deliveryConfigurationUid; </code>
   */
  public String deliveryConfigurationUid = "deliveryConfigurationUid";
  /**
   * attribute <code>name: endDateUid; </code>
   */
  public String endDateUid = "endDateUid";
  /**
   * attribute <code>name: hasCapturePlan; </code>
   */
  public String hasCapturePlan = "hasCapturePlan";
  /**
   * attribute <code>name: key; </code>
   */
  public String key = "key";
  /**
   * attribute <code>name: priceUid; </code>
   */
  public String priceUid = "priceUid";
  /**
   * attribute <code>name: processUid; </code>
   */
  public String processUid = "processUid";
  /**
   * attribute <code>name: productConfigurationUid; </code>
   */
  public String productConfigurationUid = "productConfigurationUid";
  /**
   * attribute <code>name: projectActivityUid; </code>
   */
  public String projectActivityUid = "projectActivityUid";
  /**
   * attribute <code>name: projectManagementUid; </code>
   */
  public String projectManagementUid = "projectManagementUid";
  /**
   * attribute <code>name: relationUid; </code>
   */
  public String relationUid = "relationUid";
  /**
   * attribute <code>name: ticketClassificationUid; </code>
   */
  public String ticketClassificationUid = "ticketClassificationUid";
  /**
   * attribute <code>name: ticketManagementUid; </code>
   */
  public String ticketManagementUid = "ticketManagementUid";
  /**
   * attribute <code>name: ticketPhaseUid; </code>
   */
  public String ticketPhaseUid = "ticketPhaseUid";
  /**
   * attribute <code>name: versionId; </code>
   */
  public String versionId = "versionId";
  /**
   * attribute <code>name: joinUc; </code>
   */
  public String joinUc = "joinUc";
}
