/*
 * Declares the mapping contract that BsiLegalEntityView implements: a read-only union of persons
 * and companies presented as legal entities with a two-part key, a number, a global key, a display
 * name and two flags. The annotations repeat the class's table name, @Synchronize tables and view
 * SQL, so any change to the view definition has to be made in both places to keep the two
 * consistent. The @MetaJoins entry adds a one-to-many link to IBsiLegalEntityAdvisorView under the
 * property joinLegalEntityAdvisorViews, matching rows on LEGAL_ENTITY_TYPE_ID and
 * LEGAL_ENTITY_KEY0_NR.
 */
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

/**
 * The join needs both columns because a person and a company can share the same number, and only
 * the type id column tells them apart.
 */
@Table(name = "BSI_LEGAL_ENTITY_VIEW")
@Synchronize({"BSI_PERSON", "BSI_COMPANY"})
@Immutable
@MetaJoins(oneToMany = @MetaOneToMany(fromColumn = {"LEGAL_ENTITY_TYPE_ID", "LEGAL_ENTITY_KEY0_NR"}, toEntity = IBsiLegalEntityAdvisorView.class, toColumn = {"LEGAL_ENTITY_TYPE_ID", "LEGAL_ENTITY_KEY0_NR"}, property = "joinLegalEntityAdvisorViews", requiresReverseJoin = false))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@DatabaseView(
    columns = { "DTYPE", "LEGAL_ENTITY_TYPE_ID", "LEGAL_ENTITY_KEY0_NR", "PERSON_NR", "COMPANY_NR", "LEGAL_ENTITY_NO", "GLOBAL_KEY", "DISPLAY_NAME", "IS_INTERN", "IS_ACTIVE" },
    sqlSelect = ""
        + "SELECT "
        + " 0 DTYPE, "
        + " 318596 LEGAL_ENTITY_TYPE_ID, P.PERSON_NR LEGAL_ENTITY_KEY0_NR, P.PERSON_NR PERSON_NR, 0 COMPANY_NR, P.PERSON_NO LEGAL_ENTITY_NO, P.GLOBAL_KEY GLOBAL_KEY, P.DISPLAY_NAME DISPLAY_NAME, P.IS_INTERN IS_INTERN, P.IS_ACTIVE IS_ACTIVE "
        + "FROM BSI_PERSON P "
        + "WHERE 1=1 "
        + "UNION ALL "
        + "SELECT "
        + " 0 DTYPE, "
        + " 318594 LEGAL_ENTITY_TYPE_ID, C.COMPANY_NR LEGAL_ENTITY_KEY0_NR, 0 PERSON_NR, C.COMPANY_NR COMPANY_NR, C.COMPANY_NO LEGAL_ENTITY_NO, C.GLOBAL_KEY GLOBAL_KEY, C.DISPLAY_NAME DISPLAY_NAME, C.IS_INTERN IS_INTERN, C.IS_ACTIVE IS_ACTIVE "
        + "FROM BSI_COMPANY C "
        + "WHERE 1=1")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiLegalEntityView extends IPersistenceEntity<ILegalEntityKey> {

  // The two columns bind to the key parts in the order that ColumnPropertyNames gives, typeId and
  // then key0; reordering one list without the other would swap the parts.
  @Id
  @Columns(columns = {@Column(name = "LEGAL_ENTITY_TYPE_ID", precision = 19, scale = 0), @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  ILegalEntityKey getKey();

  void setKey(ILegalEntityKey key);

  // On company rows the view puts 0 here instead of NULL, and on person rows it does the same for
  // COMPANY_NR, so a null check cannot tell the two kinds apart; the key's type id does.
  @Column(name = "PERSON_NR", nullable = false)
  PersonKey getPersonKey();

  void setPersonKey(PersonKey personKey);

  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  @Column(name = "DISPLAY_NAME", length = 250)
  String getDisplayName();

  void setDisplayName(String displayName);

  // Both flag columns are one-digit numbers mapped to Java booleans, not nullable, and copied
  // directly from IS_ACTIVE and IS_INTERN of the source tables.
  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  boolean isActive();

  void setActive(boolean active);

  @Column(name = "IS_INTERN", nullable = false, precision = 1, scale = 0)
  boolean isIntern();

  void setIntern(boolean intern);

  @Column(name = "LEGAL_ENTITY_NO", length = 60)
  String getLegalEntityNo();

  void setLegalEntityNo(String legalEntityNo);

  @Column(name = "GLOBAL_KEY", length = 250)
  String getGlobalKey();

  void setGlobalKey(String globalKey);

}
