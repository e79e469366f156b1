/*
 * Gives the BsiCampaignList names with an optional alias. For alias "l", TABLE becomes
 * "BsiCampaignList AS l" and itemKey becomes "l.itemKey"; a null alias yields the plain names from
 * BsiCampaignList_.
 */
package com.drasavo.crm.server.core.marketing.campaign;

public class BsiCampaignList_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;
  public final String joinItem;

  public BsiCampaignList_aliased() {
    this(null);
  }

  public BsiCampaignList_aliased(String alias) {
    String tablePart = (alias != null ? " AS " + alias : "");
    String prefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCampaignList" + tablePart;

    attributeUid = prefix + "attributeUid";
    attributeValueKey = prefix + "attributeValueKey";
    compositeKey = prefix + "compositeKey";
    itemKey = prefix + "itemKey";
    versionId = prefix + "versionId";
    joinItem = prefix + "joinItem";
  }

  /**
   * Returning TABLE lets an instance be placed straight into a from clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
