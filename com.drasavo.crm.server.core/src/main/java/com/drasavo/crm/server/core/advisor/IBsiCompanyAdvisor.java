/*
 * Describes the persistence mapping of BSI_COMPANY_ADVISOR, where each row links a company, an
 * advisor user and an advisor Uid, and the three together form the composite key. The annotations
 * name two indexes, four many-to-one joins and one finder over the three key properties. They also
 * name the base, JPA wrapper and binds classes for the implementing entity, as BsiUcAdvisor
 * extends the base named for IBsiUcAdvisor. Separate getters read each key column without writing
 * it.
 */
package com.drasavo.crm.server.core.advisor;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.advisor.CompanyAdvisorKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_COMPANY_ADVISORX1", columnNames = "ADVISOR_USER_NR"),
    @DatabaseIndex(name = "BSI_COMPANY_ADVISORX2", columnNames = "ADVISOR_UID")
})
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = "joinCompany"),
    @MetaManyToOne(fromColumn = "ADVISOR_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinAdvisorUser"),
    @MetaManyToOne(fromColumn = "ADVISOR_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinAdvisorPerson"),
    @MetaManyToOne(fromColumn = "ADVISOR_UID", toEntity = IBsiUcAdvisor.class, toColumn = "ADVISOR_UID", property = "joinUcAdvisor")
}, oneToMany = {})
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = { "companyKey", "advisorUserKey", "advisorUid" })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_COMPANY_ADVISOR")
public interface IBsiCompanyAdvisor extends IPersistenceEntity<CompanyAdvisorKey> {
  @Id
  @Override
  @Columns(columns = {
      @Column(name = "COMPANY_NR", nullable = false),
      @Column(name = "ADVISOR_USER_NR", nullable = false),
      @Column(name = "ADVISOR_UID", nullable = false)
  })
  CompanyAdvisorKey getCompositeKey();

  @Override
  void setCompositeKey(CompanyAdvisorKey companyAdvisorKey);

  @Override
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // These columns are not insertable or updatable because the composite key already writes them,
  // and Hibernate rejects a column mapped as writable twice in one entity; the same holds for the
  // next two getters.
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  CompanyKey getCompanyKey();

  @Column(name = "ADVISOR_USER_NR", nullable = false, insertable = false, updatable = false)
  UserKey getAdvisorUserKey();

  @Type(type = "Uid_113690")
  @Column(name = "ADVISOR_UID", nullable = false, insertable = false, updatable = false)
  Uid getAdvisorUid();
}
