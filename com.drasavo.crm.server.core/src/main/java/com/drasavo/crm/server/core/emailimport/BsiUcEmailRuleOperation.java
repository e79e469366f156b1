/*
 * Maps one operation of an email rule, stored in BSI_UC_EMAIL_RULE_OPERATION, to an entity whose
 * identity is a composite key of operation Uid and rule Uid. Properties live by name in the base
 * class's property store. The two Uid getters read through the composite key rather than their own
 * entries, so only setting the composite key changes them. The static find method builds a query
 * from optional Uid filters, binds them through CoreBinds and runs it through JPA.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.UcEmailRuleOperationKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Rows of this base type carry DTYPE 0. The meta finder declares find over the two key Uids,
 * matching the static method below.
 */
@SuppressWarnings("serial")
@Table(name = "BSI_UC_EMAIL_RULE_OPERATION")
@MetaFinders({@MetaFinder(name = "find", propertyNames = {"emailOperationUid", "emailRuleUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcEmailRuleOperation extends AbstractPersistenceEntityWithCompositeKey<UcEmailRuleOperationKey> implements IBsiUcEmailRuleOperation {
  private static final long serialVersionUID = 1L;

  public BsiUcEmailRuleOperation() {
  }

  // The key spans both Uid columns, which are mapped again read-only by the two Uid getters.
  @Override
  @Id
  @Columns(columns = {@Column(name = "EMAIL_OPERATION_UID", nullable = false), @Column(name = "EMAIL_RULE_UID", nullable = false)})
  public UcEmailRuleOperationKey getCompositeKey() {
    return (UcEmailRuleOperationKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(final UcEmailRuleOperationKey key) {
    setPropertyImpl("compositeKey", key);
  }

  @Override
  @Type(type = "Uid_105872")
  @Column(name = "EMAIL_OPERATION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getEmailOperationUid() {
    // Derived from the composite key; it returns null until a key is set.
    return (getCompositeKey() != null ? getCompositeKey().getEmailOperationUid() : null);
  }

  // The column is not insertable or updatable, so the operation Uid is written only through the
  // composite key; this private setter stores nothing.
  private void setEmailOperationUid(final Uid emailOperationUid) {
  }

  @Override
  @Type(type = "Uid_105870")
  @Column(name = "EMAIL_RULE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getEmailRuleUid() {
    // Derived from the composite key in the same way as the operation Uid.
    return (getCompositeKey() != null ? getCompositeKey().getEmailRuleUid() : null);
  }

  // Stores nothing, because the rule Uid reaches the database only through the composite key.
  private void setEmailRuleUid(final Uid emailRuleUid) {
  }

  @Override
  @Type(type = "Uid_113511")
  @Column(name = "CHOOSE_PERSON_UID", nullable = false)
  public Uid getChoosePersonUid() {
    return (Uid) getPropertyImpl("choosePersonUid");
  }

  @Override
  public void setChoosePersonUid(final Uid choosePersonUid) {
    setPropertyImpl("choosePersonUid", choosePersonUid);
  }

  @Override
  @Type(type = "Uid_103815")
  @Column(name = "EMAIL_TEMPLATE_UID", nullable = false)
  public Uid getEmailTemplateUid() {
    return (Uid) getPropertyImpl("emailTemplateUid");
  }

  @Override
  public void setEmailTemplateUid(final Uid emailTemplateUid) {
    setPropertyImpl("emailTemplateUid", emailTemplateUid);
  }

  @Override
  @Type(type = "Uid_105886")
  @Column(name = "EMAIL_TYPE_UID", nullable = false)
  public Uid getEmailTypeUid() {
    return (Uid) getPropertyImpl("emailTypeUid");
  }

  @Override
  public void setEmailTypeUid(final Uid emailTypeUid) {
    setPropertyImpl("emailTypeUid", emailTypeUid);
  }

  @Override
  @Column(name = "FORWARD_EMAIL_ADDRESS", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getForwardEmailAddress() {
    return (String) getPropertyImpl("forwardEmailAddress");
  }

  @Override
  public void setForwardEmailAddress(final String forwardEmailAddress) {
    setPropertyImpl("forwardEmailAddress", forwardEmailAddress);
  }

  @Override
  @Column(name = "FORWARD_EMAIL_SUBJECT", length = 250)
  public String getForwardEmailSubject() {
    return (String) getPropertyImpl("forwardEmailSubject");
  }

  @Override
  public void setForwardEmailSubject(final String forwardEmailSubject) {
    setPropertyImpl("forwardEmailSubject", forwardEmailSubject);
  }

  @Override
  @Column(name = "PRIMARY_PROCESS_ID", length = 60)
  public String getPrimaryProcessId() {
    return (String) getPropertyImpl("primaryProcessId");
  }

  @Override
  public void setPrimaryProcessId(final String primaryProcessId) {
    setPropertyImpl("primaryProcessId", primaryProcessId);
  }

  @Override
  @Column(name = "SERVICE_LINE_NR", nullable = false)
  public ServiceLineKey getServiceLineKey() {
    return (ServiceLineKey) getPropertyImpl("serviceLineKey");
  }

  @Override
  public void setServiceLineKey(final ServiceLineKey serviceLineNr) {
    setPropertyImpl("serviceLineKey", serviceLineNr);
  }

  @Override
  @Column(name = "SORTCODE", precision = 19, scale = 0)
  public Long getSortcode() {
    return (Long) getPropertyImpl("sortcode");
  }

  @Override
  public void setSortcode(final Long sortcode) {
    setPropertyImpl("sortcode", sortcode);
  }

  @Override
  @Type(type = "Uid_109485")
  @Column(name = "TEAM_ROLE_UID", nullable = false)
  public Uid getTeamRoleUid() {
    return (Uid) getPropertyImpl("teamRoleUid");
  }

  @Override
  public void setTeamRoleUid(final Uid teamRoleUid) {
    setPropertyImpl("teamRoleUid", teamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "TEAM_UID", nullable = false)
  public Uid getTeamUid() {
    return (Uid) getPropertyImpl("teamUid");
  }

  @Override
  public void setTeamUid(final Uid teamUid) {
    setPropertyImpl("teamUid", teamUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 instead of throwing on unboxing.
    final Long value = (Long) getPropertyImpl("versionId");
    return (value != null) ? value : 0l;
  }

  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /*
   * Meta Finders
   */
  public static List<BsiUcEmailRuleOperation> find(final Uid emailOperationUidFilter, final Uid emailRuleUidFilter) {
    // Collects the filter values as bind parameters, so the Uids are passed as bound parameters
    // instead of being written into the query text.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiUcEmailRuleOperation").toContribution();

    if (emailOperationUidFilter != null) {
      contrib.where(QL.eq("emailOperationUid", binds.setUid(emailOperationUidFilter)));
    }
    if (emailRuleUidFilter != null) {
      contrib.where(QL.eq("emailRuleUid", binds.setUid(emailRuleUidFilter)));
    }

    // Stops here when no filter was given.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The query text and the collected binds must be applied together, because the where parts
    // refer to parameters that setUid registered in binds.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcEmailRuleOperation.class, contrib.toString())).list();
  }
}
