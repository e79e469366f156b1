/*
 * Maps one row of BSI_UC_TEXT as a JPA entity: a text of up to 250 characters for one uc uid in
 * one language. Values are held in the base class's property store under string names. The uc and
 * language uids are read back from the composite key, so the key is the only way to set them. The
 * static find method builds a query from whichever uid filters are non-null and returns an empty
 * list when there are none.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcTextKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE column; rows of this exact class carry the value
 * 0.
 */
@Table(name = "BSI_UC_TEXT")
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {
        "ucUid",
        "languageUid"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcText extends AbstractPersistenceEntityWithCompositeKey<UcTextKey> implements IBsiUcText {

  private static final long serialVersionUID = 1L;

  // The UC_UID and LANGUAGE_UID columns are written only through this key object.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "UC_UID", nullable = false),
      @Column(name = "LANGUAGE_UID", nullable = false)
  })
  public UcTextKey getCompositeKey() {
    return (UcTextKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcTextKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // A read-only second mapping of LANGUAGE_UID that lets queries filter on languageUid; it returns
  // null while no key is set.
  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getLanguageUid() {
    return getCompositeKey() != null ? getCompositeKey().getLanguageUid() : null;
  }

  // The body is empty, so a language uid can only be changed by replacing the composite key.
  @SuppressWarnings("unused")
  private void setLanguageUid(Uid languageUid) {
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "UC_UID", nullable = false, insertable = false, updatable = false)
  public Uid getUcUid() {
    return getCompositeKey() != null ? getCompositeKey().getUcUid() : null;
  }

  @SuppressWarnings("unused")
  private void setUcUid(Uid ucUid) {
  }

  @Override
  @Column(name = "TEXT", length = 250)
  public String getText() {
    return (String) getPropertyImpl("text");
  }

  @Override
  public void setText(String text) {
    setPropertyImpl("text", text);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 instead of causing an unboxing failure.
    Long val = (Long) getPropertyImpl("versionId");
    return (val != null ? val.longValue() : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  public static List<BsiUcText> find(Uid ucUidFilter, Uid languageUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiUcText").toContribution();
    // Each non-null filter adds one equality condition, and its value is recorded in binds for
    // applyQueryParameters to attach to the query.
    if (ucUidFilter != null) {
      contrib.where(QL.eq("ucUid", binds.setUid(ucUidFilter)));
    }
    if (languageUidFilter != null) {
      contrib.where(QL.eq("languageUid", binds.setUid(languageUidFilter)));
    }
    // find(null, null) yields no where part and so returns an empty list rather than the whole
    // table; find(u, null) queries only on ucUid.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    else {
      return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcText.class, contrib.toString())).list();
    }
  }
}
