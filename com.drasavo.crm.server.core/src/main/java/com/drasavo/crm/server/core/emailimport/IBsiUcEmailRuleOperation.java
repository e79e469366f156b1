/*
 * Maps BSI_UC_EMAIL_RULE_OPERATION, the settings of one operation inside one email rule. These
 * cover team and team role, primary process, email template and type, forward address and subject,
 * sort position, service line and a person-choice code. Each row is identified by a composite key
 * of operation Uid and rule Uid. The same two columns are also exposed as read-only properties, so
 * the declared finder "find" can filter on emailOperationUid and emailRuleUid. This entity is
 * based on the composite-key superclass, while the other entities here use the single-key one.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.UcEmailRuleOperationKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_EMAIL_RULE_OPERATION")
@MetaFinders({@MetaFinder(name = "find", propertyNames = {"emailOperationUid", "emailRuleUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcEmailRuleOperation extends IPersistenceEntity<UcEmailRuleOperationKey> {

  // The key object owns both columns. Their order in @Columns (operation first, rule second) must
  // agree with the column order the UcEmailRuleOperationKey type expects.
  @Id
  @Columns(columns = {
      @Column(name = "EMAIL_OPERATION_UID", nullable = false),
      @Column(name = "EMAIL_RULE_UID", nullable = false)
  })
  UcEmailRuleOperationKey getCompositeKey();

  void setCompositeKey(UcEmailRuleOperationKey newCompositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The column is neither insertable nor updatable because the composite key writes it. There is
  // no setter, so to change it, replace the key through setCompositeKey.
  @Column(name = "EMAIL_OPERATION_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_105872")
  Uid getEmailOperationUid();

  // The same read-only mapping as the operation Uid, using Uid_105870, the type used for
  // EMAIL_RULE_UID in the other tables.
  @Column(name = "EMAIL_RULE_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_105870")
  Uid getEmailRuleUid();

  // Team, team role, template, email type, service line and person-choice columns are all not
  // nullable, so each must be set before a row is saved.
  @Type(type = "Uid_109730")
  @Column(name = "TEAM_UID", nullable = false)
  Uid getTeamUid();

  void setTeamUid(Uid teamUid);

  @Type(type = "Uid_109485")
  @Column(name = "TEAM_ROLE_UID", nullable = false)
  Uid getTeamRoleUid();

  void setTeamRoleUid(Uid teamRoleUid);

  @Column(name = "PRIMARY_PROCESS_ID", length = 60)
  String getPrimaryProcessId();

  void setPrimaryProcessId(String primaryProcessId);

  @Type(type = "Uid_103815")
  @Column(name = "EMAIL_TEMPLATE_UID", nullable = false)
  Uid getEmailTemplateUid();

  void setEmailTemplateUid(Uid emailTemplateUid);

  @Type(type = "Uid_105886")
  @Column(name = "EMAIL_TYPE_UID", nullable = false)
  Uid getEmailTypeUid();

  void setEmailTypeUid(Uid emailTypeUid);

  // The forward address is an unbounded, lazily fetched plain-text LOB, whereas the subject is
  // limited to 250 characters.
  @Column(name = "FORWARD_EMAIL_ADDRESS", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getForwardEmailAddress();

  void setForwardEmailAddress(String forwardEmailAddress);

  @Column(name = "FORWARD_EMAIL_SUBJECT", length = 250)
  String getForwardEmailSubject();

  void setForwardEmailSubject(String forwardEmailSubject);

  // A nullable Long, so any ordering by sortcode must cope with rows that have no value.
  @Column(name = "SORTCODE", precision = 19, scale = 0)
  Long getSortcode();

  void setSortcode(Long sortcode);

  @Column(name = "SERVICE_LINE_NR", nullable = false)
  ServiceLineKey getServiceLineKey();

  void setServiceLineKey(ServiceLineKey serviceLineKey);

  @Type(type = "Uid_113511")
  @Column(name = "CHOOSE_PERSON_UID", nullable = false)
  Uid getChoosePersonUid();

  void setChoosePersonUid(Uid choosePersonUid);

}
