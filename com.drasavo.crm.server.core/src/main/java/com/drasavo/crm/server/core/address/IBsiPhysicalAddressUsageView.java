/*
 * Maps a read-only database view that yields, per address usage, the one address chosen for an
 * item within a single fixed channel, with the postal columns renamed and a composed PO box label
 * added. The select in @DatabaseView decides which address wins. The JPA mapping exposes
 * ADDRESS_NR and USAGE_UID together as an AddressUsageKey, maps the same two columns again as
 * read-only properties, and adds many-to-one joins to company and city. The view emits the literal
 * 0 as DTYPE, which matches the discriminator value, so every row loads as this interface.
 * Hibernate treats the entity as immutable, and the synchronized tables make pending changes to
 * addresses and usages flush before the view is queried.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.AddressUsageKey;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

/**
 * Each address in the channel is joined to its usages. A row survives only if its ADDRESS_NR
 * equals the one COALESCE picks for the same usage, item type, item key and channel. The first
 * choice is the address flagged IS_DEFAULT_ADDRESS = 1; otherwise it is the lowest ADDRESS_NR
 * among the addresses that BSI_ADDRESS_USAGE_PRIOR_VIEW ranks at the highest PRIORITY for that
 * usage. Example: an item with addresses 7 and 9, both at priority 2 and neither flagged, keeps
 * only 7; flagging 9 as default keeps only 9.
 */
