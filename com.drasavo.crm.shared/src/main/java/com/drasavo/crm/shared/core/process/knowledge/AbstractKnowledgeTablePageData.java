/*
 * Base table page data for knowledge lists. It narrows the row accessors of AbstractTablePageData
 * to AbstractKnowledgeTableRowData, which holds each entry's columns as nullable values. The
 * narrowing casts hold only if the concrete subclass creates rows of a subclass of
 * AbstractKnowledgeTableRowData; otherwise they throw ClassCastException.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;

public abstract class AbstractKnowledgeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractKnowledgeTableRowData addRow() {
    // Covariant return: the same row that super.addRow() creates, typed as a knowledge row so
    // callers can use its setters directly.
    return (AbstractKnowledgeTableRowData) super.addRow();
  }

  @Override
  public AbstractKnowledgeTableRowData addRow(int rowState) {
    return (AbstractKnowledgeTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractKnowledgeTableRowData[] getRows() {
    // This casts the whole array, so the array returned by super must have a knowledge row
    // component type, not merely contain knowledge rows.
    return (AbstractKnowledgeTableRowData[]) super.getRows();
  }

  @Override
  public AbstractKnowledgeTableRowData rowAt(int index) {
    return (AbstractKnowledgeTableRowData) super.rowAt(index);
  }

  /**
   * Row of a knowledge table. Every column is a wrapper or reference type, so an unset cell reads
   * as null rather than a default such as false or 0.
   */
  public abstract static class AbstractKnowledgeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Boolean m_active;

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }
    private Uid m_behaviourOnInvalidate;

    public Uid getBehaviourOnInvalidate() {
      return m_behaviourOnInvalidate;
    }

    public void setBehaviourOnInvalidate(Uid behaviourOnInvalidate) {
      m_behaviourOnInvalidate = behaviourOnInvalidate;
    }
    /**
     * The row identifier is typed as a KnowledgeKey, not a raw number.
     */
    private KnowledgeKey m_id;

    public KnowledgeKey getId() {
      return m_id;
    }

    public void setId(KnowledgeKey id) {
      m_id = id;
    }
    private String m_linkIdentifier;

    public String getLinkIdentifier() {
      return m_linkIdentifier;
    }

    public void setLinkIdentifier(String linkIdentifier) {
      m_linkIdentifier = linkIdentifier;
    }
    private Long m_numberOfRequests;

    public Long getNumberOfRequests() {
      return m_numberOfRequests;
    }

    public void setNumberOfRequests(Long numberOfRequests) {
      m_numberOfRequests = numberOfRequests;
    }
    private Uid m_owner;

    public Uid getOwner() {
      return m_owner;
    }

    public void setOwner(Uid owner) {
      m_owner = owner;
    }
    private String m_question;

    public String getQuestion() {
      return m_question;
    }

    public void setQuestion(String question) {
      m_question = question;
    }
    /**
     * Validity range of the entry. Nothing here checks that validFrom comes before validUntil, or
     * that either one is set.
     */
    private Date m_validFrom;

    public Date getValidFrom() {
      return m_validFrom;
    }

    public void setValidFrom(Date validFrom) {
      m_validFrom = validFrom;
    }
    private Date m_validUntil;

    public Date getValidUntil() {
      return m_validUntil;
    }

    public void setValidUntil(Date validUntil) {
      m_validUntil = validUntil;
    }
  }
}
