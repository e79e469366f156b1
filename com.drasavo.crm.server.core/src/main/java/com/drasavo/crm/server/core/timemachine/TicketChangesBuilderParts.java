/*
 * Query builder parts that expose a ticket's change history to composer searches. An entity part
 * joins the history table one-to-many from a ticket, and attribute parts map modified-on,
 * modified-by, classification, phase, priority and notes onto its columns. Each entity part asks
 * the builder for its own alias, and every attribute part reads its column through the parent's
 * BsiTicketHistory_aliased. The notes part also supplies a separate select keyed by a post-fetch
 * placeholder.
 */
package com.drasavo.crm.server.core.timemachine;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.PostFetchColumn;
import com.drasavo.crm.server.core.common.qb.impl.AbstractFullTextAttributePart;
import com.drasavo.crm.server.core.ticket.BsiTicketHistory_aliased;
import com.drasavo.crm.server.core.ticket.TicketBuilderParts;
import com.drasavo.crm.shared.core.common.TicketChangesDataModelItems;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

public final class TicketChangesBuilderParts {
  /**
   * Private so the class only serves as a holder for the nested part types.
   */
  private TicketChangesBuilderParts() {
  }

  public static interface ITicketChangesEntityPart extends IEntityPart {
    BsiTicketHistory_aliased getTicketChanges();
  }

  public static abstract class AbstractTicketChangesEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ITicketChangesEntityPart {
    /**
     * Aliased history table shared by this part and all attribute parts below it, which read their
     * columns from it.
     */
    private final BsiTicketHistory_aliased m_ticketChanges;

    protected AbstractTicketChangesEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias comes from the builder with prefix "tc", so the table clause and every column of
      // this part share one alias.
      m_ticketChanges = new BsiTicketHistory_aliased(getBuilder().newAlias("tc"));
    }

    @Override
    public BsiTicketHistory_aliased getTicketChanges() {
      return m_ticketChanges;
    }

    @Override
    protected CharSequence tableClause() {
      return m_ticketChanges.TABLE;
    }

