/*
 * Declares the mapping for a read-only view that lists the advisors of both persons and companies
 * in one shape, keyed by legal entity and advisor. The view's SQL reads BSI_PERSON_ADVISOR and
 * BSI_COMPANY_ADVISOR through UNION ALL. Person rows get one constant type id and company rows
 * another, the same pair the legal-entity view uses, so rows of the two views match on type id and
 * number. @MetaEntity names the superclass, JPA wrapper and binds class paired with this
 * interface, and the "find" finder looks rows up by legal entity key and advisor user key.
 */
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.advisor.ILegalEntityAdvisorKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Synchronize;
import org.hibernate.annotations.Type;

@DatabaseView(
    columns = { "LEGAL_ENTITY_TYPE_ID", "LEGAL_ENTITY_KEY0_NR", "ADVISOR_USER_NR", "ADVISOR_UID" },
    sqlSelect = ""
        + "SELECT "
        + "318596 LEGAL_ENTITY_TYPE_ID, PA.PERSON_NR LEGAL_ENTITY_KEY0_NR, PA.ADVISOR_USER_NR ADVISOR_USER_NR, PA.ADVISOR_UID ADVISOR_UID "
        + "FROM BSI_PERSON_ADVISOR PA "
        + "WHERE 1 = 1 "
        + "UNION ALL "
        + "SELECT "
        + "318594 LEGAL_ENTITY_TYPE_ID,CA.COMPANY_NR LEGAL_ENTITY_KEY0_NR, CA.ADVISOR_USER_NR ADVISOR_USER_NR, CA.ADVISOR_UID ADVISOR_UID "
        + "FROM BSI_COMPANY_ADVISOR CA "
        + "WHERE 1 = 1")
@Table(name = "BSI_LEGAL_ENTITY_ADVISO_VIEW")
@Synchronize({"BSI_PERSON_ADVISOR", "BSI_COMPANY_ADVISOR"})
@Immutable
@MetaFinders({
  @MetaFinder(name = "find", propertyNames = {"legalEntityKey", "advisorUserKey"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiLegalEntityAdvisorView extends IPersistenceEntity<ILegalEntityAdvisorKey<?>> {

  // The four-column identifier binds type id, entity number, advisor user number and advisor uid
  // to the key parts typeId, key0, key1 and key2 in that order, so one entity can have several
  // advisor rows that differ by user or uid.
  @Id
  @Columns(columns = {
      @Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false),
      @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false),
      @Column(name = "ADVISOR_USER_NR", nullable = false),
      @Column(name = "ADVISOR_UID", nullable = false)})
  @ColumnPropertyNames({"typeId", "key0", "key1", "key2"})
  @Type(type = "DynamicDomainKey3")
  ILegalEntityAdvisorKey<?> getCompositeKey();

  void setCompositeKey(ILegalEntityAdvisorKey<?> compositeKey);

  // This getter maps the first two identifier columns a second time; JPA accepts a column mapped
  // twice only when the extra mapping is neither insertable nor updatable, which is why it is
  // read-only and has no setter.
  @Columns(columns = {@Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false, insertable = false, updatable = false), @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false, insertable = false, updatable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  ILegalEntityKey getLegalEntityKey();

  @Column(name = "ADVISOR_USER_NR", nullable = false, insertable = false, updatable = false)
  UserKey getAdvisorUserKey();

  @Column(name = "ADVISOR_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_113690")
  Uid getAdvisorUid();

}
