/*
 * Provides query-builder parts for the job-run file table. An abstract entity part creates one
 * aliased table per instance, a root entity part selects from that table and drops rows whose key
 * equals QL.NULL_KEY, and an interface lets other parts reach the alias. Unlike
 * JobRunBuilderParts, no field parts are defined here.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class JobRunFileBuilderParts implements DataModelConstants {

  private JobRunFileBuilderParts() {
  }

  public static abstract class AbstractJobRunFileEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IJobRunFileEntityPart {

    private final BsiJobRunFile_aliased m_jobRunFile;

    protected AbstractJobRunFileEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias prefix is "jl"; every reference to this part's columns goes through the object
      // built here.
      m_jobRunFile = new BsiJobRunFile_aliased(getBuilder().newAlias("jl"));
    }

    @Override
    public BsiJobRunFile_aliased getJobRunFile() {
      return m_jobRunFile;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_jobRunFile.key;
    }
  }

  public static interface IJobRunFileEntityPart extends IEntityPart {

    public BsiJobRunFile_aliased getJobRunFile();
  }

  public static class JobRunFileEntityPart extends AbstractJobRunFileEntityPart<IEntityPart> implements IJobRunFileEntityPart {

    public JobRunFileEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getJobRunFile().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Super runs first so the inherited defaults stay in place before the null-key exclusion is
      // added.
      defaults.where(QL.ne(getJobRunFile().key, QL.NULL_KEY));
    }
  }
}
