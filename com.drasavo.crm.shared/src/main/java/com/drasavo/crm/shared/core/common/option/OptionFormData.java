/*
 * Holds the option form's values as Scout form data so they can travel between client and server.
 * Each nested class is the data of one field, typed by the value it carries, and each getter finds
 * that field data by its class through getFieldByClass. Most fields sit directly on the form data.
 * The user dictionary is a table field whose rows each hold one word. Two boxes group further
 * value fields and have their own getters. The cockpit fields can be reached under both singular
 * and plural getter names.
 */
package com.drasavo.crm.shared.core.common.option;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Option form data.
 */
public class OptionFormData extends AbstractFormData {
  /**
   * Fixed serialization id; changing it makes form data serialized with the old id unreadable, and
   * each nested class keeps its own id for the same reason.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The value is typed as Object, so callers cast what they read; the same holds for every field
   * data declared with Object below.
   */
  public ApplicationLocale getApplicationLocale() {
    return getFieldByClass(ApplicationLocale.class);
  }

  /**
   * The current location is held as a Uid, not as text.
   */
  public CurrentLocation getCurrentLocation() {
    return getFieldByClass(CurrentLocation.class);
  }

  public WorkingDirectory getWorkingDirectory() {
    return getFieldByClass(WorkingDirectory.class);
  }

  public CharacterSetVCard getCharacterSetVCard() {
    return getFieldByClass(CharacterSetVCard.class);
  }

  public CharacterSetICal getCharacterSetICal() {
    return getFieldByClass(CharacterSetICal.class);
  }

  /**
   * Entity, channel and origin each hold a Uid array, so one field carries a whole selection; null
   * and an empty array are different values to the caller.
   */
  public CockpitEntity getCockpitEntity() {
    return getFieldByClass(CockpitEntity.class);
  }

  public CockpitChannel getCockpitChannel() {
    return getFieldByClass(CockpitChannel.class);
  }

  public CockpitOrigin getCockpitOrigin() {
    return getFieldByClass(CockpitOrigin.class);
  }

  /**
   * The cockpit entities, channels and origins as the option facade names them (CockpitEntities, CockpitChannels,
   * CockpitSources).
   */
  public CockpitEntity getCockpitEntities() {
    // Delegates to the singular getter, so both names return the same field data object and a
    // value set through one is read through the other.
    return getCockpitEntity();
  }

  public CockpitChannel getCockpitChannels() {
    // Returns the same object as getCockpitChannel.
    return getCockpitChannel();
  }

  public CockpitOrigin getCockpitSources() {
    // The name says sources but it returns the origin field; there is no separate sources field
    // data.
    return getCockpitOrigin();
  }

