/*
 * Maps BSI_SERVICE_LIN_EMAI_ACCOUNT rows that link a service line to an email account for one
 * language. The row holds no data beyond its composite key of service line, language and email
 * account plus the version number. Adding or removing a link is therefore adding or removing a
 * row, and nothing is updated in place.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineEmailAccountKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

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
 * Only a many-to-one join back to the owning service line is declared, the counterpart of
 * joinServiceLineEmailAccountsOfServiceLine on the service line.
 */
@Table(name = "BSI_SERVICE_LIN_EMAI_ACCOUNT")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "SERVICE_LINE_NR", toColumn = "SERVICE_LINE_NR", toEntity= IBsiServiceLine.class, property = "joinServiceLine")
}, oneToMany = {})
@MetaFinders({
  // find filters on the same three properties that make up the primary key.
  @MetaFinder(name="find", propertyNames = {"serviceLineKey", "languageUid", "emailAccountKey"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiServiceLineEmailAccount extends IPersistenceEntity<ServiceLineEmailAccountKey> {
  @Id
  @Columns(columns = {
      @Column(name = "SERVICE_LINE_NR", nullable = false),
      @Column(name = "LANGUAGE_UID", nullable = false),
      @Column(name = "EMAIL_ACCOUNT_NR", nullable = false)
  })
  ServiceLineEmailAccountKey getCompositeKey();

  void setCompositeKey(ServiceLineEmailAccountKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The key columns reappear here as getters with insertable and updatable false, so values are
  // written only through setCompositeKey and these getters only read them.
  @Column(name = "SERVICE_LINE_NR", nullable = false, insertable = false, updatable = false)
  ServiceLineKey getServiceLineKey();

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  Uid getLanguageUid();

  @Column(name = "EMAIL_ACCOUNT_NR", nullable = false, insertable = false, updatable = false)
  EmailAccountKey getEmailAccountKey();
}
