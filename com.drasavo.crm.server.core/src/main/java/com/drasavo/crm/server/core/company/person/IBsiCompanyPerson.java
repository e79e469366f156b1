/*
 * Maps the table that links a company, a person and a role, one row per combination, keyed by a
 * composite of COMPANY_NR, PERSON_NR and ROLE_UID. The meta annotations declare many-to-one joins
 * from those columns to the company, person, code and role entities, plus a finder over the three
 * key properties. The three key columns are written only through the composite key and can also be
 * read one by one through read-only getters.
 */
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * PERSON_NR and ROLE_UID each get their own index. ROLE_UID joins twice: to the code table by
 * UC_UID and to the role table by COMPANY_PERSON_ROLE_UID, both with requiresReverseJoin set to
 * false. Rows share one table under single-table inheritance, with the integer DTYPE column
 * telling subtypes apart; this base type is stored with 0.
 */
@Table(name = "BSI_COMPANY_PERSON")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_COMPANY_PERSONX1", columnNames = "PERSON_NR"),
    @DatabaseIndex(name = "BSI_COMPANY_PERSONX2", columnNames = "ROLE_UID")
})
@MetaJoins(
    manyToOne = {
        @MetaManyToOne(fromColumn = "COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = "joinCompany"),
        @MetaManyToOne(fromColumn = "PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson"),
        @MetaManyToOne(fromColumn = "ROLE_UID", toEntity = IBsiUc.class, toColumn = "UC_UID", property = "joinUc", requiresReverseJoin = false),
        @MetaManyToOne(fromColumn = "ROLE_UID", toEntity = IBsiUcCompanyPersonRole.class, toColumn = "COMPANY_PERSON_ROLE_UID", property = "joinUcRole", requiresReverseJoin = false)
    },
    oneToMany = {}
)
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = { "companyKey", "personKey", "roleUid" })
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiCompanyPerson extends IPersistenceEntity<CompanyPersonKey> {
  // The key spans the same three non-null columns that the separate getters below read, so the key
  // and those getters always agree on a row.
  @Id
  @Columns(
    columns = {
      @Column(name = "COMPANY_NR", nullable = false),
      @Column(name = "PERSON_NR", nullable = false),
      @Column(name = "ROLE_UID", nullable = false)
    }
  )
  CompanyPersonKey getCompositeKey();

  void setCompositeKey(CompanyPersonKey key);

  // VERSION_ID is non-null, so every stored row needs a version value.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Marked not insertable and not updatable because the column is already written through the
  // composite key; changing a link means setting a new key, not this value.
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  CompanyKey getCompanyKey();

  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  PersonKey getPersonKey();

  // Uses the same custom Hibernate type as the role table's key, so both sides of the ROLE_UID
  // join map their values the same way.
  @Type(type = "Uid_71073")
  @Column(name = "ROLE_UID", nullable = false, insertable = false, updatable = false)
  Uid getRoleUid();
}