@DatabaseView(
    columns = { "DTYPE", "ADDRESS_NR", "USAGE_UID", "ITEM_TYPE_ID", "ITEM_KEY0_NR", "PARTITION_UID", "COMPANY_NR", "ADDITIONAL_LINE1", "ADDITIONAL_LINE2", "PO_BOX_GLOBAL_TEXT_NR", "PO_BOX_TEXT", "PO_BOX", "DISPLAY_STREET", "CITY_NR" },
    sqlSelect = "SELECT" +
        "     0 DTYPE," +
        "     A.ADDRESS_NR AS ADDRESS_NR ," +
        "     AU.USAGE_UID AS USAGE_UID," +
        "     A.ITEM_TYPE_ID AS ITEM_TYPE_ID ," +
        "     A.ITEM_KEY0_NR AS ITEM_KEY0_NR ," +
        "     A.PARTITION_UID AS PARTITION_UID ," +
        "     A.COMPANY_NR AS COMPANY_NR ," +
        "     A.POSTAL_ADDITIONAL_LINE1 AS ADDITIONAL_LINE1 ," +
        "     A.POSTAL_ADDITIONAL_LINE2 AS ADDITIONAL_LINE2 ," +
        "     A.POSTAL_PO_BOX_GLOBAL_TEXT_NR AS PO_BOX_GLOBAL_TEXT_NR ," +
        "     A.POSTAL_PO_BOX_TEXT AS PO_BOX_TEXT ," +
        "     P.TEXT || CASE" +
        "         WHEN A.POSTAL_PO_BOX_TEXT IS NOT NULL" +
        "         THEN ' ' || A.POSTAL_PO_BOX_TEXT" +
        "     END AS PO_BOX ," +
        "     A.POSTAL_DISPLAY_STREET AS DISPLAY_STREET ," +
        "     A.CITY_NR AS CITY_NR" +
        " FROM" +
        "     BSI_ADDRESS A" +
        "     JOIN BSI_ADDRESS_USAGE AU ON A.ADDRESS_NR = AU.ADDRESS_NR" +
        "     LEFT OUTER JOIN BSI_GLOBAL_TEXT P ON A.POSTAL_PO_BOX_GLOBAL_TEXT_NR = P.GLOBAL_TEXT_NR" +
        " WHERE" +
        "     A.CHANNEL_UID = 113688" +
        "     AND A.ADDRESS_NR = COALESCE(" +
        "         (" +
        "             SELECT" +
        "                 AX.ADDRESS_NR" +
        "             FROM" +
        "                 BSI_ADDRESS AX JOIN BSI_ADDRESS_USAGE AUX" +
        "                     ON AX.ADDRESS_NR = AUX.ADDRESS_NR" +
        "             WHERE" +
        "                 AU.USAGE_UID = AUX.USAGE_UID" +
        "                 AND AX.CHANNEL_UID = A.CHANNEL_UID" +
        "                 AND AX.ITEM_KEY0_NR = A.ITEM_KEY0_NR" +
        "                 AND AX.ITEM_TYPE_ID = A.ITEM_TYPE_ID" +
        "                 AND AX.IS_DEFAULT_ADDRESS = 1" +
        "         ) ," +
        "         (" +
        "             SELECT" +
        "                 MIN(AX.ADDRESS_NR)" +
        "             FROM" +
        "                 BSI_ADDRESS AX JOIN BSI_ADDRESS_USAGE_PRIOR_VIEW PR" +
        "                     ON AX.ADDRESS_NR = PR.ADDRESS_NR" +
        "             WHERE" +
        "                 AU.USAGE_UID = PR.USAGE_UID" +
        "                 AND AX.CHANNEL_UID = A.CHANNEL_UID" +
        "                 AND AX.ITEM_KEY0_NR = A.ITEM_KEY0_NR" +
        "                 AND AX.ITEM_TYPE_ID = A.ITEM_TYPE_ID" +
        "                 AND PR.PRIORITY =(" +
        "                     SELECT" +
        "                         MAX(PRX.PRIORITY)" +
        "                     FROM" +
        "                         BSI_ADDRESS_USAGE_PRIOR_VIEW PRX" +
        "                     WHERE" +
        "                         PRX.ITEM_KEY0_NR = AX.ITEM_KEY0_NR" +
        "                         AND PRX.ITEM_TYPE_ID = AX.ITEM_TYPE_ID" +
        "                         AND PRX.CHANNEL_UID = AX.CHANNEL_UID" +
        "                         AND PR.USAGE_UID = PRX.USAGE_UID" +
        "                 )" +
        "         )" +
        "     ) "
)
@javax.persistence.Table(
    name = "BSI_PHYSICAL_ADDR_USAGE_VIEW"
)
@javax.persistence.Inheritance(
    strategy = javax.persistence.InheritanceType.SINGLE_TABLE
)
@javax.persistence.DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = javax.persistence.DiscriminatorType.INTEGER
)
@javax.persistence.DiscriminatorValue(
    value = "0"
)
@org.eclipse.scout.rt.persistence.annotation.MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
@org.hibernate.annotations.Immutable
@org.hibernate.annotations.Synchronize({ "BSI_ADDRESS", "BSI_ADDRESS_USAGE", "BSI_ADDRESS_USAGE_PRIOR_VIEW" })
@org.eclipse.scout.rt.persistence.annotation.MetaJoins(
    manyToOne =
    {
        @org.eclipse.scout.rt.persistence.annotation.MetaManyToOne(
            fromColumn = "COMPANY_NR",
            toEntity = com.drasavo.crm.server.core.company.IBsiCompany.class,
            toColumn = "COMPANY_NR",
            property = "joinCompany",
            requiresReverseJoin = false
        ),
        @org.eclipse.scout.rt.persistence.annotation.MetaManyToOne(
            fromColumn = "CITY_NR",
            toEntity = com.drasavo.crm.server.core.address.IBsiCity.class,
            toColumn = "CITY_NR",
            property = "joinCity",
            requiresReverseJoin = false
        )
    }
)
@org.eclipse.scout.rt.persistence.annotation.MetaFinders(
    {
        // Looks rows up by address key and usage UID, the same two columns that make up the
        // composite key.
        @org.eclipse.scout.rt.persistence.annotation.MetaFinder(
            name = "find",
            propertyNames =
            {
                "addressKey",
                "usageUid"
            }
        )
    }
)
public interface IBsiPhysicalAddressUsageView extends IPersistenceEntity<AddressUsageKey> {
  // The identifier is built from ADDRESS_NR and USAGE_UID in that order, and addressKey and
  // usageUid name the two parts of AddressUsageKey.
  @Override
  @javax.persistence.Id
  @org.hibernate.annotations.Columns(columns = {
      @javax.persistence.Column(
          name = "ADDRESS_NR",
          insertable = true,
          updatable = true,
          nullable = false
      ),
      @javax.persistence.Column(
          name = "USAGE_UID",
          insertable = true,
          updatable = true,
          nullable = false
      )
  })
  @org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames(
      value = {
          "addressKey",
          "usageUid"
      }
  )
  public AddressUsageKey getCompositeKey();

  @Override
  public void setCompositeKey(AddressUsageKey compositeKey);

  // A read-only copy of the first key column. Insertable and updatable are false because
  // ADDRESS_NR is already mapped through the composite key, and JPA allows only one writable
  // mapping per column.
  @javax.persistence.Column(
      name = "ADDRESS_NR",
      insertable = false,
      updatable = false,
      nullable = false
  )
  public AddressKey getAddressKey();

