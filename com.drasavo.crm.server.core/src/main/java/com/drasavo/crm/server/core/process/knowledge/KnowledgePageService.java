/*
 * Supplies table data for two knowledge pages: the regular knowledge table and the chooser table.
 * Each service method builds the shared base query through the overridable
 * execCreateKnowledgeBaseQuery, wraps it in a page-specific wrapper that holds that page's param,
 * and executes it with the form data and custom columns. The base query enforces read permission
 * and contributes one select over knowledge columns, joined to the language rows. Its result
 * columns carry aliases such as id and question.
 */
package com.drasavo.crm.server.core.process.knowledge;

import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.process.knowledge.AbstractKnowledgeTablePageData;
import com.drasavo.crm.shared.core.process.knowledge.AbstractKnowledgeTablePageParam;
import com.drasavo.crm.shared.core.process.knowledge.IKnowledgePageService;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeChooseTablePageData;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeChooseTablePageParam;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeTablePageData;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeTablePageParam;
import com.drasavo.crm.shared.core.process.knowledge.ReadKnowledgePermission;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class KnowledgePageService extends AbstractService implements IKnowledgePageService {

  /**
   * Data for the chooser page. It uses the same base query as the regular table and differs only
   * in the wrapper and param type.
   */
  public AbstractTablePageData getKnowledgeChooseTableData(KnowledgeChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    KnowledgeChooseTablePageQuery pageQuery = new KnowledgeChooseTablePageQuery(param, execCreateKnowledgeBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  public AbstractTablePageData getKnowledgeTableData(KnowledgeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    KnowledgeTablePageQuery pageQuery = new KnowledgeTablePageQuery(param, execCreateKnowledgeBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Both page methods obtain their base query here, so a subclass can return a derived
   * KnowledgeTablePageBaseQuery to change columns or conditions for both pages at once.
   */
  protected KnowledgeTablePageBaseQuery execCreateKnowledgeBaseQuery(AbstractKnowledgeTablePageParam param) {
    return new KnowledgeTablePageBaseQuery(param);
  }

  /**
   * Adds nothing to the query itself. It binds the chooser data type and keeps the chooser param;
   * execution comes from AbstractTablePageQueryWrapper.
   */
  protected static class KnowledgeChooseTablePageQuery extends AbstractTablePageQueryWrapper<KnowledgeChooseTablePageData, KnowledgeTablePageBaseQuery> {

    private final KnowledgeChooseTablePageParam m_param;

    public KnowledgeChooseTablePageQuery(KnowledgeChooseTablePageParam param, KnowledgeTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public KnowledgeChooseTablePageParam getParam() {
      return m_param;
    }
  }

  /**
   * The regular-table counterpart of KnowledgeChooseTablePageQuery, holding the
   * KnowledgeTablePageParam instead.
   */
  protected static class KnowledgeTablePageQuery extends AbstractTablePageQueryWrapper<KnowledgeTablePageData, KnowledgeTablePageBaseQuery> {

    private final KnowledgeTablePageParam m_param;

    public KnowledgeTablePageQuery(KnowledgeTablePageParam param, KnowledgeTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public KnowledgeTablePageParam getParam() {
      return m_param;
    }
  }

  /**
   * Holds the root entity part created from the builder. All table aliases used in the
   * contribution come from that part, so the select and any builder-added conditions refer to the
   * same aliases.
   */
  protected static class KnowledgeTablePageBaseQuery extends AbstractTablePageBaseQuery<AbstractKnowledgeTablePageData> {

    private final AbstractKnowledgeTablePageParam m_param;
    private final KnowledgeBuilderParts.IKnowledgeEntityPart m_knowledgeEntityPart;

    public KnowledgeTablePageBaseQuery(AbstractKnowledgeTablePageParam param) {
      m_param = param;
      // The root entity part is created in the constructor because getKnowledge and
      // getKnowledgeLanguage read it; the contribution would have no aliases otherwise.
      m_knowledgeEntityPart = getBuilder().newRootEntityPart(KnowledgeBuilderParts.IKnowledgeEntityPart.class);
    }

    public AbstractKnowledgeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public KnowledgeBuilderParts.IKnowledgeEntityPart getRootEntityPart() {
      return m_knowledgeEntityPart;
    }

    public BsiKnowledge_aliased getKnowledge() {
      return getRootEntityPart().getKnowledge();
    }

    public BsiKnowledgeLanguage_aliased getKnowledgeLanguage() {
      return getRootEntityPart().getKnowledgeLanguage();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadKnowledgePermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      return QL
          .select(
              QL.col(getKnowledge().key, "id"),
              QL.col(getKnowledgeLanguage().question, "question"),
              QL.col(getKnowledge().evtValidFrom, "validFrom"),
              QL.col(getKnowledge().evtValidTo, "validUntil"),
              QL.col(getKnowledge().invalidateBehaviourUid, "behaviourOnInvalidate"),
              QL.col(getKnowledge().partitionUid, "owner"),
              QL.col(getKnowledge().identifier, "linkIdentifier"),
              QL.col(getKnowledge().active, "active"),
              QL.col(getKnowledge().visitCounter, "numberOfRequests"))
          .from(getKnowledge().TABLE)
          .joinImplicit(getKnowledge().joinKnowledgeLanguages, getKnowledgeLanguage().ALIAS)
          .where(
              QL.ne(getKnowledge().key, QL.NULL_KEY))
          .toContribution();
    }
  }
}