  public Enabled getEnabled() {
    return getFieldByClass(Enabled.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public IgnoreCase getIgnoreCase() {
    return getFieldByClass(IgnoreCase.class);
  }

  public IgnoreDomainNames getIgnoreDomainNames() {
    return getFieldByClass(IgnoreDomainNames.class);
  }

  public IgnoreWordsWithNumbers getIgnoreWordsWithNumbers() {
    return getFieldByClass(IgnoreWordsWithNumbers.class);
  }

  public FindSubstring getFindSubstring() {
    return getFieldByClass(FindSubstring.class);
  }

  /**
   * Integer-typed, so an unset value reads as null rather than zero.
   */
  public MaxOutlineRowCount getMaxOutlineRowCount() {
    return getFieldByClass(MaxOutlineRowCount.class);
  }

  /**
   * The CTI provider is a Uid, while the CTI address beside it is plain text.
   */
  public CtiProviderService getCtiProviderService() {
    return getFieldByClass(CtiProviderService.class);
  }

  public CtiAddress getCtiAddress() {
    return getFieldByClass(CtiAddress.class);
  }

  /**
   * Every quick search flag is typed as Object, unlike the Boolean fields further down, so callers
   * cannot rely on getting a Boolean.
   */
  public QuickSearchShowBusiness getQuickSearchShowBusiness() {
    return getFieldByClass(QuickSearchShowBusiness.class);
  }

  public QuickSearchShowContactPersons getQuickSearchShowContactPersons() {
    return getFieldByClass(QuickSearchShowContactPersons.class);
  }

  public QuickSearchShowInterests getQuickSearchShowInterests() {
    return getFieldByClass(QuickSearchShowInterests.class);
  }

  public QuickSearchShowActions getQuickSearchShowActions() {
    return getFieldByClass(QuickSearchShowActions.class);
  }

  public QuickSearchShowPendingTickets getQuickSearchShowPendingTickets() {
    return getFieldByClass(QuickSearchShowPendingTickets.class);
  }

  public QuickSearchShowPayments getQuickSearchShowPayments() {
    return getFieldByClass(QuickSearchShowPayments.class);
  }

  public QuickSearchShowCommunication getQuickSearchShowCommunication() {
    return getFieldByClass(QuickSearchShowCommunication.class);
  }

  public QuickSearchShowTasks getQuickSearchShowTasks() {
    return getFieldByClass(QuickSearchShowTasks.class);
  }

  public QuickSearchShowDocuments getQuickSearchShowDocuments() {
    return getFieldByClass(QuickSearchShowDocuments.class);
  }

  public QuickSearchShowCases getQuickSearchShowCases() {
    return getFieldByClass(QuickSearchShowCases.class);
  }

  /**
   * Boolean-typed; an unset value reads as null, not false.
   */
  public ShowAppointmentsInCalendar getShowAppointmentsInCalendar() {
    return getFieldByClass(ShowAppointmentsInCalendar.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Username getUsername() {
    return getFieldByClass(Username.class);
  }

  public GroupwareInterface getGroupwareInterface() {
    return getFieldByClass(GroupwareInterface.class);
  }

  /**
   * Shortcut is plain text; nothing here checks its format.
   */
  public Shortcut getShortcut() {
    return getFieldByClass(Shortcut.class);
  }

  /**
   * Non-static inner class, so each instance belongs to one enclosing form data; the type argument
   * fixes what getValue and setValue take and return.
   */
  public class ApplicationLocale extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class CurrentLocation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class WorkingDirectory extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class CharacterSetVCard extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class CharacterSetICal extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The array type lets a single field carry several selected Uids.
   */
  public class CockpitEntity extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public class CockpitChannel extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public class CockpitOrigin extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public class Enabled extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Language extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class IgnoreCase extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class IgnoreDomainNames extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class IgnoreWordsWithNumbers extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * One of the few typed Boolean fields among the option flags.
   */
  public class FindSubstring extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class MaxOutlineRowCount extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class CtiProviderService extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public class CtiAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class QuickSearchShowBusiness extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class QuickSearchShowContactPersons extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class QuickSearchShowInterests extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class QuickSearchShowActions extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class QuickSearchShowPendingTickets extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class QuickSearchShowPayments extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class QuickSearchShowCommunication extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class QuickSearchShowTasks extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class QuickSearchShowDocuments extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class QuickSearchShowCases extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class ShowAppointmentsInCalendar extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class Person extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Username extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class GroupwareInterface extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public class Shortcut extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Finds the table field data by class like the value field getters above.
   */
  public UserDictionaryTable getUserDictionaryTable() {
    return getFieldByClass(UserDictionaryTable.class);
  }

  /**
   * Table field data whose rows are UserDictionaryTableRowData; the overrides below only narrow
   * the base class return types by casting, which holds as long as createRow and getRowType name
   * that same row class.
   */
  public class UserDictionaryTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public UserDictionaryTableRowData addRow() {
      // The base class builds the new row through createRow, which is what makes this cast hold.
      return (UserDictionaryTableRowData) super.addRow();
    }

    @Override
    public UserDictionaryTableRowData addRow(int rowState) {
      // rowState takes one of the row status constants of AbstractTableRowData; the row is built
      // through createRow as above.
      return (UserDictionaryTableRowData) super.addRow(rowState);
    }

    @Override
    public UserDictionaryTableRowData createRow() {
      // Factory the base class uses for every new row; the row class is static, so no enclosing
      // instance is needed to create it.
      return new UserDictionaryTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // The base class uses this type for the row array it returns, so the cast in getRows depends
      // on it.
      return UserDictionaryTableRowData.class;
    }

    @Override
    public UserDictionaryTableRowData[] getRows() {
      return (UserDictionaryTableRowData[]) super.getRows();
    }

    @Override
    public UserDictionaryTableRowData rowAt(int index) {
      // The index is not checked here; a value outside the current rows fails in the base class
      // lookup.
      return (UserDictionaryTableRowData) super.rowAt(index);
    }

    /**
     * One entry of the user dictionary; the word may be null, as nothing here checks it.
     */
    public static class UserDictionaryTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private String m_word;

      public String getWord() {
        return m_word;
      }

      public void setWord(String word) {
        m_word = word;
      }
    }
  }

  public ExportToGroupwarePresetBox getExportToGroupwarePresetBox() {
    return getFieldByClass(ExportToGroupwarePresetBox.class);
  }

  /**
   * Groups the export presets; its five Boolean fields are looked up on the box, not on the form
   * data, so callers first get the box and then the field.
   */
  public class ExportToGroupwarePresetBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Lookup is scoped to this box, in the same way getFieldByClass works on the form data.
     */
    public AddressBook getAddressBook() {
      return getFieldByClass(AddressBook.class);
    }

    public Calendar getCalendar() {
      return getFieldByClass(Calendar.class);
    }

    public CompanyPersons getCompanyPersons() {
      return getFieldByClass(CompanyPersons.class);
    }

    public InternalPersons getInternalPersons() {
      return getFieldByClass(InternalPersons.class);
    }

    public Persons getPersons() {
      return getFieldByClass(Persons.class);
    }

    /**
     * Boolean preset; like all five here it reads null until a value is set.
     */
    public class AddressBook extends AbstractValueFieldData<Boolean> {
      private static final long serialVersionUID = 1L;
    }

    public class Calendar extends AbstractValueFieldData<Boolean> {
      private static final long serialVersionUID = 1L;
    }

    public class CompanyPersons extends AbstractValueFieldData<Boolean> {
      private static final long serialVersionUID = 1L;
    }

    public class InternalPersons extends AbstractValueFieldData<Boolean> {
      private static final long serialVersionUID = 1L;
    }

    public class Persons extends AbstractValueFieldData<Boolean> {
      private static final long serialVersionUID = 1L;
    }
  }

  public NotificationsBox getNotificationsBox() {
    return getFieldByClass(NotificationsBox.class);
  }

  /**
   * Groups the notification settings: two group fields held as Uid and one Boolean for the
   * complete history.
   */
  public class NotificationsBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Looked up on the box, so reach it through getNotificationsBox.
     */
    public CaseNotificationGroup getCaseNotificationGroup() {
      return getFieldByClass(CaseNotificationGroup.class);
    }

    public TicketNotificationCompleteHistory getTicketNotificationCompleteHistory() {
      return getFieldByClass(TicketNotificationCompleteHistory.class);
    }

    public TicketNotificationGroup getTicketNotificationGroup() {
      return getFieldByClass(TicketNotificationGroup.class);
    }

    /**
     * The case notification group is a Uid.
     */
    public class CaseNotificationGroup extends AbstractValueFieldData<Uid> {
      private static final long serialVersionUID = 1L;
    }

    public class TicketNotificationCompleteHistory extends AbstractValueFieldData<Boolean> {
      private static final long serialVersionUID = 1L;
    }

    /**
     * The ticket notification group is a Uid, the same type as the case group.
     */
    public class TicketNotificationGroup extends AbstractValueFieldData<Uid> {
      private static final long serialVersionUID = 1L;
    }
  }
}
