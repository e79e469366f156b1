/*
 * Maps the table BSI_UC_COUNTRY_PO_BOX, which pairs a country UID with the global text key of a PO
 * box label, and that pair is the identifier. Both columns are exposed again as read-only
 * properties. Many-to-one joins lead from them to the country entity and to the global text
 * entity. The "find" finder takes both key parts, so a lookup names one full identifier, and a
 * required VERSION_ID column holds a long version number.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.UcCountryPoBoxKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

/**
 * Uses single-table inheritance on DTYPE with discriminator value 0, so rows load as this
 * interface when their DTYPE holds 0.
 */
@javax.persistence.Table(
    name = "BSI_UC_COUNTRY_PO_BOX"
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
@org.eclipse.scout.rt.persistence.annotation.MetaJoins(
    manyToOne =
    {
        @org.eclipse.scout.rt.persistence.annotation.MetaManyToOne(
            fromColumn = "COUNTRY_UID",
            toEntity = com.drasavo.crm.server.core.configuration.code.IBsiUcCountry.class,
            toColumn = "COUNTRY_UID",
            property = "joinUcCountry"
        ),
        @org.eclipse.scout.rt.persistence.annotation.MetaManyToOne(
            fromColumn = "PO_BOX_GLOBAL_TEXT_NR",
            toEntity = com.drasavo.crm.server.core.configuration.text.IBsiGlobalText.class,
            toColumn = "GLOBAL_TEXT_NR",
            property = "joinPoBoxGlobalText",
            requiresReverseJoin = false
        )
    },
    oneToMany = {}
)
@org.eclipse.scout.rt.persistence.annotation.MetaFinders(
    {
        @org.eclipse.scout.rt.persistence.annotation.MetaFinder(
            name = "find",
            propertyNames =
            {
                "countryUid",
                "poBoxGlobalTextKey"
            }
        )
    }
)
public interface IBsiUcCountryPoBox extends IPersistenceEntity<UcCountryPoBoxKey> {
  // The identifier columns are COUNTRY_UID followed by PO_BOX_GLOBAL_TEXT_NR, and both are
  // required.
  @javax.persistence.Id
  @org.hibernate.annotations.Columns(columns = {
      @javax.persistence.Column(
          name = "COUNTRY_UID",
          insertable = true,
          updatable = true,
          nullable = false
      ),
      @javax.persistence.Column(
          name = "PO_BOX_GLOBAL_TEXT_NR",
          insertable = true,
          updatable = true,
          nullable = false
      )
  })
  public UcCountryPoBoxKey getCompositeKey();

  // Replacing the key is the only way to change either column, because the individual getters are
  // mapped read-only.
  public void setCompositeKey(UcCountryPoBoxKey countryPoBoxKey);

  @Override
  void setVersionId(long versionId);

  // VERSION_ID is non-null, insertable and updatable, so each insert has to supply a version.
  @javax.persistence.Column(
      name = "VERSION_ID",
      updatable = true,
      insertable = true,
      nullable = false
  )
  long getVersionId();

  // The country UID is read through the type Uid_71078 and is the source column of joinUcCountry.
  @org.hibernate.annotations.Type(
      type = "Uid_71078"
  )
  @javax.persistence.Column(
      name = "COUNTRY_UID",
      insertable = false,
      updatable = false,
      nullable = false
  )
  public Uid getCountryUid();

  // A read-only copy of PO_BOX_GLOBAL_TEXT_NR and the source of joinPoBoxGlobalText, which targets
  // GLOBAL_TEXT_NR of the global text entity.
  @javax.persistence.Column(
      name = "PO_BOX_GLOBAL_TEXT_NR",
      insertable = false,
      updatable = false,
      nullable = false
  )
  public GlobalTextKey getPoBoxGlobalTextKey();
}
