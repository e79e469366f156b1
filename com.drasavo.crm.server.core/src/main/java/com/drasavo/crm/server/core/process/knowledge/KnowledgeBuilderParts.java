/*
 * Builds the query parts for the knowledge search. An entity part owns the aliases of the
 * knowledge table and the knowledge language table, and each field part maps one
 * KnowledgeSearchFormData field to a column reached through that parent. Most field parts only
 * name a column. The keyword part instead adds a full-text condition, and the process and person
 * parts add a correlated subselect column and join their link table when they constrain. The parts
 * reach each other only through IKnowledgeEntityPart and getPrimaryAttribute.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.common.IUtilityServerDomain;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeSearchFormData;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class KnowledgeBuilderParts implements DataModelConstants {

  /**
   * Serves only as a container for the nested part types, so it is never instantiated.
   */
  private KnowledgeBuilderParts() {
  }

  /**
   * Field parts reach their columns through these aliases, so every field part under one entity
   * part works against the same aliased knowledge and knowledge language tables.
   */
  public abstract static class AbstractKnowledgeEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IKnowledgeEntityPart {
    private final BsiKnowledge_aliased m_knowledge;
    private final BsiKnowledgeLanguage_aliased m_knowledgeLanguage;

    protected AbstractKnowledgeEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Both aliases come from the builder when the part is constructed, so they are fixed before
      // any field part asks for a column.
      m_knowledge = new BsiKnowledge_aliased(getBuilder().newAlias("k"));
      m_knowledgeLanguage = new BsiKnowledgeLanguage_aliased(getBuilder().newAlias("kl"));
    }

    @Override
    public BsiKnowledge_aliased getKnowledge() {
      return m_knowledge;
    }

    @Override
    public BsiKnowledgeLanguage_aliased getKnowledgeLanguage() {
      return m_knowledgeLanguage;
    }

    @Override
    public String getPrimaryAttribute() {
      // The knowledge key column is the attribute that the subselects in the process and person
      // parts correlate on.
      return m_knowledge.key;
    }
  }

  /**
   * This is a root part with no parent, and it selects from the knowledge table alone.
   */
  public static class KnowledgeEntityPart extends AbstractKnowledgeEntityPart<IEntityPart> implements IKnowledgeEntityPart {
    public KnowledgeEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getKnowledge().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Adds a default condition that drops rows whose key equals QL.NULL_KEY, on top of the
      // defaults from the superclass.
      defaults.where(QL.ne(getKnowledge().key, QL.NULL_KEY));
    }
  }

  public static class KnowledgeKnowledgeKeywordsFieldPart extends AbstractColumnPartByField<IKnowledgeEntityPart, KnowledgeSearchFormData.Keywords> {
    public KnowledgeKnowledgeKeywordsFieldPart(IKnowledgeEntityPart parent, KnowledgeSearchFormData.Keywords data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      // No column is returned, because this field filters only through createConstraints.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The keyword value is upper-cased and then turned into full-text syntax by the utility
      // domain, so it must not be null here.
      String knowledgeFullText = getData().getValue().toUpperCase();
      IUtilityServerDomain utillityService = DomainRegistry.getDomain(IUtilityServerDomain.class);
      knowledgeFullText = utillityService.toFullTextQuery(knowledgeFullText);
      // If the full-text query comes back null or empty, no constraint is added and the keyword
      // field does not filter at all.
      if (StringUtility.isNullOrEmpty(knowledgeFullText)) {
        return null;
      }
      // Matches the bound query against the question column of the language alias, and a row
      // qualifies when CONTAINS returns a value greater than zero.
      return QL.contribution().where(QL.gt(QL.contains(getParent().getKnowledgeLanguage().question, getBuilder().getBinds().setString(knowledgeFullText)), "0"));
    }
  }

  public static class KnowledgeLanguageFieldPart extends AbstractColumnPartByField<IKnowledgeEntityPart, KnowledgeSearchFormData.Language> {
    public KnowledgeLanguageFieldPart(IKnowledgeEntityPart parent, KnowledgeSearchFormData.Language data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // Filters on the languageUid column of the knowledge language alias.
      return getParent().getKnowledgeLanguage().languageUid;
    }
  }

  public static class KnowledgeActiveFieldPart extends AbstractColumnPartByField<IKnowledgeEntityPart, KnowledgeSearchFormData.KnowledgeState> {
    public KnowledgeActiveFieldPart(IKnowledgeEntityPart parent, KnowledgeSearchFormData.KnowledgeState data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getKnowledge().active;
    }
  }

  public static class KnowledgeOwnerFieldPart extends AbstractColumnPartByField<IKnowledgeEntityPart, KnowledgeSearchFormData.Owner> {
    public KnowledgeOwnerFieldPart(IKnowledgeEntityPart parent, KnowledgeSearchFormData.Owner data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // The Owner field is compared with the partitionUid column of the knowledge table.
      return getParent().getKnowledge().partitionUid;
    }
  }

  public static class KnowledgeIdentifierFieldPart extends AbstractColumnPartByField<IKnowledgeEntityPart, KnowledgeSearchFormData.Link> {
    public KnowledgeIdentifierFieldPart(IKnowledgeEntityPart parent, KnowledgeSearchFormData.Link data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      // The Link field is compared with the identifier column.
      return getParent().getKnowledge().identifier;
    }
  }

  public static class KnowledgeInvalidateBehaviorFieldPart extends AbstractColumnPartByField<IKnowledgeEntityPart, KnowledgeSearchFormData.BehaviourOnInvalidate> {
    public KnowledgeInvalidateBehaviorFieldPart(IKnowledgeEntityPart parent, KnowledgeSearchFormData.BehaviourOnInvalidate data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getKnowledge().invalidateBehaviourUid;
    }
  }

  public static class KnowledgeResponsibleFieldPart extends AbstractColumnPartByField<IKnowledgeEntityPart, KnowledgeSearchFormData.Responsible> {
    public KnowledgeResponsibleFieldPart(IKnowledgeEntityPart parent, KnowledgeSearchFormData.Responsible data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // The Responsible field is compared with responsibleUserKey.
      return getParent().getKnowledge().responsibleUserKey;
    }
  }

  public static class KnowledgePrimaryProcessIdFieldPart extends AbstractColumnPartByField<IKnowledgeEntityPart, KnowledgeSearchFormData.PrimaryProcessId> {
    /**
     * This alias of the process link table belongs to the field part, not the entity part, so it
     * is used only for this field's join and subselect.
     */
    private final BsiKnowledgeProcess_aliased m_knowledgeProcess;

    public KnowledgePrimaryProcessIdFieldPart(IKnowledgeEntityPart parent, KnowledgeSearchFormData.PrimaryProcessId data) {
      super(parent, data, 20);
      m_knowledgeProcess = new BsiKnowledgeProcess_aliased(getBuilder().newAlias("kw"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_knowledgeProcess.primaryProcessId;
    }

    @Override
    public IContribution createColumns() {
      // A knowledge entry can have several process links, so the shown column is
      // MIN(primaryProcessId) from a subselect correlated on the knowledge key. With links "P20"
      // and "P100" it shows "P100", because strings compare character by character. Each knowledge
      // row still yields one value and needs no GROUP BY.
      return QL.contribution().select(QL.select(QL.min(columnClause())).from(m_knowledgeProcess.TABLE).where(QL.eq(getParent().getPrimaryAttribute(), m_knowledgeProcess.knowledgeKey)), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // Filtering joins the process links through joinKnowledgeProcesses under this part's alias,
      // so the condition applies to every linked process id and not only to the one that is
      // displayed.
      return super.createConstraints().joinImplicit(getParent().getKnowledge().joinKnowledgeProcesses, m_knowledgeProcess.ALIAS);
    }
  }

  public static class KnowledgeKnowledgePersonFieldPart extends AbstractColumnPartByField<IKnowledgeEntityPart, KnowledgeSearchFormData.KnowledgePerson> {
    /**
     * The person link table is aliased "ku" for both the subselect and the join.
     */
    private final BsiKnowledgePerson_aliased m_knowledgePerson;

    public KnowledgeKnowledgePersonFieldPart(IKnowledgeEntityPart parent, KnowledgeSearchFormData.KnowledgePerson data) {
      super(parent, data, 20);
      m_knowledgePerson = new BsiKnowledgePerson_aliased("ku");
    }

    @Override
    protected CharSequence columnClause() {
      return m_knowledgePerson.personKey;
    }

    @Override
    public IContribution createColumns() {
      // As with the process part, several linked persons collapse to the smallest person key
      // through a subselect correlated on the knowledge key.
      return QL.contribution().select(QL.select(QL.min(columnClause())).from(m_knowledgePerson.TABLE).where(QL.eq(getParent().getPrimaryAttribute(), m_knowledgePerson.knowledgeKey)), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }

    @Override
    public IContribution createConstraints() {
      // Joins the person links so that the condition tests every linked person.
      return super.createConstraints().joinImplicit(getParent().getKnowledge().joinKnowledgePersons, m_knowledgePerson.ALIAS);
    }
  }

  public static class KnowledgeValidDateFromFieldPart extends AbstractColumnPartByField<IKnowledgeEntityPart, KnowledgeSearchFormData.ValidFrom> {
    public KnowledgeValidDateFromFieldPart(IKnowledgeEntityPart parent, KnowledgeSearchFormData.ValidFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      // Valid From is compared with the evtValidFrom column of the knowledge table.
      return getParent().getKnowledge().evtValidFrom;
    }
  }

  public static class KnowledgeValidDateToFieldPart extends AbstractColumnPartByField<IKnowledgeEntityPart, KnowledgeSearchFormData.ValidTo> {
    public KnowledgeValidDateToFieldPart(IKnowledgeEntityPart parent, KnowledgeSearchFormData.ValidTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      // Valid To is compared with the evtValidTo column.
      return getParent().getKnowledge().evtValidTo;
    }
  }

  /**
   * Field parts need only these two aliases and the primary attribute from their parent.
   */
  public interface IKnowledgeEntityPart extends IEntityPart {
    BsiKnowledge_aliased getKnowledge();

    BsiKnowledgeLanguage_aliased getKnowledgeLanguage();
  }
}
