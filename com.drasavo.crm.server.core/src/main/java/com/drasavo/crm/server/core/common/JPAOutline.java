/*
 * Builds outline SQL queries from an entity part, optional base contributions, form-data
 * constraints and custom columns, and caps how many rows they fetch. createQuery first lets the
 * constraint and custom-column handlers add to the root part's builder, then renders the root
 * contributions to SQL and applies the builder's binds to the resulting SQL92 query. The row cap
 * from validateMaxRowCount is one above the effective limit. It comes from the caller's request,
 * else the session user's setting or a partitioned system parameter, with a permission that lifts
 * the system ceiling.
 */
package com.drasavo.crm.server.core.common;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.CustomColumnHandler;
import com.drasavo.crm.server.core.common.qb.FormDataConstraintHandler;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IPostFetchResultDecorator;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.option.SetMaxOutlineRowCountUnlimitedPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.parameter.IPartitionedParameterService;

import java.util.List;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.persistence.ObjectArrayResultTransformer;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public final class JPAOutline {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(JPAOutline.class);

  private JPAOutline() {
  }

  /**
   * Applies only the user or system cap, with no caller request, and runs the query at once into a
   * row array.
   */
  @Deprecated
  public static Object[][] list(HQuery<Object[]> query) throws ProcessingException {
    return applyMaxRowCount(query).arrayResult();

  }

  public static HQuery<Object[]> createQuery(IEntityPart rootQuery, IContribution baseQuery, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) {
    return createQuery(rootQuery, baseQuery, formData, customColumns, null);
  }

  /**
   * A null maxResults leaves the cap to the user and system settings in validateMaxRowCount.
   */
  public static HQuery<Object[]> createQuery(IEntityPart rootQuery, IContribution baseQuery, AbstractFormData formData, List<CustomColumnDescriptor> customColumns, Integer maxResults) {
    IQueryBuilder builder = rootQuery.getBuilder();

    if (formData != null) {
      new FormDataConstraintHandler(builder).addConstraints(rootQuery, formData);
    }

    // Stays null when there are no custom columns, which later also skips the post-fetch
    // decorator.
    CustomColumnHandler ccHandler = null;
    if (customColumns != null) {
      ccHandler = new CustomColumnHandler(builder);
      ccHandler.appendColumns(rootQuery, customColumns);
    }

    IContribution resultQuery = null;
    if (baseQuery != null) {
      // Each unit of the base chain is copied, wrapped as a root of this entity part, given the
      // unit's union type, and appended to the end of the result chain, so a base "A union B"
      // becomes root(A) followed by root(B).
      for (IContribution baseQueryUnit = baseQuery; baseQueryUnit != null; baseQueryUnit = baseQueryUnit.next()) {
        IContribution resultQueryUnit = rootQuery.createRoot(baseQueryUnit.copy(false));
        resultQueryUnit.setUnionType(baseQueryUnit.getUnionType());
        if (resultQuery == null) {
          resultQuery = resultQueryUnit;
        }
        else {
          resultQuery.last().setNext(resultQueryUnit);
        }
      }
    }
    else {
      // Without a base query the root part alone forms the statement.
      resultQuery = rootQuery.createRoot();
    }

    IPostFetchResultDecorator postFetchDecorator = null;
    if (ccHandler != null) {
      // The decorator is created only after the full result chain exists, since it is given that
      // chain.
      postFetchDecorator = ccHandler.createPostFetchResultDecorator(customColumns, resultQuery);
    }

    String sql = resultQuery.toString();
    // Binds collected by the builder during the constraint and column steps must be applied here,
    // or the placeholders in the SQL stay unbound.
    HQuery<Object[]> query = builder.getBinds().applyQueryParameters(JPA.createSQL92Query(Object[].class, sql));
    if (postFetchDecorator != null) {
      query.addResultDecorator(postFetchDecorator);
    }
    query.setResultTransformer(new ObjectArrayResultTransformer());
    applyMaxRowCount(query, maxResults);
    return query;
  }

  public static <T> HQuery<T> applyMaxRowCount(HQuery<T> query) {
    return applyMaxRowCount(query, null);
  }

  public static <T> HQuery<T> applyMaxRowCount(HQuery<T> query, Integer maxRowCountRequested) {
    Integer maxRows = validateMaxRowCount(maxRowCountRequested);
    if (maxRows != null) {
      query.setMaxResults(maxRows);
    }
    return query;
  }

  /**
   * Returns null for no limit, otherwise the limit plus one. A positive request wins outright: 50
   * gives 51, while Integer.MAX_VALUE is kept as is so adding one cannot overflow.
   */
  public static Integer validateMaxRowCount(Integer maxRowCountRequested) {
    if (NumberUtility.nvl(maxRowCountRequested, 0) > 0) {
      return maxRowCountRequested.intValue() == Integer.MAX_VALUE ? maxRowCountRequested.intValue() : maxRowCountRequested.intValue() + 1;
    }
    Integer maxRowCountUser = AbstractCoreServerSession.get().getMaxOutlineRowCount();
    // A user setting of null or 0 combined with the unlimited permission means no cap at all.
    if (NumberUtility.nvl(maxRowCountUser, 0) == 0 && CoreAccess.check(new SetMaxOutlineRowCountUnlimitedPermission(PartitionUid.get()))) {
      return null;
    }
    Integer maxRowCountSystem;
    try {
      maxRowCountSystem = SERVICES.getService(IPartitionedParameterService.class).getMaxOutlineRowCountForCurrentUserAgent();
    }
    catch (ProcessingException e) {
      // A failure reading the system parameter is logged and treated as no limit rather than
      // failing the query.
      LOG.error("Cannot read max outline for partition " + PartitionUid.get() + "; using no limit", e);
      return null;
    }

    // With no user setting, a positive system value applies, so 200 gives 201; otherwise there is
    // no limit.
    if (NumberUtility.nvl(maxRowCountUser, 0) == 0) {
      if (NumberUtility.nvl(maxRowCountSystem, 0) > 0) {
        return maxRowCountSystem.intValue() + 1;
      }
      else {
        return null;
      }
    }
    else {
      // A user limit above the system limit is clamped unless the user holds the unlimited
      // permission: user 500 and system 200 gives 201, user 100 gives 101, and with the permission
      // user 500 gives 501.
      if (NumberUtility.nvl(maxRowCountSystem, 0) > 0 && !CoreAccess.check(new SetMaxOutlineRowCountUnlimitedPermission(PartitionUid.get())) && NumberUtility.nvl(maxRowCountUser, 0) > NumberUtility.nvl(maxRowCountSystem, 0)) {
        return maxRowCountSystem.intValue() + 1;
      }
      else {
        return maxRowCountUser.intValue() + 1;
      }
    }
  }

}
