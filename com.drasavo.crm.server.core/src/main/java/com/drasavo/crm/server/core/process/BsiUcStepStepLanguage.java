/*
 * Maps one row of BSI_UC_STEP_STEP_LANGUAGE: the display name of a step-to-step link in one
 * language, plus a version number. Its three-part key combines the step UID, the linked step UID
 * and the language UID, and each of these is read back through a getter mapped read-only on the
 * same column. Values are held in the base class's property store. The static find filters on any
 * subset of the three UIDs.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcStepStepLanguageKey;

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

@Table(name="BSI_UC_STEP_STEP_LANGUAGE")
@MetaFinders(
  {
    // The property list matches, in order, the three parameters of the static find.
    @MetaFinder(name="find", propertyNames={"stepUid", "linkedStepUid", "languageUid"})
  }
)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcStepStepLanguage extends AbstractPersistenceEntityWithCompositeKey<UcStepStepLanguageKey> implements IBsiUcStepStepLanguage
{
  private static final long serialVersionUID=1L;

  // The three key columns together identify a row, so each link has at most one display name per
  // language.
  @Override
  @Id
  @Columns(columns={
    @Column(name="STEP_UID", nullable=false),
    @Column(name="LINKED_STEP_UID", nullable=false),
    @Column(name="LANGUAGE_UID", nullable=false)
  })
  public UcStepStepLanguageKey getCompositeKey()
  {
    return (UcStepStepLanguageKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcStepStepLanguageKey compositeKey)
  {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Type(type="Uid_71099")
  @Column(name="LANGUAGE_UID", nullable=false, insertable=false, updatable=false)
  public Uid getLanguageUid()
  {
    // Returns null while no key is set, and the same holds for the other two key-derived getters.
    return (getCompositeKey() != null) ? getCompositeKey().getLanguageUid() : null;
  }

  // Discards its argument; the language changes only when the composite key is replaced.
  private void setLanguageUid(Uid languageUid)
  {
  }

  @Override
  @Type(type="Uid_45831")
  @Column(name="LINKED_STEP_UID", nullable=false, insertable=false, updatable=false)
  public Uid getLinkedStepUid()
  {
    return (getCompositeKey() != null) ? getCompositeKey().getLinkedStepUid() : null;
  }

  private void setLinkedStepUid(Uid linkedStepUid)
  {
  }

  @Override
  @Type(type="Uid_45831")
  @Column(name="STEP_UID", nullable=false, insertable=false, updatable=false)
  public Uid getStepUid()
  {
    return (getCompositeKey() != null) ? getCompositeKey().getStepUid() : null;
  }

  private void setStepUid(Uid stepUid)
  {
  }

  @Override
  @Column(name="DISPLAY_NAME", length=250)
  public String getDisplayName()
  {
    return (String)getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName)
  {
    setPropertyImpl("displayName", displayName);
  }

  @Override
  @Column(name="VERSION_ID", nullable=false)
  public long getVersionId()
  {
    Long value=(Long)getPropertyImpl("versionId");
    // An unset version reads as 0.
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId)
  {
    setPropertyImpl("versionId", versionId);
  }

  // Each non-null argument adds one equality condition, and the conditions are combined; for
  // example, find(a, null, lang) returns every link from step a in that language.
  public static List<BsiUcStepStepLanguage> find(Uid stepUid, Uid linkedStepUid, Uid languageUid)
  {
    CoreBinds binds = new CoreBinds();

    IContribution contrib = QL.select(QL.col("*")).from("BsiUcStepStepLanguage").toContribution();
    if (stepUid != null)
    {
      contrib.where(QL.eq(BsiUcStepStepLanguage_.stepUid, binds.setUid(stepUid)));
    }
    if (linkedStepUid != null)
    {
      contrib.where(QL.eq(BsiUcStepStepLanguage_.linkedStepUid, binds.setUid(linkedStepUid)));
    }
    if (languageUid != null)
    {
      contrib.where(QL.eq(BsiUcStepStepLanguage_.languageUid, binds.setUid(languageUid)));
    }
    // When all three arguments are null no condition exists, so the result is empty instead of
    // every row.
    if (contrib.getWhereParts().isEmpty())
    {
      return Collections.emptyList();
    }

    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcStepStepLanguage.class, contrib.toString())).list();
  }
}
