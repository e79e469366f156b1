/*
 * Maps one row that links a service line, a language and an email account, and finds such rows by
 * any mix of those three values. The three values together form the composite key, and that key
 * object is the only stored source for them. The per-column getters read from the key, their
 * private setters do nothing, and their column mappings are neither insertable nor updatable, so
 * only the key writes those columns. The owning service line is loaded on demand through its key.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineEmailAccountKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * All classes in this hierarchy share one table, and DTYPE holds an integer per class; rows of
 * this class carry 0. The finder declared here lists the same three properties, in the same order,
 * as the parameters of find.
 */
@Table(name = "BSI_SERVICE_LIN_EMAI_ACCOUNT")
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {
        BsiServiceLineEmailAccount_.serviceLineKey,
        BsiServiceLineEmailAccount_.languageUid,
        BsiServiceLineEmailAccount_.emailAccountKey
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiServiceLineEmailAccount extends AbstractPersistenceEntityWithCompositeKey<ServiceLineEmailAccountKey> implements IBsiServiceLineEmailAccount {
  private static final long serialVersionUID = 1L;

  // Every key column is non-null, so a row can only be saved with a key whose three parts are all
  // set.
  @Id
  @Columns(columns = {
      @Column(name = "SERVICE_LINE_NR", nullable = false),
      @Column(name = "LANGUAGE_UID", nullable = false),
      @Column(name = "EMAIL_ACCOUNT_NR", nullable = false)
  })
  @Override
  public ServiceLineEmailAccountKey getCompositeKey() {
    return (ServiceLineEmailAccountKey) getPropertyImpl(BsiServiceLineEmailAccount_.compositeKey);
  }

  @Override
  public void setCompositeKey(ServiceLineEmailAccountKey compositeKey) {
    setPropertyImpl(BsiServiceLineEmailAccount_.compositeKey, compositeKey);
  }

  // Returns null while no key is set; otherwise it returns the key's part, so it cannot drift from
  // getCompositeKey.
  @Column(name = "EMAIL_ACCOUNT_NR", nullable = false, updatable = false, insertable = false)
  @Override
  public EmailAccountKey getEmailAccountKey() {
    return getCompositeKey() != null ? getCompositeKey().getEmailAccountKey() : null;
  }

  // Has no effect; this value changes only when a new composite key is set.
  private void setEmailAccountKey(EmailAccountKey emailAccountKey) {
  }

  @Column(name = "LANGUAGE_UID", nullable = false, updatable = false, insertable = false)
  @Type(type = "Uid_71099")
  @Override
  public Uid getLanguageUid() {
    return getCompositeKey() != null ? getCompositeKey().getLanguageUid() : null;
  }

  private void setLanguageUid(Uid languageUid) {
  }

  @Column(name = "SERVICE_LINE_NR", nullable = false, updatable = false, insertable = false)
  @Override
  public ServiceLineKey getServiceLineKey() {
    return getCompositeKey() != null ? getCompositeKey().getServiceLineKey() : null;
  }

  private void setServiceLineKey(ServiceLineKey serviceLineKey) {
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // An unset version reads as 0 instead of failing when a null Long is unboxed.
    Long value = (Long) getPropertyImpl(BsiServiceLineEmailAccount_.versionId);
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiServiceLineEmailAccount_.versionId, versionId);
  }

  // Not a mapped column; each call looks the service line up through JPA.get, and returns null
  // without a lookup when the key or its service line part is missing.
  @Transient
  public BsiServiceLine getBsiServiceLine() {
    if (getServiceLineKey() == null) {
      return null;
    }
    return JPA.get(BsiServiceLine.class, getServiceLineKey());
  }

  // Declares a read-only many-to-one link on SERVICE_LINE_NR; the getter always returns null, so
  // code that needs the service line object calls getBsiServiceLine.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  private BsiServiceLine getJoinServiceLine() {
    return null;
  }

  private void setJoinServiceLine(BsiServiceLine join) {
  }

  // Each non-null filter adds one equality condition whose value is bound through CoreBinds rather
  // than written into the SQL text; for example, find(k, null, a) compares only serviceLineKey and
  // emailAccountKey.
  public static List<BsiServiceLineEmailAccount> find(ServiceLineKey serviceLineKeyFilter, Uid languageUidFilter, EmailAccountKey emailAccountKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiServiceLineEmailAccount_.TABLE).toContribution();

    if (serviceLineKeyFilter != null) {
      contrib.where(QL.eq(BsiServiceLineEmailAccount_.serviceLineKey, binds.setServiceLineKey(serviceLineKeyFilter)));
    }
    if (languageUidFilter != null) {
      contrib.where(QL.eq(BsiServiceLineEmailAccount_.languageUid, binds.setUid(languageUidFilter)));
    }
    if (emailAccountKeyFilter != null) {
      contrib.where(QL.eq(BsiServiceLineEmailAccount_.emailAccountKey, binds.setEmailAccountKey(emailAccountKeyFilter)));
    }

    // When all filters are null there is no condition, and the result is an empty list instead of
    // every row.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    return binds.applyQueryParameters(JPA.createSQL92Query(BsiServiceLineEmailAccount.class, contrib.toString())).list();
  }
}