    @Override
    public String getPrimaryAttribute() {
      // The history key column is the primary attribute, which the join and the notes post-fetch
      // select compare against.
      return m_ticketChanges.key;
    }
  }

  public static interface ITicketToTicketChangesEntityPart extends IJoinedEntityPart<TicketBuilderParts.ITicketEntityPart>, ITicketChangesEntityPart {
  }

  public static class TicketToTicketChangesEntityPart extends AbstractTicketChangesEntityPart<TicketBuilderParts.ITicketEntityPart> implements ITicketToTicketChangesEntityPart {

    /**
     * The entity argument is not used; the builder is taken from the parent ticket part.
     */
    public TicketToTicketChangesEntityPart(TicketBuilderParts.ITicketEntityPart parent, TicketChangesDataModelItems.TicketChangesEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      // No many-to-one join column applies to this one-to-many join, whose condition comes from
      // joinConstraint instead.
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Matches history rows whose ticketKey equals the parent ticket's primary attribute and
      // whose own key is not QL.NULL_KEY.
      return QL.and(QL.eq(getParent().getPrimaryAttribute(), getTicketChanges().ticketKey), QL.ne(getTicketChanges().key, QL.NULL_KEY));
    }

  }

  public static class TicketChangesModifiedOnAttributePart extends AbstractColumnPartByAttribute<ITicketChangesEntityPart, TicketChangesDataModelItems.TicketChangesModifiedOnAttribute> {

    public TicketChangesModifiedOnAttributePart(ITicketChangesEntityPart parent, TicketChangesDataModelItems.TicketChangesModifiedOnAttribute attribute, ComposerAttributeNodeData composerAttribute) {
      super(parent, attribute, composerAttribute);
    }

    @Override
    protected CharSequence columnClause() {
      // Modified-on is mapped to the evtStart column of the history table.
      return getParent().getTicketChanges().evtStart;
    }
  }

  public static class TicketChangesModifiedByAttributePart extends AbstractColumnPartByAttribute<ITicketChangesEntityPart, TicketChangesDataModelItems.TicketChangesModifiedByAttribute> {

    public TicketChangesModifiedByAttributePart(ITicketChangesEntityPart parent, TicketChangesDataModelItems.TicketChangesModifiedByAttribute attribute, ComposerAttributeNodeData composerAttribute) {
      super(parent, attribute, composerAttribute);
    }

    @Override
    protected CharSequence columnClause() {
      // Modified-by is mapped to the changeUserKey column.
      return getParent().getTicketChanges().changeUserKey;
    }
  }

  public static class TicketChangesClassificationAttributePart extends AbstractColumnPartByAttribute<ITicketChangesEntityPart, TicketChangesDataModelItems.TicketChangesClassificationAttribute> {

    public TicketChangesClassificationAttributePart(ITicketChangesEntityPart parent, TicketChangesDataModelItems.TicketChangesClassificationAttribute attribute, ComposerAttributeNodeData composerAttribute) {
      super(parent, attribute, composerAttribute);
    }

    @Override
    protected CharSequence columnClause() {
      // Classification is mapped to the classificationUid column.
      return getParent().getTicketChanges().classificationUid;
    }
  }

  public static class TicketChangesPhaseAttributePart extends AbstractColumnPartByAttribute<ITicketChangesEntityPart, TicketChangesDataModelItems.TicketChangesPhaseAttribute> {

    public TicketChangesPhaseAttributePart(ITicketChangesEntityPart parent, TicketChangesDataModelItems.TicketChangesPhaseAttribute attribute, ComposerAttributeNodeData composerAttribute) {
      super(parent, attribute, composerAttribute);
    }

    @Override
    protected CharSequence columnClause() {
      // Phase is mapped to the phaseUid column.
      return getParent().getTicketChanges().phaseUid;
    }
  }

  public static class TicketChangesPriorityAttributePart extends AbstractColumnPartByAttribute<ITicketChangesEntityPart, TicketChangesDataModelItems.TicketChangesPriorityAttribute> {

    public TicketChangesPriorityAttributePart(ITicketChangesEntityPart parent, TicketChangesDataModelItems.TicketChangesPriorityAttribute attribute, ComposerAttributeNodeData composerAttribute) {
      super(parent, attribute, composerAttribute);
    }

    @Override
    protected CharSequence columnClause() {
      // Priority is mapped to the priority column.
      return getParent().getTicketChanges().priority;
    }
  }

  /**
   * Uses the full-text base part, so the notes text is searched through textLob rather than
   * compared as a plain value.
   */
  public static class TicketChangesNotesAttributePart extends AbstractFullTextAttributePart<ITicketChangesEntityPart, TicketChangesDataModelItems.TicketChangesNotesAttribute> {
    public TicketChangesNotesAttributePart(ITicketChangesEntityPart parent, TicketChangesDataModelItems.TicketChangesNotesAttribute attribute, ComposerAttributeNodeData composerAttribute) {
      super(parent, attribute, composerAttribute);
    }

    @Override
    protected CharSequence columnClause() {
      // Notes are stored in the textLob column of the history table.
      return getParent().getTicketChanges().textLob;
    }

    @Override
    public PostFetchColumn createPostFetchColumn() {
      // Pairs the parent's primary attribute and this part's alias with a select of textLob from
      // the history table. The select is restricted to rows whose primary attribute equals the
      // :postFetchKey_ placeholder.
      return new PostFetchColumn(
          getParent().getPrimaryAttribute(),
          getAlias(),
          QL.select(
              QL.col(columnClause()))
              .from(getParent().getTicketChanges().TABLE)
              .where(
                  QL.eq(getParent().getPrimaryAttribute(), ":postFetchKey_")).toString(),
          true);
    }
  }
}
