/*
 * Maps one row of BSI_UC_STEP_LANGUAGE: the per-language content of a step, held as a Word
 * document, an HTML document and plain instruction text, plus a version number. Every value is
 * kept in the base class's property store under a string name and read back with a cast. The step
 * UID and language UID have no storage of their own; they are read out of the composite key, whose
 * two columns are mapped a second time as read-only columns. The static find builds a query from
 * whichever of those two UIDs is given, and getBsiUcStep loads the owning step.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcStepLanguageKey;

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

@Table(name="BSI_UC_STEP_LANGUAGE")
@MetaFinders(
  {
    // The property list matches, in order, the two parameters of the static find below.
    @MetaFinder(name="find", propertyNames={"stepUid", "languageUid"})
  }
)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcStepLanguage extends AbstractPersistenceEntityWithCompositeKey<UcStepLanguageKey> implements IBsiUcStepLanguage
{
  private static final long serialVersionUID=1L;

  // This key owns the STEP_UID and LANGUAGE_UID columns; the separate getters map the same columns
  // read-only, so only the key writes them.
  @Override
  @Id
  @Columns(columns={
    @Column(name="STEP_UID", nullable=false),
    @Column(name="LANGUAGE_UID", nullable=false)
  })
  public UcStepLanguageKey getCompositeKey()
  {
    return (UcStepLanguageKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcStepLanguageKey compositeKey)
  {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Type(type="Uid_71099")
  @Column(name="LANGUAGE_UID", nullable=false, insertable=false, updatable=false)
  public Uid getLanguageUid()
  {
    // A new entity has no key until setCompositeKey is called, so this returns null instead of
    // throwing.
    return (getCompositeKey() != null) ? getCompositeKey().getLanguageUid() : null;
  }

  // Discards its argument, so the language can only change by replacing the composite key.
  private void setLanguageUid(Uid languageUid)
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

  // The content is a large binary object fetched lazily, so loading a row does not pull the
  // document bytes until this getter asks for them.
  @Override
  @Column(name="CONTENT_DOC", length=2000000000)
  @Lob
  @Basic(fetch=FetchType.LAZY)
  @ColumnContent(contentType=ColumnContentType.WORD_DOCUMENT)
  public byte[] getContentDoc()
  {
    return (byte[])getPropertyImpl("contentDoc");
  }

  @Override
  public void setContentDoc(byte[] contentDoc)
  {
    setPropertyImpl("contentDoc", contentDoc);
  }

  @Override
  @Column(name="CONTENT_HTML", length=2000000000)
  @Lob
  @Basic(fetch=FetchType.LAZY)
  @ColumnContent(contentType=ColumnContentType.HTML_DOCUMENT)
  public byte[] getContentHtml()
  {
    return (byte[])getPropertyImpl("contentHtml");
  }

  @Override
  public void setContentHtml(byte[] contentHtml)
  {
    setPropertyImpl("contentHtml", contentHtml);
  }

  @Override
  @Column(name="INSTRUCTIONS", length=2000000000)
  @Lob
  @Basic(fetch=FetchType.LAZY)
  @ColumnContent(contentType=ColumnContentType.PLAIN_TEXT)
  public String getInstructions()
  {
    return (String)getPropertyImpl("instructions");
  }

  @Override
  public void setInstructions(String instructions)
  {
    setPropertyImpl("instructions", instructions);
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

  // Always returns null and is mapped on STEP_UID as read-only, so it adds a join target without
  // writing the key column a second time.
  @SuppressWarnings("unused") // property declared only to specify a join to UC_STEP
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="STEP_UID", insertable=false, updatable=false, referencedColumnName="STEP_UID")
  private BsiUcStep getJoinUcStep()
  {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUcStep(BsiUcStep joinUcStep)
  {
  }

  // Not mapped, so each call performs its own lookup and nothing is cached on the entity.
  @Transient
  public BsiUcStep getBsiUcStep()
  {
    // Without a key there is no step UID to look up, so the result is null.
    if (getStepUid() == null)
    {
      return null;
    }
    else
    {
      return JPA.get(BsiUcStep.class, getStepUid());
    }
  }

  // A null argument drops that filter; for example, find(step, null) returns the rows for that
  // step in every language.
  public static List<BsiUcStepLanguage> find(Uid stepUid, Uid languageUid)
  {
    CoreBinds binds = new CoreBinds();

    IContribution contrib = QL.select(QL.col("*")).from("BsiUcStepLanguage").toContribution();
    if (stepUid != null)
    {
      // setUid stores the value in binds, and the condition refers to it through what that call
      // returns.
      contrib.where(QL.eq(BsiUcStepLanguage_.stepUid, binds.setUid(stepUid)));
    }
    if (languageUid != null)
    {
      contrib.where(QL.eq(BsiUcStepLanguage_.languageUid, binds.setUid(languageUid)));
    }
    // With both arguments null there is no condition, so an empty list is returned instead of
    // every row in the table.
    if (contrib.getWhereParts().isEmpty())
    {
      return Collections.emptyList();
    }

    // The bound UIDs are applied to the native query before it runs, and the result is the full
    // list of matching entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcStepLanguage.class, contrib.toString())).list();
  }
}
