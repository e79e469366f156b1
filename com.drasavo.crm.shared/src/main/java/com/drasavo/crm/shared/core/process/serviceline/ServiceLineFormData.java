/*
 * Form data for creating and editing a service line. Scalar values (name, short name, business,
 * company, country, description, representative, active flag) are value fields fetched by class.
 * Four table fields carry service times, CTI routing, teams and reaction times as typed rows. A
 * documents box and a processes box holding a Uid array add nested data, while the key and an
 * email account map are plain properties.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ServiceLineFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  /**
   * Full name; the detail page form data carries only the short name.
   */
  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  /**
   * Held as a plain property rather than a field, so getFieldByClass cannot reach it; use its
   * setter and getServiceLineKey.
   */
  private ServiceLineKey m_serviceLineKey;

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }

  /**
   * Typed as UserKey, whereas the detail page form data types its representative as PersonKey.
   */
  public static class ServiceLineRepresentative extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public ServiceLineRepresentative getServiceLineRepresentative() {
    return getFieldByClass(ServiceLineRepresentative.class);
  }

  /**
   * A boxed Boolean, so the value can be null as well as true or false.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public static class ShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ShortName getShortName() {
    return getFieldByClass(ShortName.class);
  }

  public static class Company extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  /**
   * Holds a Uid; the detail page form data keeps the same kind of value in its Location field.
   */
  public static class Country extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  public static class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  /**
   * The table fields here all follow one pattern: addRow, getRows and rowAt narrow the base return
   * types by casting, which relies on the rows being ServicetimeTableRowData, as createRow and
   * getRowType declare.
   */
  public static class ServicetimeTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ServicetimeTableRowData addRow() {
      // Both addRow overloads hand back the added row already typed, so its setters can be called
      // directly.
      return (ServicetimeTableRowData) super.addRow();
    }

    @Override
    public ServicetimeTableRowData addRow(int rowState) {
      return (ServicetimeTableRowData) super.addRow(rowState);
    }

    @Override
    public ServicetimeTableRowData createRow() {
      return new ServicetimeTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ServicetimeTableRowData.class;
    }

    @Override
    public ServicetimeTableRowData[] getRows() {
      // The array cast needs the runtime array type to be ServicetimeTableRowData[], not merely an
      // array that holds such rows.
      return (ServicetimeTableRowData[]) super.getRows();
    }

    @Override
    public ServicetimeTableRowData rowAt(int index) {
      return (ServicetimeTableRowData) super.rowAt(index);
    }

    /**
     * One service time row holds a weekday Uid, a from/to Date window and an SLA duration in
     * seconds, each null until set.
     */
    public static class ServicetimeTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Date m_from;

      /**
       * Date is mutable, and the getters return the stored object itself.
       */
      public Date getFrom() {
        return m_from;
      }

      public void setFrom(Date from) {
        m_from = from;
      }

      /**
       * In seconds, e.g. an 8-hour SLA is 8 * 3600 = 28800.
       */
      private Long m_slaDurationInSeconds;

      public Long getSlaDurationInSeconds() {
        return m_slaDurationInSeconds;
      }

      public void setSlaDurationInSeconds(Long slaDurationInSeconds) {
        m_slaDurationInSeconds = slaDurationInSeconds;
      }

      private Date m_to;

      public Date getTo() {
        return m_to;
      }

      public void setTo(Date to) {
        m_to = to;
      }

      private Uid m_weekDay;

      public Uid getWeekDay() {
        return m_weekDay;
      }

      public void setWeekDay(Uid weekDay) {
        m_weekDay = weekDay;
      }
    }
  }

  public ServicetimeTable getServicetimeTable() {
    return getFieldByClass(ServicetimeTable.class);
  }

  /**
   * CTI routing rows follow the same typed-cast pattern as ServicetimeTable.
   */
  public static class CtiRoutingTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public CtiRoutingTableRowData addRow() {
      return (CtiRoutingTableRowData) super.addRow();
    }

    @Override
    public CtiRoutingTableRowData addRow(int rowState) {
      return (CtiRoutingTableRowData) super.addRow(rowState);
    }

    @Override
    public CtiRoutingTableRowData createRow() {
      return new CtiRoutingTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return CtiRoutingTableRowData.class;
    }

    @Override
    public CtiRoutingTableRowData[] getRows() {
      return (CtiRoutingTableRowData[]) super.getRows();
    }

    @Override
    public CtiRoutingTableRowData rowAt(int index) {
      return (CtiRoutingTableRowData) super.rowAt(index);
    }

    /**
     * Each routing row holds a CTI key string, a role Uid and a routingTo Uid.
     */
    public static class CtiRoutingTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private String m_ctiKey;

      public String getCtiKey() {
        return m_ctiKey;
      }

      public void setCtiKey(String ctiKey) {
        m_ctiKey = ctiKey;
      }

      private Uid m_role;

      public Uid getRole() {
        return m_role;
      }

      public void setRole(Uid role) {
        m_role = role;
      }

      private Uid m_routingTo;

      public Uid getRoutingTo() {
        return m_routingTo;
      }

      public void setRoutingTo(Uid routingTo) {
        m_routingTo = routingTo;
      }
    }
  }

  public CtiRoutingTable getCtiRoutingTable() {
    return getFieldByClass(CtiRoutingTable.class);
  }

  /**
   * The same pattern again, with one Uid per row.
   */
  public static class TeamTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TeamTableRowData addRow() {
      return (TeamTableRowData) super.addRow();
    }

    @Override
    public TeamTableRowData addRow(int rowState) {
      return (TeamTableRowData) super.addRow(rowState);
    }

    @Override
    public TeamTableRowData createRow() {
      return new TeamTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TeamTableRowData.class;
    }

    @Override
    public TeamTableRowData[] getRows() {
      return (TeamTableRowData[]) super.getRows();
    }

    @Override
    public TeamTableRowData rowAt(int index) {
      return (TeamTableRowData) super.rowAt(index);
    }

    public static class TeamTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Despite the plural name, each row stores one Uid, so n teams take n rows.
       */
      private Uid m_teams;

      public Uid getTeams() {
        return m_teams;
      }

      public void setTeams(Uid teams) {
        m_teams = teams;
      }
    }
  }

  public TeamTable getTeamTable() {
    return getFieldByClass(TeamTable.class);
  }

  /**
   * The same pattern, but each row wraps a whole nested AbstractFormData instead of flat columns.
   */
  public static class ReactiontimeTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ReactiontimeTableRowData addRow() {
      return (ReactiontimeTableRowData) super.addRow();
    }

    @Override
    public ReactiontimeTableRowData addRow(int rowState) {
      return (ReactiontimeTableRowData) super.addRow(rowState);
    }

    @Override
    public ReactiontimeTableRowData createRow() {
      return new ReactiontimeTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ReactiontimeTableRowData.class;
    }

    @Override
    public ReactiontimeTableRowData[] getRows() {
      return (ReactiontimeTableRowData[]) super.getRows();
    }

    @Override
    public ReactiontimeTableRowData rowAt(int index) {
      return (ReactiontimeTableRowData) super.rowAt(index);
    }

    public static class ReactiontimeTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * Typed only as AbstractFormData, so callers cast it to the concrete reaction time form data
       * they expect.
       */
      private AbstractFormData m_reactionTimeFormData;

      public AbstractFormData getReactionTimeFormData() {
        return m_reactionTimeFormData;
      }

      public void setReactionTimeFormData(AbstractFormData reactionTimeFormData) {
        m_reactionTimeFormData = reactionTimeFormData;
      }
    }
  }

  public ReactiontimeTable getReactiontimeTable() {
    return getFieldByClass(ReactiontimeTable.class);
  }

  /**
   * Map from a Uid to an EmailAccountKey, held as a plain property; it starts null, not empty.
   */
  private Map<Uid,EmailAccountKey> m_emailAccounts;

  public Map<Uid,EmailAccountKey> getEmailAccounts() {
    return m_emailAccounts;
  }

  /**
   * Stores the given map reference as is, so later changes to that map show through
   * getEmailAccounts.
   */
  public void setEmailAccounts(Map<Uid,EmailAccountKey> emailAccounts) {
    m_emailAccounts = emailAccounts;
  }

  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  /**
   * Adds nothing to AbstractDocumentTableBoxData; only its class gives getFieldByClass a distinct
   * lookup key.
   */
  public static class DocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  public ProcessesBox getProcessesBox() {
    return getFieldByClass(ProcessesBox.class);
  }

  /**
   * A container field rather than a value field; its nested Process field is reached through
   * getProcessesBox().getProcess().
   */
  public static class ProcessesBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public Process getProcess() {
      return getFieldByClass(Process.class);
    }

    /**
     * The value is a Uid array, so several processes fit in one field.
     */
    public static class Process extends AbstractValueFieldData<Uid[]> {
      private static final long serialVersionUID = 1L;
    }
  }
}
