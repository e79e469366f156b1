/*
 * Query builder parts for searching test cases. An entity part owns an aliased view of
 * BsiTestcase, and each field part binds one field of TicketTestcaseSearchFormData to one column
 * of that alias with a fixed operator code. The alias is created when the entity part is
 * constructed. Every field part reaches its column only through its parent's getTicketTestcase(),
 * so all conditions of one search refer to the same alias. The two completion date parts both
 * target evtEnd, one for the from field and one for the to field.
 */
package com.drasavo.crm.server.core.ticket.testcase;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.ticket.testcase.TicketTestcaseSearchFormData;

import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holder of nested types only; the private constructor prevents instances, and implementing
 * DataModelConstants makes its constants usable here without qualification.
 */
public final class TicketTestcaseBuilderParts implements DataModelConstants {

  private TicketTestcaseBuilderParts() {
  }

  /**
   * Field parts depend only on this contract, so any entity part that exposes the aliased test
   * case view can serve as their parent.
   */
  public interface ITicketTestcaseEntityPart extends IEntityPart {

    BsiTestcase_aliased getTicketTestcase();
  }

  public static abstract class AbstractTicketTestcaseEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ITicketTestcaseEntityPart {

    /**
     * Created once in the constructor, so the alias stays fixed for the whole life of the part.
     */
    private final BsiTestcase_aliased m_ticketTestcase;

    protected AbstractTicketTestcaseEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias is requested from the builder with "tt" as its base rather than written into the
      // query text.
      m_ticketTestcase = new BsiTestcase_aliased(getBuilder().newAlias("tt"));
    }

    @Override
    public BsiTestcase_aliased getTicketTestcase() {
      return m_ticketTestcase;
    }

    /**
     * Rows of this part are identified by the test case key column of its alias.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_ticketTestcase.key;
    }
  }

  /**
   * Root entity part with no parent; its table clause is the aliased BSI_TESTCASE table of the
   * view.
   */
  public static class TicketTestcaseEntityPart extends AbstractTicketTestcaseEntityPart<IEntityPart> implements ITicketTestcaseEntityPart {

    public TicketTestcaseEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getTicketTestcase().TABLE;
    }
  }

  public static class TicketTestcaseNameFieldPart extends AbstractColumnPartByField<ITicketTestcaseEntityPart, TicketTestcaseSearchFormData.Name> {

    /**
     * The session is read when the part is built, so each new part takes the wildcard setting in
     * effect at that moment: code 1 when wildcard search is on, code 36 when it is off.
     */
    public TicketTestcaseNameFieldPart(ITicketTestcaseEntityPart parent, TicketTestcaseSearchFormData.Name data) {
      // operator code depends on whether wildcard search is enabled for the session
      super(parent, data, AbstractCoreServerSession.get().isWildcardSearch() ? 1 : 36);
    }

    /**
     * Conditions from the name field compare against the display name column of the alias.
     */
    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcase().displayName;
    }
  }

  /**
   * The topic, business, person in charge, cycle and status parts follow the same pattern, each
   * with a fixed code that does not depend on the session.
   */
  public static class TicketTestcaseTopicFieldPart extends AbstractColumnPartByField<ITicketTestcaseEntityPart, TicketTestcaseSearchFormData.Topic> {

    public TicketTestcaseTopicFieldPart(ITicketTestcaseEntityPart parent, TicketTestcaseSearchFormData.Topic data) {
      super(parent, data, 46);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcase().topic;
    }
  }

  /**
   * The business, person in charge and cycle parts all compare key columns and pass the same code
   * 20.
   */
  public static class TicketTestcaseBusinessFieldPart extends AbstractColumnPartByField<ITicketTestcaseEntityPart, TicketTestcaseSearchFormData.Business> {

    public TicketTestcaseBusinessFieldPart(ITicketTestcaseEntityPart parent, TicketTestcaseSearchFormData.Business data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcase().businessKey;
    }
  }

  public static class TicketTestcaseInChargeOfFieldPart extends AbstractColumnPartByField<ITicketTestcaseEntityPart, TicketTestcaseSearchFormData.InChargeOf> {

    public TicketTestcaseInChargeOfFieldPart(ITicketTestcaseEntityPart parent, TicketTestcaseSearchFormData.InChargeOf data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcase().responsiblePersonKey;
    }
  }

  public static class TicketTestcaseTestcycleFielPart extends AbstractColumnPartByField<ITicketTestcaseEntityPart, TicketTestcaseSearchFormData.Testcycle> {

    public TicketTestcaseTestcycleFielPart(ITicketTestcaseEntityPart parent, TicketTestcaseSearchFormData.Testcycle data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcase().testcycleKey;
    }
  }

  /**
   * The from and to parts both target evtEnd with codes 51 and 55, so filling both fields adds two
   * conditions on the same column.
   */
  public static class TicketTestcaseDateCompletedFromFieldPart extends AbstractColumnPartByField<ITicketTestcaseEntityPart, TicketTestcaseSearchFormData.DateCompletedFrom> {

    public TicketTestcaseDateCompletedFromFieldPart(ITicketTestcaseEntityPart parent, TicketTestcaseSearchFormData.DateCompletedFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcase().evtEnd;
    }
  }

  public static class TicketTestcaseDateCompletedToFieldPart extends AbstractColumnPartByField<ITicketTestcaseEntityPart, TicketTestcaseSearchFormData.DateCompletedTo> {

    public TicketTestcaseDateCompletedToFieldPart(ITicketTestcaseEntityPart parent, TicketTestcaseSearchFormData.DateCompletedTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcase().evtEnd;
    }
  }

  /**
   * Status conditions compare against the Uid column of the alias with code 24.
   */
  public static class TicketTestcaseStatusFieldPart extends AbstractColumnPartByField<ITicketTestcaseEntityPart, TicketTestcaseSearchFormData.Status> {

    public TicketTestcaseStatusFieldPart(ITicketTestcaseEntityPart parent, TicketTestcaseSearchFormData.Status data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTicketTestcase().statusUid;
    }
  }
}
