/*
 * Maps rows of BSI_CAPTURE_PLAN_RED_FLAG, each identified by a single generated key rather than a
 * composite one. Business, company and person are ordinary writable columns with setters, and each
 * is joined to its entity. A row also holds non-null SWOT, category, influence, role, rating,
 * attribute and attribute value fields. It further carries creation and end dates, a lazily loaded
 * full-text LOB and a short display name.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanRedFlagKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * BUSINESS_NR gets its own index, separate from the primary key column.
 */
@Table(name = "BSI_CAPTURE_PLAN_RED_FLAG")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_CAPTURE_PLAN_RED_FLAGX1", columnNames = { "BUSINESS_NR" })
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "BUSINESS_NR", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR", property = "joinBusiness"),
    @MetaManyToOne(fromColumn = "COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = "joinCompany"),
    @MetaManyToOne(fromColumn = "PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false)
}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
public interface IBsiCapturePlanRedFlag extends IPersistenceEntity<CapturePlanRedFlagKey> {

  // Keys come from the DomainKeySequence generator over BSI_SEQ, starting at 1000000000 and rising
  // by 1 per key.
  @Id
  @Column(name = "CAPTURE_PLAN_RED_FLAG_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(
              name = "sequence_name",
              value = "BSI_SEQ"),
          @Parameter(
              name = "initial_value",
              value = "1000000000"),
          @Parameter(
              name = "increment_size",
              value = "1")
      }
  )
  @GeneratedValue(generator = "DomainKeySequence", strategy = GenerationType.SEQUENCE)
  CapturePlanRedFlagKey getKey();

  @Override
  void setKey(CapturePlanRedFlagKey key);

  @Override
  void setVersionId(long version);

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  long getVersionId();

  // Unlike in the composite-key capture plan entities, this column is insertable and updatable and
  // has its own setter.
  @Column(name = "BUSINESS_NR", nullable = false)
  BusinessKey getBusinessKey();

  void setBusinessKey(BusinessKey businessKey);

  @Type(type = "Uid_336782")
  @Column(name = "SWOT_UID", nullable = false)
  Uid getSwotUid();

  void setSwotUid(Uid swotUid);

  // Uses the same Hibernate type name as CATEGORY_UID in the category and evaluation entities.
  @Type(type = "Uid_336924")
  @Column(name = "CATEGORY_UID", nullable = false)
  Uid getCategoryUid();

  void setCategoryUid(Uid categoryUid);

  // Non-null and joined to the company entity through joinCompany.
  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  @Type(type = "Uid_336792")
  @Column(name = "INFLUENCE_UID", nullable = false)
  Uid getInfluenceUid();

  void setInfluenceUid(Uid influenceUid);

  // The role value is also required and has a type name of its own.
  @Type(type = "Uid_71098")
  @Column(name = "ROLE_UID", nullable = false)
  Uid getRoleUid();

  void setRoleUid(Uid roleUid);

  // Non-null and joined to the person entity through joinPerson.
  @Column(name = "PERSON_NR", nullable = false)
  PersonKey getPersonKey();

  void setPersonKey(PersonKey personKey);

  @Type(type = "Uid_336862")
  @Column(name = "RATING_UID", nullable = false)
  Uid getRatingUid();

  void setRatingUid(Uid ratingUid);

  // The attribute uid and the attribute value key below are both non-null, so each row needs both.
  @Type(type = "Uid_338931")
  @Column(name = "ATTRIBUTE_UID", nullable = false)
  Uid getAttributeUid();

  void setAttributeUid(Uid attributeUid);

  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  AttributeValueKey getAttributeValueKey();

  void setAttributeValueKey(AttributeValueKey attributeValueKey);

  // Nullable and mapped as TIMESTAMP, so date and time are both kept.
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);

  // Nullable and mapped as DATE, so any time part of the value is not kept.
  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  // Declared as a LOB of up to 2000000000 characters, loaded lazily, and marked for full-text
  // search through ColumnContent.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

  // Nullable, with a declared length of 60 characters.
  @Column(name = "DISPLAY_NAME", length = 60)
  String getDisplayName();

  void setDisplayName(String displayName);
}
