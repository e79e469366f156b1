/*
 * Converts query tuples into table row data and, when the query carries a post-fetch decorator,
 * defers that decorator's loader columns once fetching has run long enough. While the decorator is
 * enabled, rows are transformed unchanged. Once at least ten rows have arrived and 500 ms have
 * passed since construction, the decorator is disabled. From the next row on, each loader's column
 * is taken out of the tuple into a PostFetchRequest attached to the row. On the first such
 * request, the loaders are registered as a handler in a session-scoped TableDataPostFetchSession
 * under the query id.
 */
package com.drasavo.crm.server.core.persistence;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IPostFetchResultDecorator;
import com.drasavo.crm.server.core.common.qb.PostFetchLoader;
import com.drasavo.crm.shared.core.common.CustomColumnUtility;
import com.drasavo.crm.shared.core.common.qb.PostFetchRequest;

import java.util.Collections;
import java.util.HashMap;

import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.TableBeanDataResultTransformer;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.hibernate.transform.ResultTransformer;

public class PostFetchTableBeanDataResultTransformer extends TableBeanDataResultTransformer {
  private static final long serialVersionUID = 1L;

  /**
   * First IPostFetchResultDecorator among the query's decorators; null means every row is
   * transformed plainly.
   */
  private IPostFetchResultDecorator m_postFetchResultDecorator;
  private boolean m_registeredInSession;
  private long m_timerStart;
  /**
   * Counts tuples from 1, incremented before any check; the count becomes the request's row
   * number.
   */
  private int m_rowCount;

  public PostFetchTableBeanDataResultTransformer(HQuery<?> query, AbstractTableFieldBeanData tableData) {
    super(tableData);
    for (ResultTransformer decorator : query.getResultDecorators()) {
      if (decorator instanceof IPostFetchResultDecorator) {
        m_postFetchResultDecorator = (IPostFetchResultDecorator) decorator;
        break;
      }
    }
    m_timerStart = System.currentTimeMillis();
    m_rowCount = 0;
  }

  protected IPostFetchResultDecorator postFetchResultDecorator() {
    return m_postFetchResultDecorator;
  }

  protected long minPostFetchRowsToProcess() {
    return 10L;
  }

  protected long maxPostFetchDuration() {
    return 500L;
  }

  protected int cacheSize() {
    return 5;
  }

  protected long cacheTimeout() {
    return 3600000L;
  }

  protected String queryAliasToId(String queryAlias) {
    return CustomColumnUtility.queryAliasToId(queryAlias);
  }

  @Override
  public Object transformTuple(Object[] tuple, String[] aliases) {
    m_rowCount++;
    if (m_postFetchResultDecorator == null) {
      return super.transformTuple(tuple, aliases);
    }
    else {
      if (m_postFetchResultDecorator.isEnabled()) {
        // For example, if the 10th row arrives 600 ms after construction, the decorator is
        // disabled, that row is still transformed normally, and deferral starts with the 11th.
        if (m_rowCount >= minPostFetchRowsToProcess()) {
          long elapsedMillis = System.currentTimeMillis() - m_timerStart;
          if (elapsedMillis >= maxPostFetchDuration()) {
            m_postFetchResultDecorator.setEnabled(false);
          }
        }
        return super.transformTuple(tuple, aliases);
      }
      else {
        PostFetchRequest req = createPostFetchRequest(tuple, aliases);
        if (req == null) {
          return super.transformTuple(tuple, aliases);
        }
        else {
          AbstractTableRowData rowData = (AbstractTableRowData) super.transformTuple(tuple, aliases);
          rowData.setCustomColumnValue("$PostFetchRowData$", req);
          return rowData;
        }
      }
    }
  }

  /**
   * Clears every loader's slot in the tuple, even where no column id resolves or the value is
   * null, so the row built afterwards never holds those values. Only non-null values with a column
   * id go into the request, and null is returned when there are none.
   */
  protected PostFetchRequest createPostFetchRequest(Object[] tuple, String[] aliases) {
    HashMap<String, Object> cellData = new HashMap<String, Object>();
    for (PostFetchLoader loader : m_postFetchResultDecorator.getLoaderSet().getLoaders()) {
      int index = loader.getResultSetIndex();
      String columnId = getColumnId(aliases[index]);
      if (columnId != null) {
        if (tuple[index] != null) {
          cellData.put(columnId, tuple[index]);
        }
      }
      tuple[index] = null;
    }
    if (cellData.isEmpty()) {
      return null;
    }
    else {
      // Registration runs once per transformer, on the first non-empty request.
      if (!m_registeredInSession) {
        m_registeredInSession = true;
        registerSessionContext(aliases);
      }
      return new PostFetchRequest(m_postFetchResultDecorator.getLoaderSet().getQueryId(), m_rowCount, Collections.unmodifiableMap(cellData));
    }
  }

  /**
   * Maps each resolvable column id to its loader; loaders without a column id are left out.
   */
  protected void registerSessionContext(String[] aliases) {
    HashMap<String, PostFetchLoader> loaderMap = new HashMap<String, PostFetchLoader>();
    for (PostFetchLoader loader : m_postFetchResultDecorator.getLoaderSet().getLoaders()) {
      int index = loader.getResultSetIndex();
      String columnId = getColumnId(aliases[index]);
      if (columnId != null) {
        loaderMap.put(columnId, loader);
      }
    }
    // Needs a current server session; the session store is created on first use with cacheSize and
    // cacheTimeout, and later calls reuse it.
    TableDataPostFetchSession session = (TableDataPostFetchSession) AbstractCoreServerSession.get().getData("IPostFetchHandlerService.data");
    if (session == null) {
      session = new TableDataPostFetchSession(this.cacheSize(), this.cacheTimeout());
      AbstractCoreServerSession.get().setData("IPostFetchHandlerService.data", session);
    }
    // Keyed by the same query id that is written into each PostFetchRequest.
    session.putHandler(m_postFetchResultDecorator.getLoaderSet().getQueryId(), new TableDataPostFetchHandler(loaderMap));
  }

}
