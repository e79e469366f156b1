/*
 * Maps one row of the BSI_UC_PROCESS_LANGUAGE table, identified by a composite key of process and
 * language, and holds a keywords text and a version number. The process and language getters
 * expose the key's parts as read-only columns, so only the key writes them. All values live in the
 * property map behind getPropertyImpl and setPropertyImpl. getBsiUcProcess loads the owning
 * process by its uid, and the static find filters rows by process, language or both.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcProcessLanguageKey;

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
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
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
 * Rows of this class carry discriminator 0 in the integer DTYPE column of the shared table; the
 * declared finder lists the same two properties the static find filters on.
 */
@Table(name = "BSI_UC_PROCESS_LANGUAGE")
@MetaFinders({
@MetaFinder(name = "find", propertyNames= {
	"processUid",
	"languageUid"
})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcProcessLanguage extends AbstractPersistenceEntityWithCompositeKey<UcProcessLanguageKey> implements IBsiUcProcessLanguage {
  private static final long serialVersionUID = 1L;

  public BsiUcProcessLanguage() {
  }

  // PROCESS_UID and LANGUAGE_UID are written only through this key; the getters below map them
  // again with insertable and updatable false.
  @Override
  @Id
  @Columns(columns = { @Column(name="PROCESS_UID", nullable = false), @Column(name="LANGUAGE_UID", nullable = false) })
  public UcProcessLanguageKey getCompositeKey() {
    return getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcProcessLanguageKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Type(type="Uid_71099")
  @Column(name="LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getLanguageUid() {
    // Null when no key has been set.
    return getCompositeKey() != null ? getCompositeKey().getLanguageUid() : null;
  }

  // Setting has no effect; the language changes only when the composite key is replaced.
  private void setLanguageUid(Uid languageUid) {
    /* do nothing, read-only */
  }

  @Override
  @Type(type="Uid_45831")
  @Column(name="PROCESS_UID", nullable = false, insertable = false, updatable = false)
  public Uid getProcessUid() {
    return getCompositeKey() != null ? getCompositeKey().getProcessUid() : null;
  }

  private void setProcessUid(Uid processUid) {
    /* do nothing, read-only */
  }

  // The keywords are a large text column marked for lazy fetching, so they need not be loaded with
  // the rest of the row.
  @Override
  @Column(name = "KEYWORDS", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getKeywords() {
    return getPropertyImpl("keywords");
  }

  @Override
  public void setKeywords(String keywords) {
    setPropertyImpl("keywords", keywords);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A version that was never set is reported as 0 rather than null.
    Long value = getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiUcProcess getBsiUcProcess() {
    // Without a process uid no load is attempted.
    if (getProcessUid() == null) {
      return null;
    }

    return JPA.get(BsiUcProcess.class, getProcessUid());
  }

  // Declares a read-only many-to-one link to the process over PROCESS_UID; the getter returns
  // null, so Java code reaches the process through getBsiUcProcess.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name="PROCESS_UID", referencedColumnName="PROCESS_UID", insertable = false, updatable = false)
  private BsiUcProcess getJoinUcProcess() {
    return null;
  }

  private void setJoinUcProcess(BsiUcProcess v) {
    /* do nothing */
  }

  // Each non-null filter adds one equality condition bound through CoreBinds; find(p, l) selects
  // the row for process p in language l, while find(p, null) selects every language row of p.
  public static List<BsiUcProcessLanguage> find(Uid processUidFilter, Uid languageUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.
      select(
        QL.col("*")
      ).
      from(
        "BsiUcProcessLanguage"
      ).
      toContribution();
    if (processUidFilter != null) {
      contrib.
        where(
          QL.eq(
            "processUid",
            binds.setUid(processUidFilter)
          )
        );
    }
    if (languageUidFilter != null) {
      contrib.
        where(
          QL.eq(
            "languageUid",
            binds.setUid(languageUidFilter)
          )
        );
    }
    // With both filters null there are no conditions, and an empty list is returned rather than
    // the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcProcessLanguage.class, contrib.toString())).list();
  }
}
