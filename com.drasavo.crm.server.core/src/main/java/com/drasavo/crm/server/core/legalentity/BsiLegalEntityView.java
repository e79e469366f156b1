/*
 * Maps a read-only database view that merges persons and companies into one legal-entity row
 * shape, so both kinds can be queried through a single entity. The view's SQL takes every person
 * row and every company row through UNION ALL. It writes a fixed type id for each branch and
 * copies that side's number into the shared key column. Property values live in the base class's
 * property store and are read and written by name through getPropertyImpl and setPropertyImpl,
 * using the same names that BsiLegalEntityView_ lists.
 */
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "BSI_LEGAL_ENTITY_VIEW")
@Synchronize({"BSI_PERSON", "BSI_COMPANY"})
@Immutable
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
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
public class BsiLegalEntityView extends AbstractPersistenceEntityWithSingleKey<ILegalEntityKey> implements IBsiLegalEntityView {

  private static final long serialVersionUID = 1L;

  // The identifier spans two columns, type id and number, bound in that order to the key's typeId
  // and key0 parts; the stored property is read back and cast to ILegalEntityKey.
  @Id
  @Columns(columns = {@Column(name = "LEGAL_ENTITY_TYPE_ID", precision = 19, scale = 0), @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILegalEntityKey getKey() {
    return (ILegalEntityKey) getPropertyImpl("key");
  }

  public void setKey(ILegalEntityKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  public boolean isActive() {
    // An unset property reads as false instead of failing when a null Boolean is unboxed.
    Boolean value = (Boolean) getPropertyImpl("active");
    return value != null ? value.booleanValue() : false;
  }

  public void setActive(boolean active) {
    setPropertyImpl("active", active);
  }

  // On person rows the view supplies 0 rather than NULL for COMPANY_NR, which keeps this nullable
  // = false column filled; PERSON_NR on company rows is handled the same way.
  @Column(name = "COMPANY_NR", nullable = false)
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl("companyKey");
  }

  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl("companyKey", companyKey);
  }

  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  @Column(name = "GLOBAL_KEY", length = 250)
  public String getGlobalKey() {
    return (String) getPropertyImpl("globalKey");
  }

  public void setGlobalKey(String globalKey) {
    setPropertyImpl("globalKey", globalKey);
  }

  @Column(name = "IS_INTERN", nullable = false, precision = 1, scale = 0)
  public boolean isIntern() {
    // With no stored value the intern flag likewise comes back as false.
    Boolean value = (Boolean) getPropertyImpl("intern");
    return value != null ? value.booleanValue() : false;
  }

  public void setIntern(boolean intern) {
    setPropertyImpl("intern", intern);
  }

  @Column(name = "LEGAL_ENTITY_NO", length = 60)
  public String getLegalEntityNo() {
    return (String) getPropertyImpl("legalEntityNo");
  }

  public void setLegalEntityNo(String legalEntityNo) {
    setPropertyImpl("legalEntityNo", legalEntityNo);
  }

  @Column(name = "PERSON_NR", nullable = false)
  public PersonKey getPersonKey() {
    return (PersonKey) getPropertyImpl("personKey");
  }

  public void setPersonKey(PersonKey personKey) {
    setPropertyImpl("personKey", personKey);
  }

  // The relation matches advisor view rows on both key columns, type id and number; the join
  // columns are neither insertable nor updatable because those columns already belong to this
  // entity's identifier.
  @OneToMany(fetch = FetchType.LAZY)
  @JoinColumns(value = {
      @JoinColumn(name = "LEGAL_ENTITY_TYPE_ID", referencedColumnName = "LEGAL_ENTITY_TYPE_ID", insertable = false, updatable = false),
      @JoinColumn(name = "LEGAL_ENTITY_KEY0_NR", referencedColumnName = "LEGAL_ENTITY_KEY0_NR", insertable = false, updatable = false)})
  @ForeignKey(name = "none")
  private List<BsiLegalEntityAdvisorView> getJoinLegalEntityAdvisorViews() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinLegalEntityAdvisorViews(List<BsiLegalEntityAdvisorView> joinLegalEntityAdvisorViews) {
  }

}