  // The same read-only duplication applies to USAGE_UID, converted to a Uid by the Hibernate type
  // named Uid_113497.
  @org.hibernate.annotations.Type(
      type = "Uid_113497"
  )
  @javax.persistence.Column(
      name = "USAGE_UID",
      insertable = false,
      updatable = false,
      nullable = false
  )
  public Uid getUsageUid();

  // The owning item is spread over ITEM_TYPE_ID and ITEM_KEY0_NR, which the DynamicDomainRootKey
  // type combines into one IDomainRootKey with the parts typeId and key0. These are the same
  // columns the view's subqueries use to group addresses per item.
  @org.hibernate.annotations.Columns(columns = {
      @javax.persistence.Column(
          name = "ITEM_TYPE_ID",
          insertable = true,
          updatable = true,
          nullable = false
      ),
      @javax.persistence.Column(
          name = "ITEM_KEY0_NR",
          insertable = true,
          updatable = true,
          nullable = false
      )
  })
  @org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames(
      value = {
          "typeId",
          "key0"
      }
  )
  @org.hibernate.annotations.Type(
      type = "DynamicDomainRootKey"
  )
  public IDomainRootKey getItemKey();

  public void setItemKey(IDomainRootKey itemKey);

  // The metadata gives two defaults for the partition: SQL 1 and the Java constant
  // MasterPartitionCode.UID. The view copies PARTITION_UID straight from the address row.
  @org.hibernate.annotations.Type(
      type = "Uid_71063"
  )
  @javax.persistence.Column(
      name = "PARTITION_UID",
      insertable = true,
      updatable = true,
      nullable = false
  )
  @org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue(
      sql = "1",
      java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID"
  )
  public Uid getPartitionUid();

  public void setPartitionUid(Uid partitionUid);

  // COMPANY_NR is the source column of the joinCompany many-to-one declared on the type.
  @javax.persistence.Column(
      name = "COMPANY_NR",
      insertable = true,
      updatable = true,
      nullable = false
  )
  public CompanyKey getCompanyKey();

  public void setCompanyKey(CompanyKey companyKey);

  // CITY_NR feeds the joinCity many-to-one to IBsiCity in the same way.
  @javax.persistence.Column(
      name = "CITY_NR",
      insertable = true,
      updatable = true,
      nullable = false
  )
  public CityKey getCityKey();

  public void setCityKey(CityKey cityKey);

  // Comes from POSTAL_ADDITIONAL_LINE1 of the address; the view drops the POSTAL_ prefix from all
  // postal columns it exposes.
  @javax.persistence.Column(
      name = "ADDITIONAL_LINE1",
      insertable = true,
      updatable = true,
      nullable = true,
      length = 60
  )
  public String getAdditionalLine1();

  public void setAdditionalLine1(String additionalLine1);

  @javax.persistence.Column(
      name = "ADDITIONAL_LINE2",
      insertable = true,
      updatable = true,
      nullable = true,
      length = 60
  )
  public String getAdditionalLine2();

  public void setAdditionalLine2(String additionalLine2);

  // Key of the global text used as the PO box label. The view joins BSI_GLOBAL_TEXT on it with a
  // left outer join, so an address without a matching text still appears.
  @javax.persistence.Column(
      name = "PO_BOX_GLOBAL_TEXT_NR",
      insertable = true,
      updatable = true,
      nullable = false
  )
  public GlobalTextKey getPoBoxGlobalTextKey();

  public void setPoBoxGlobalTextKey(GlobalTextKey poBoxGlobalTextKey);

  // The PO box text as stored on the address, before it is combined with the label in getPoBox.
  @javax.persistence.Column(
      name = "PO_BOX_TEXT",
      insertable = true,
      updatable = true,
      nullable = true,
      length = 60
  )
  public String getPoBoxText();

  public void setPoBoxText(String poBoxText);

  // Composed in the select from the label text in BSI_GLOBAL_TEXT, followed by a space and the PO
  // box text when that text is not null. For example, label "PO Box" and text "12" give "PO Box
  // 12".
  @javax.persistence.Column(
      name = "PO_BOX",
      insertable = true,
      updatable = true,
      nullable = true,
      length = 60
  )
  public String getPoBox();

  public void setPoBox(String poBox);

  // Copied from POSTAL_DISPLAY_STREET of the address row.
  @javax.persistence.Column(
      name = "DISPLAY_STREET",
      insertable = true,
      updatable = true,
      nullable = true,
      length = 60
  )
  public String getDisplayStreet();

  public void setDisplayStreet(String displayStreet);
}
