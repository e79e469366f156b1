/*
 * Maps one row of BSI_UC_STEP_STEP, which links a step to another step and records how that link
 * is shown: as a button, a hyperlink or a radio button with a value UID, along with an identifier,
 * a sort code and a version number. Values live in the base class's property store under string
 * names. The step UID and the linked step UID are read from the composite key and mapped a second
 * time as read-only columns. The static find filters on whichever of the two UIDs is given.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.UcStepStepKey;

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

@Table(name="BSI_UC_STEP_STEP")
@MetaFinders(
  {
    // The property list matches, in order, the two parameters of the static find.
    @MetaFinder(name="find", propertyNames={"stepUid", "linkedStepUid"})
  }
)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcStepStep extends AbstractPersistenceEntityWithCompositeKey<UcStepStepKey> implements IBsiUcStepStep
{
  private static final long serialVersionUID=1L;

  // This key owns STEP_UID and LINKED_STEP_UID, so a link between two steps can occur only once;
  // the getters below only read these columns.
  @Override
  @Id
  @Columns(columns={
    @Column(name="STEP_UID", nullable=false),
    @Column(name="LINKED_STEP_UID", nullable=false)
  })
  public UcStepStepKey getCompositeKey()
  {
    return (UcStepStepKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcStepStepKey compositeKey)
  {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Type(type="Uid_45831")
  @Column(name="LINKED_STEP_UID", nullable=false, insertable=false, updatable=false)
  public Uid getLinkedStepUid()
  {
    // Returns null while no key is set.
    return (getCompositeKey() != null) ? getCompositeKey().getLinkedStepUid() : null;
  }

  // Discards its argument; to change the linked step, replace the composite key.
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
  @Column(name="IS_BUTTON", nullable=false, precision=1, scale=0)
  public boolean isButton()
  {
    Boolean value=(Boolean)getPropertyImpl("button");
    // Each flag reads as false until it is set, and the same holds for the hyperlink and
    // radio-button flags.
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setButton(boolean button)
  {
    setPropertyImpl("button", button);
  }

  @Override
  @Column(name="IS_HYPERLINK", nullable=false, precision=1, scale=0)
  public boolean isHyperlink()
  {
    Boolean value=(Boolean)getPropertyImpl("hyperlink");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setHyperlink(boolean hyperlink)
  {
    setPropertyImpl("hyperlink", hyperlink);
  }

  @Override
  @Column(name="IDENTIFIER", length=250)
  public String getIdentifier()
  {
    return (String)getPropertyImpl("identifier");
  }

  @Override
  public void setIdentifier(String identifier)
  {
    setPropertyImpl("identifier", identifier);
  }

  // The column is declared not nullable, but this getter returns null until a value is set.
  @Override
  @Type(type="Uid_0")
  @Column(name="RADIO_BUTTON_VALUE_UID", nullable=false, precision=19, scale=0)
  public Uid getRadioButtonValueUid()
  {
    return (Uid)getPropertyImpl("radioButtonValueUid");
  }

  @Override
  public void setRadioButtonValueUid(Uid radioButtonValueUid)
  {
    setPropertyImpl("radioButtonValueUid", radioButtonValueUid);
  }

  @Override
  @Column(name="IS_RADIO_BUTTON", nullable=false, precision=1, scale=0)
  public boolean isRadioButton()
  {
    Boolean value=(Boolean)getPropertyImpl("radioButton");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setRadioButton(boolean radioButton)
  {
    setPropertyImpl("radioButton", radioButton);
  }

  // Unlike the flags, the sort code has no default and stays null until it is set.
  @Override
  @Column(name="SORTCODE", precision=19, scale=0)
  public Integer getSortcode()
  {
    return (Integer)getPropertyImpl("sortcode");
  }

  @Override
  public void setSortcode(Integer sortcode)
  {
    setPropertyImpl("sortcode", sortcode);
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

  // A null argument drops that filter; for example, find(null, x) returns every step that links to
  // x.
  public static List<BsiUcStepStep> find(Uid stepUid, Uid linkedStepUid)
  {
    CoreBinds binds = new CoreBinds();

    IContribution contrib = QL.select(QL.col("*")).from("BsiUcStepStep").toContribution();
    if (stepUid != null)
    {
      contrib.where(QL.eq(BsiUcStepStep_.stepUid, binds.setUid(stepUid)));
    }
    if (linkedStepUid != null)
    {
      contrib.where(QL.eq(BsiUcStepStep_.linkedStepUid, binds.setUid(linkedStepUid)));
    }
    // With both arguments null no condition exists, so the result is empty instead of the whole
    // table.
    if (contrib.getWhereParts().isEmpty())
    {
      return Collections.emptyList();
    }

    // The UIDs collected in binds are applied to the native query before it runs.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcStepStep.class, contrib.toString())).list();
  }
}
