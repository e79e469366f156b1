/*
 * Supplies query-builder parts for searching the BsiSemaphore table. The entity part gives each
 * instance its own aliased semaphore table and uses itemKey_key0 as its primary attribute, and the
 * top-level variant adds a default filter and the table clause. Each field part ties one
 * SemaphoreSearchFormData field to a column of its parent's aliased table: both date fields to
 * evtCreate, the user field to userKey, and the entity field to the item key's type id.
 */
package com.drasavo.crm.server.core.common.semaphore;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.utility.BsiSemaphore_aliased;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreSearchFormData;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class SemaphoreBuilderParts implements DataModelConstants {

  /**
   * Only a holder for nested types, so it is never instantiated.
   */
  private SemaphoreBuilderParts() {
  }

  public interface ISemaphoreEntityPart extends IEntityPart {

    /**
     * The aliased semaphore table whose columns the field parts below read from their parent.
     */
    BsiSemaphore_aliased getSemaphore();
  }

  public static abstract class AbstractSemaphoreEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ISemaphoreEntityPart {

    private final BsiSemaphore_aliased m_semaphore;

    protected AbstractSemaphoreEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias comes from this part's own builder with the prefix "s", and every column the
      // part and its field parts emit goes through it.
      m_semaphore = new BsiSemaphore_aliased(getBuilder().newAlias("s"));
    }

    @Override
    public BsiSemaphore_aliased getSemaphore() {
      return m_semaphore;
    }

    @Override
    public String getPrimaryAttribute() {
      // The item key's key0 column serves as the primary attribute, which the default filter below
      // compares.
      return m_semaphore.itemKey_key0;
    }
  }

  public static class SemaphoreEntityPart extends AbstractSemaphoreEntityPart<IEntityPart> implements ISemaphoreEntityPart {

    public SemaphoreEntityPart(IQueryBuilder b) {
      super(b, null); //null means top level
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Every query rooted here keeps the superclass defaults and adds a filter dropping rows
      // whose primary attribute equals the string "0".
      defaults.where(QL.ne(getPrimaryAttribute(), "0"));
    }

    @Override
    protected CharSequence tableClause() {
      // The FROM clause is the aliased semaphore table.
      return getSemaphore().TABLE;
    }

  }

  public static class SemaphoreDateFromFieldPart extends AbstractColumnPartByField<ISemaphoreEntityPart, SemaphoreSearchFormData.DateFrom> {

    public SemaphoreDateFromFieldPart(ISemaphoreEntityPart parent, SemaphoreSearchFormData.DateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      // DateTo below maps to this same evtCreate column.
      return getParent().getSemaphore().evtCreate;
    }

  }

  public static class SemaphoreDateToFieldPart extends AbstractColumnPartByField<ISemaphoreEntityPart, SemaphoreSearchFormData.DateTo> {

    public SemaphoreDateToFieldPart(ISemaphoreEntityPart parent, SemaphoreSearchFormData.DateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getSemaphore().evtCreate;
    }

  }

  public static class SemaphoreUserFieldPart extends AbstractColumnPartByField<ISemaphoreEntityPart, SemaphoreSearchFormData.User> {

    public SemaphoreUserFieldPart(ISemaphoreEntityPart parent, SemaphoreSearchFormData.User data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // The user field filters on the lock owner's user key.
      return getParent().getSemaphore().userKey;
    }

  }

  public static class SemaphoreEntityFieldPart extends AbstractColumnPartByField<ISemaphoreEntityPart, SemaphoreSearchFormData.Entity> {

    public SemaphoreEntityFieldPart(ISemaphoreEntityPart parent, SemaphoreSearchFormData.Entity data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      // The entity field filters on the item key's type id.
      return getParent().getSemaphore().itemKey_typeId;
    }

    @Override
    public IContribution createConstraints() {
      // No selected entity types means this field adds no constraint.
      if (getData().getValue() == null) {
        return null;
      }

      // Otherwise the selected values are bound as a list of IDomainKeyDescriptor and matched with
      // IN against the type id column.
      return QL.contribution().where(
          QL.in(getParent().getSemaphore().itemKey_typeId,
              getBuilder().getBinds().setList(
                  getData().getValue(),
                  IDomainKeyDescriptor.class)));
    }

  }
}
