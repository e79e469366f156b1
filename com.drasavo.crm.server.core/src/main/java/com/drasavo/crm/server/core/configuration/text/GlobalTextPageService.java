/*
 * Serves the global text table page. Each call builds a fresh base query and wraps it together
 * with the page parameter, then executes it against the search form data and the custom columns.
 * The base query selects the key, language and text of each global text. It also supplies a
 * read-permission check scoped to the current partition, which vetoes with a localized message.
 * Subclasses can replace the base query by overriding the factory method.
 */
package com.drasavo.crm.server.core.configuration.text;

import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextTablePageData;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextTablePageParam;
import com.drasavo.crm.shared.core.configuration.text.IGlobalTextPageService;
import com.drasavo.crm.shared.core.configuration.text.ReadGlobalTextPermission;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class GlobalTextPageService extends AbstractService implements IGlobalTextPageService {

  @Override
  public AbstractTablePageData getGlobalTextTableData(GlobalTextTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A new base query is built for every request, so its builder and root entity part are never
    // shared between calls.
    GlobalTextTablePageQuery pageQuery = new GlobalTextTablePageQuery(param, execCreateGlobalTextBaseQuery());
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Subclasses can override this hook to return a derived base query; getGlobalTextTableData
   * obtains its base query only through this method.
   */
  protected GlobalTextTablePageBaseQuery execCreateGlobalTextBaseQuery() {
    return new GlobalTextTablePageBaseQuery();
  }

  protected static class GlobalTextTablePageBaseQuery extends AbstractTablePageBaseQuery<GlobalTextTablePageData> {

    /**
     * The field initializer registers the root entity part on this query's builder before the
     * constructor body runs, so the part exists as soon as the object does.
     */
    private final GlobalTextBuilderParts.IGlobalTextEntityPart m_globalTextEntity = getBuilder().newRootEntityPart(GlobalTextBuilderParts.IGlobalTextEntityPart.class);

    public GlobalTextTablePageBaseQuery() {}

    @Override
    public GlobalTextBuilderParts.IGlobalTextEntityPart getRootEntityPart() {
      return m_globalTextEntity;
    }

    /**
     * Shortcut to the aliased global text table held by the root entity part, used to name columns
     * in the select.
     */
    public BsiGlobalText_aliased getGlobalText() {
      return getRootEntityPart().getGlobalText();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // The permission is bound to the current partition uid, so the same user may pass in one
      // partition and be vetoed in another.
      if (!CoreAccess.check(new ReadGlobalTextPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() {
      // Selects three columns under the aliases globalTextKey, language and text from the global
      // text table, with no where clause of its own.
      return QL.select(
          QL.col(getGlobalText().key, "globalTextKey"),
          QL.col(getGlobalText().languageUid, "language"),
          QL.col(getGlobalText().text, "text"))
          .from(getGlobalText().TABLE).toContribution();
    }

  }

  /**
   * Pairs the base query with the page parameter; execution is inherited from the wrapper, and the
   * parameter is only kept for getParam.
   */
  protected static class GlobalTextTablePageQuery extends AbstractTablePageQueryWrapper<GlobalTextTablePageData, GlobalTextTablePageBaseQuery> {

    private final GlobalTextTablePageParam m_param;

    public GlobalTextTablePageQuery(GlobalTextTablePageParam param, GlobalTextTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public GlobalTextTablePageParam getParam() {
      return m_param;
    }
  }
}
