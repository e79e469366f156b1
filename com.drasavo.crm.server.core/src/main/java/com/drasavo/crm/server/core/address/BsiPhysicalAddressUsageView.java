/*
 * Maps the database view BSI_PHYSICAL_ADDR_USAGE_VIEW as a read-only entity that gives, for each
 * usage of an item's addresses on one fixed channel, the single address that usage resolves to.
 * Rows are identified by an AddressUsageKey built from the address number and usage UID, and the
 * two key parts are exposed as derived properties that are never written. The city and company are
 * held only as keys and are loaded on demand through JPA.get. The static find method builds a QL
 * query over the key properties named in BsiPhysicalAddressUsageView_ and returns the matching
 * rows.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressUsageKey;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "BSI_PHYSICAL_ADDR_USAGE_VIEW")
@Immutable
@DatabaseView(columns = {
    "DTYPE", "ADDRESS_NR", "USAGE_UID", "ITEM_TYPE_ID", "ITEM_KEY0_NR", "PARTITION_UID", "COMPANY_NR", "ADDITIONAL_LINE1",
    "ADDITIONAL_LINE2", "PO_BOX_GLOBAL_TEXT_NR", "PO_BOX_TEXT", "PO_BOX", "DISPLAY_STREET", "CITY_NR"
}, sqlSelect = "SELECT "
    + "    0 DTYPE, "
    + "    A.ADDRESS_NR AS ADDRESS_NR , "
    + "    AU.USAGE_UID AS USAGE_UID, "
    + "    A.ITEM_TYPE_ID AS ITEM_TYPE_ID , "
    + "    A.ITEM_KEY0_NR AS ITEM_KEY0_NR , "
    + "    A.PARTITION_UID AS PARTITION_UID , "
    + "    A.COMPANY_NR AS COMPANY_NR , "
    + "    A.POSTAL_ADDITIONAL_LINE1 AS ADDITIONAL_LINE1 , "
    + "    A.POSTAL_ADDITIONAL_LINE2 AS ADDITIONAL_LINE2 , "
    + "    A.POSTAL_PO_BOX_GLOBAL_TEXT_NR AS PO_BOX_GLOBAL_TEXT_NR , "
    + "    A.POSTAL_PO_BOX_TEXT AS PO_BOX_TEXT , "
    + "    P.TEXT || CASE "
    + "        WHEN A.POSTAL_PO_BOX_TEXT IS NOT NULL "
    + "        THEN ' ' || A.POSTAL_PO_BOX_TEXT "
    + "    END AS PO_BOX , "
    + "    A.POSTAL_DISPLAY_STREET AS DISPLAY_STREET , "
    + "    A.CITY_NR AS CITY_NR "
    + "FROM "
    + "    BSI_ADDRESS A "
    + "    JOIN BSI_ADDRESS_USAGE AU ON A.ADDRESS_NR = AU.ADDRESS_NR "
    + "    LEFT OUTER JOIN BSI_GLOBAL_TEXT P ON A.POSTAL_PO_BOX_GLOBAL_TEXT_NR = P.GLOBAL_TEXT_NR "
    + "WHERE "
    + "    A.CHANNEL_UID = 113688 "
    + "    AND A.ADDRESS_NR = COALESCE( "
    + "        ( "
    + "            SELECT "
    + "                AX.ADDRESS_NR "
    + "            FROM "
    + "                BSI_ADDRESS AX JOIN BSI_ADDRESS_USAGE AUX "
    + "                    ON AX.ADDRESS_NR = AUX.ADDRESS_NR "
    + "            WHERE "
    + "                AU.USAGE_UID = AUX.USAGE_UID "
    + "                AND AX.CHANNEL_UID = A.CHANNEL_UID "
    + "                AND AX.ITEM_KEY0_NR = A.ITEM_KEY0_NR "
    + "                AND AX.ITEM_TYPE_ID = A.ITEM_TYPE_ID "
    + "                AND AX.IS_DEFAULT_ADDRESS = 1 "
    + "        ) , "
    + "        ( "
    + "            SELECT "
    + "                MIN(AX.ADDRESS_NR) "
    + "            FROM "
    + "                BSI_ADDRESS AX JOIN BSI_ADDRESS_USAGE_PRIOR_VIEW PR "
    + "                    ON AX.ADDRESS_NR = PR.ADDRESS_NR "
    + "            WHERE "
    + "                AU.USAGE_UID = PR.USAGE_UID "
    + "                AND AX.CHANNEL_UID = A.CHANNEL_UID "
    + "                AND AX.ITEM_KEY0_NR = A.ITEM_KEY0_NR "
    + "                AND AX.ITEM_TYPE_ID = A.ITEM_TYPE_ID "
    + "                AND PR.PRIORITY =( "
    + "                    SELECT "
    + "                        MAX(PRX.PRIORITY) "
    + "                    FROM "
    + "                        BSI_ADDRESS_USAGE_PRIOR_VIEW PRX "
    + "                    WHERE "
    + "                        PRX.ITEM_KEY0_NR = AX.ITEM_KEY0_NR "
    + "                        AND PRX.ITEM_TYPE_ID = AX.ITEM_TYPE_ID "
    + "                        AND PRX.CHANNEL_UID = AX.CHANNEL_UID "
    + "                        AND PR.USAGE_UID = PRX.USAGE_UID "
    + "                ) "
    + "        ) "
    + "    ) ")
@Synchronize({ "BSI_ADDRESS", "BSI_ADDRESS_USAGE", "BSI_ADDRESS_USAGE_PRIOR_VIEW" })
@MetaFinders({
    // Declares a finder named find over addressKey and usageUid, in the same order as the
    // parameters of the static find method in this class.
    @MetaFinder(name = "find", propertyNames = {
        BsiPhysicalAddressUsageView_.addressKey, BsiPhysicalAddressUsageView_.usageUid
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiPhysicalAddressUsageView extends AbstractPersistenceEntityWithCompositeKey<AddressUsageKey> implements IBsiPhysicalAddressUsageView {
  private static final long serialVersionUID = 1L;

  // New instances start in the master partition, which is the same value that @MetaDefaultValue
  // declares on getPartitionUid.
  public BsiPhysicalAddressUsageView() {
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // The identity spans ADDRESS_NR and USAGE_UID, since the view can return the same address for
  // several usages. The key object is kept in the property map under compositeKey, and the
  // key-part getters below read from it.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "ADDRESS_NR", nullable = false),
      @Column(name = "USAGE_UID", nullable = false)
  })
  @ColumnPropertyNames({
      "addressKey", "usageUid"
  })
  public AddressUsageKey getCompositeKey() {
    return (AddressUsageKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(AddressUsageKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Derived from the composite key and mapped with insertable and updatable set to false, so
  // ADDRESS_NR is written only through the key; it returns null while no key is set.
  @Override
  @Column(name = "ADDRESS_NR", nullable = false, insertable = false, updatable = false)
  public AddressKey getAddressKey() {
    return getCompositeKey() != null ? getCompositeKey().getAddressKey() : null;
  }

  // Does nothing: the value Hibernate passes in for this column is dropped, and getAddressKey
  // keeps reading it from the composite key.
  private void setAddressKey(AddressKey addressKey) {
  }

  // Same derivation as getAddressKey, but it takes the usage part of the composite key and returns
  // null when there is no key; the column is converted by the Uid_113497 type.
  @Override
  @Type(type = "Uid_113497")
  @Column(name = "USAGE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getUsageUid() {
    return getCompositeKey() != null ? getCompositeKey().getUsageUid() : null;
  }

  // Discards its argument, as setAddressKey does.
  private void setUsageUid(Uid usageUid) {
  }

  @Override
  @Column(name = "ADDITIONAL_LINE1", length = 60)
  public String getAdditionalLine1() {
    return (String) getPropertyImpl("additionalLine1");
  }

  @Override
  public void setAdditionalLine1(String additionalLine1) {
    setPropertyImpl("additionalLine1", additionalLine1);
  }

  @Override
  @Column(name = "ADDITIONAL_LINE2", length = 60)
  public String getAdditionalLine2() {
    return (String) getPropertyImpl("additionalLine2");
  }

  @Override
  public void setAdditionalLine2(String additionalLine2) {
    setPropertyImpl("additionalLine2", additionalLine2);
  }

  @Override
  @Column(name = "CITY_NR", nullable = false)
  public CityKey getCityKey() {
    return (CityKey) getPropertyImpl("cityKey");
  }

  @Override
  public void setCityKey(CityKey cityKey) {
    setPropertyImpl("cityKey", cityKey);
  }

  @Override
  @Column(name = "COMPANY_NR", nullable = false)
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl("companyKey");
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl("companyKey", companyKey);
  }

  @Override
  @Column(name = "DISPLAY_STREET", length = 60)
  public String getDisplayStreet() {
    return (String) getPropertyImpl("displayStreet");
  }

  @Override
  public void setDisplayStreet(String displayStreet) {
    setPropertyImpl("displayStreet", displayStreet);
  }

  // The two columns ITEM_TYPE_ID and ITEM_KEY0_NR, bound to the property parts typeId and key0,
  // are turned into one IDomainRootKey by the DynamicDomainRootKey type. These are the same item
  // columns the view's subqueries match on.
  @Override
  @Columns(columns = {
      @Column(name = "ITEM_TYPE_ID", nullable = false),
      @Column(name = "ITEM_KEY0_NR", nullable = false)
  })
  @ColumnPropertyNames({
      "typeId", "key0"
  })
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(IDomainRootKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  // The default is given both as a Java expression and as an SQL literal; the constructor applies
  // the Java one.
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Override
  @Column(name = "PO_BOX_GLOBAL_TEXT_NR", nullable = false)
  public GlobalTextKey getPoBoxGlobalTextKey() {
    return (GlobalTextKey) getPropertyImpl("poBoxGlobalTextKey");
  }

  @Override
  public void setPoBoxGlobalTextKey(GlobalTextKey poBoxGlobalTextKey) {
    setPropertyImpl("poBoxGlobalTextKey", poBoxGlobalTextKey);
  }

  @Override
  @Column(name = "PO_BOX_TEXT", length = 60)
  public String getPoBoxText() {
    return (String) getPropertyImpl("poBoxText");
  }

  @Override
  public void setPoBoxText(String poBoxText) {
    setPropertyImpl("poBoxText", poBoxText);
  }

  // The view computes this as the global PO box text, followed by a space and PO_BOX_TEXT when
  // that text is not null, so a global text Box and a PO box text 12 give Box 12.
  @Override
  @Column(name = "PO_BOX", length = 60)
  public String getPoBox() {
    return (String) getPropertyImpl("poBox");
  }

  @Override
  public void setPoBox(String poBox) {
    setPropertyImpl("poBox", poBox);
  }

  // Not mapped. It loads the city by key through JPA.get on each call, instead of navigating the
  // joinCity association, and returns null when no city key is set.
  @Transient
  public BsiCity getBsiCity() {
    if (getCityKey() == null) {
      return null;
    }
    return JPA.get(BsiCity.class, getCityKey());
  }

  // Does nothing, so the mapped joinCity association is never populated on this object.
  private void setJoinCity(BsiCity joinCity) {
  }

  /**
   * Mapping-only association; the related city is loaded through {@link #getBsiCity()}.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CITY_NR", referencedColumnName = "CITY_NR", insertable = false, updatable = false)
  private BsiCity getJoinCity() {
    // Always returns null, so Java code never reaches the city this way; the association exists
    // only in the mapping, under the joinCity name.
    return null;
  }

  // Follows the same pattern as getBsiCity, using the company key: it returns null without a key
  // and otherwise does a fresh JPA.get lookup on each call.
  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, getCompanyKey());
  }

  // Does nothing, so joinCompany is never populated on this object.
  private void setJoinCompany(BsiCompany joinCompany) {
  }

  /**
   * Mapping-only association; the related company is loaded through {@link #getBsiCompany()}.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinCompany() {
    // Always returns null; the company is read through getBsiCompany instead.
    return null;
  }

  // Builds a select over the entity name and adds one equality condition for each non-null filter,
  // with each value passed as a bind in CoreBinds rather than placed in the query text. When both
  // filters are null there are no where parts, and an empty list is returned instead of every row.
  // For example, find(key, null) adds only the addressKey condition and returns every usage row
  // for that address.
  public static java.util.List<BsiPhysicalAddressUsageView> find(AddressKey addressKeyFilter, Uid usageUidFilter) {
    CoreBinds binds = new CoreBinds();
    final org.eclipse.scout.ql.IContribution contrib = org.eclipse.scout.ql.QL.select(org.eclipse.scout.ql.QL.col("*")).from("BsiPhysicalAddressUsageView").toContribution();
    if (addressKeyFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq(BsiPhysicalAddressUsageView_.addressKey, binds.setAddressKey(addressKeyFilter)));
    }
    if (usageUidFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq(BsiPhysicalAddressUsageView_.usageUid, binds.setUid(usageUidFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return java.util.Collections.emptyList();
    }
    // The QL text runs as an SQL92 query mapped to this entity, and the bind values collected
    // above are applied before list() executes it.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiPhysicalAddressUsageView.class, contrib.toString())).list();
  }
}
